/*
 * Checks the recent-product history that PreferencesHelper keeps. Before each test the helper's
 * static instance is cleared by reflection, so getInstance builds a new, empty one. Each test
 * saves ids and reads back the comma-joined list, newest first.
 */
package www.wantu.cn.hitour.model.preference;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The recently viewed products the home screen asks the server about. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    private PreferencesHelper preferences;

    @Before
    public void freshPreferences() throws Exception {
        // the helper is a process-wide singleton; each test's application gets its own
        Field instance = PreferencesHelper.class.getDeclaredField("instance");
        // Clearing the static field before getInstance makes the helper start empty instead of
        // carrying over ids saved by an earlier test.
        instance.setAccessible(true);
        instance.set(null, null);
        preferences = PreferencesHelper.getInstance();
    }

    @Test
    public void historyKeepsTheEightLatestDistinctProductIds() {
        for (String id : new String[]{"11", "21", "1", "x", "21"}) {
            preferences.saveHistoryProductId(id);
        }
        // The repeated 21 moves to the front rather than appearing twice, and x is not kept at
        // all.
        assertEquals("21,1,11", preferences.getHistoryProductIds());

        for (int id = 100; id < 108; id++) {
            preferences.saveHistoryProductId(String.valueOf(id));
        }
        // Eight more saves push out every earlier id, so exactly the eight newest remain.
        assertEquals("107,106,105,104,103,102,101,100", preferences.getHistoryProductIds());
    }
}
