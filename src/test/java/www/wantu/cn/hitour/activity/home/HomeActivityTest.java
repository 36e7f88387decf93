/*
 * Tests the server's pop-up on the home screen. home() from the discovery tests opens a new home
 * screen each time, and popupShown checks that the pop-up is visible and at y 0. hoursPass moves
 * the stored time the pop-up was last seen back through PopupDao, so the time rules are checked
 * without waiting. Clicking the button keeps the pop-up away for good, while closing it only holds
 * it back for a while.
 */
package www.wantu.cn.hitour.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.home;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.model.db.dao.PopupDao;
import www.wantu.cn.hitour.model.http.entity.home.Popup;

public class HomeActivityTest extends AppTestBase {

    private static boolean popupShown(HomeActivity home) {
        // Only a pop-up that is both visible and at y 0 counts as shown.
        return home.popupCl.getVisibility() == View.VISIBLE && home.popupCl.getY() == 0;
    }

    /** Moves the stored sighting of the server's pop-up back by this many hours. */
    private static void hoursPass(int hours) {
        PopupDao dao = new PopupDao(RuntimeEnvironment.getApplication());
        Popup popup = dao.getPopupById("7");
        // The L makes the product a long; 25 hours moves the time back by 90,000,000 ms.
        popup.show_time -= hours * 3600_000L;
        dao.updatePopup(popup);
    }

    @Test
    public void thePopupShowsOnceAndItsButtonOpensItsTarget() {
        HomeActivity home = home();
        assertTrue(popupShown(home));
        assertEquals("立即抢购", home.popupBtnTv.getText().toString());
        home.popupBtnTv.performClick();
        assertFalse(popupShown(home));
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1004", product.getStringExtra("product_id"));

        // once clicked, it stays away, however long ago it was last seen
        hoursPass(25);
        assertFalse(popupShown(home()));
        hoursPass(25);
        assertFalse(popupShown(home()));
    }

    @Test
    public void aClosedPopupComesBackAfterItsRefractoryPeriod() {
        HomeActivity home = home();
        assertTrue(popupShown(home));
        home.findViewById(R.id.popup_back_icon_fl).performClick();
        assertFalse(popupShown(home));

        assertFalse(popupShown(home()));
        // At 23 hours back the closed pop-up still stays away; a further 25 hours brings it back.
        hoursPass(23);
        assertFalse(popupShown(home()));
        hoursPass(25);
        assertTrue(popupShown(home()));
    }
}
