package www.wantu.cn.hitour.model.preference;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;

/** What the app keeps on the phone: the recently viewed products and the logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    private PreferencesHelper preferences;

    @Before
    public void freshPreferences() throws Exception {
        // the helper is a process-wide singleton; each test's application gets its own
        Field instance = PreferencesHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        preferences = PreferencesHelper.getInstance();
    }

    @Test
    public void historyKeepsTheEightLatestDistinctProductIds() {
        for (String id : new String[]{"11", "21", "1", "x", "21"}) {
            preferences.saveHistoryProductId(id);
        }
        assertEquals("21,1,11", preferences.getHistoryProductIds());

        for (int id = 100; id < 108; id++) {
            preferences.saveHistoryProductId(String.valueOf(id));
        }
        assertEquals("107,106,105,104,103,102,101,100", preferences.getHistoryProductIds());
    }

    @Test
    public void loginStoresTheCustomerAndLogoutForgetsIt() {
        WantuResponse response = new Gson().fromJson("{\"code\":200,\"data\":{\"customer_id\":10001,"
                + "\"firstname\":\"Lei\",\"telephone\":\"13800138000\",\"email\":null,\"bind_phone\":\"1\"}}",
                WantuResponse.class);
        LoginUtils.handleLoginInfo(RuntimeEnvironment.getApplication(), "", (Map) response.data);
        assertEquals("10001", preferences.getCustomerId());
        assertEquals("Lei", preferences.getFirstName());
        assertEquals("13800138000", preferences.getTelephone());
        assertEquals("", preferences.getEmail());
        assertEquals("1", preferences.getBindPhone());

        LoginUtils.handleLoginOut(RuntimeEnvironment.getApplication());
        assertEquals("", preferences.getCustomerId());
        assertEquals("", preferences.getTelephone());
    }
}
