/*
 * Tests the orders and user tabs of the home screen. touchTab sends a real down and up touch
 * instead of a click, so the tab's touch handling runs. While logged out, touching either tab
 * keeps the pager on page 0 and shows the login sheet. Once the login result is delivered, home
 * moves to the tab that was touched. The user tab opens the account pages and Weex routes, and
 * asks for the phone permission before its first call. Later calls confirm the number first.
 * Logout clears the stored customer and sends the user back to page 0.
 */
package www.wantu.cn.hitour.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.assertOpens;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.home;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.tap;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.activity.my.PassengerAddressActivity;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;

public class HomeUserFragmentTest extends AppTestBase {

    /** Touches the home tab at this position, as a finger does. */
    private static void touchTab(HomeActivity home, int position) {
        // The tab strip is the first child of home_tl, and its children are the tabs in order.
        View tab = ((ViewGroup) ((ViewGroup) home.findViewById(R.id.home_tl)).getChildAt(0)).getChildAt(position);
        long t = SystemClock.uptimeMillis();
        float x = tab.getWidth() / 2f, y = tab.getHeight() / 2f;
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up land at the same centre point 50 ms apart, which reads as a tap rather than
        // a drag.
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static int page(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.home_vp)).getCurrentItem();
    }

    private static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        // Returns the first fragment of the requested class. If none is attached, it throws an
        // AssertionError naming the class.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String route(Intent weex) {
        assertOpens(WeexActivity.class, weex);
        // Weex pages are told apart by the navTitle of the RouterModel passed as WeexRouterParams.
        return ((RouterModel) weex.getSerializableExtra("WeexRouterParams")).navTitle;
    }

    @Test
    public void loggedOutTheOrdersAndUserTabsAskForLoginThenOpen() {
        HomeActivity home = home();
        home.onBackPressed(); // closes the pop-up
        touchTab(home, 2);
        // The pager stays on page 0 while the orders tab waits for a login.
        assertEquals(0, page(home));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container).isVisible());
        // Closing the sheet without logging in abandons the pending tab.
        home.closeLoginDialog();
        settle();

        touchTab(home, 3);
        assertEquals(0, page(home));
        login();
        home.loginResult(true); // what the login dialog reports once the user has logged in
        settle();
        // The user tab touched before login is the page home moves to once the login result
        // arrives.
        assertEquals(3, page(home));
        View user = tab(home, HomeUserFragment.class).getView();
        assertEquals("张三", ((TextView) user.findViewById(R.id.user_name)).getText().toString());
        // The logged-in customer's name and coupon count come from the backend's seed data.
        assertEquals("1张", ((TextView) user.findViewById(R.id.coupon_count)).getText().toString());

        touchTab(home, 2);
        assertEquals(2, page(home));
        TextView title = tab(home, HomeOrderFragment.class).getView().findViewById(R.id.header_title_tv);
        assertEquals("我的订单", title.getText().toString());
    }

    @Test
    public void theUserTabOffersTheAccountItsPagesCustomerServiceAndLogout() {
        login();
        HomeActivity home = home();
        touchTab(home, 3);
        assertEquals(3, page(home));
        View user = tab(home, HomeUserFragment.class).getView();
        assertOpens(MyAccountActivity.class, tap(user.findViewById(R.id.my_account_layout)));
        assertOpens(PassengerAddressActivity.class, tap(user.findViewById(R.id.passenger_address_layout)));
        assertEquals("我的订单", route(tap(user.findViewById(R.id.my_orders))));
        assertEquals("我的优惠券", route(tap(user.findViewById(R.id.discounts_layout))));

        // the first call asks for the phone permission and, once allowed, dials
        user.findViewById(R.id.call_domestic_phone).performClick();
        settle();
        // Robolectric shows no system permission dialog, so the request is read from the shadow
        // activity.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is made on the application and the result delivered by hand, as the system
        // would after the user allowed the call.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The domestic number is dialled directly with ACTION_CALL.
        assertEquals("tel:4000000000", call.getDataString());
        // later calls confirm the number first
        user.findViewById(R.id.call_international_phone).performClick();
        settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog dials the international number.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("tel:008602100000000",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        user.findViewById(R.id.logout_layout).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout leaves an empty customer id in preferences.
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());
        assertEquals(0, page(home));
        // The coupon count is hidden once logged out.
        assertEquals(View.GONE, user.findViewById(R.id.coupon_count).getVisibility());
        touchTab(home, 3);
        // After logout, the user tab asks for login again, so the pager stays on page 0.
        assertEquals(0, page(home));
    }
}
