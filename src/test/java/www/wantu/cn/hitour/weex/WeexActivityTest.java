/*
 * Exercises Weex pages from the native side. openRoute starts a route through WeexEngine from a
 * plain activity and returns the WeexActivity it opened. js() calls a module method on that page's
 * instance as the engine would, turning each PageFunction into an engine callback and settling
 * afterwards. The tests then check what the app did: titles and bar items, pushed and popped pages
 * with their results, modals, the login sheet, toasts and the progress bar, sharing, links, file
 * transfers and the product history. PageFunction records every value passed back, so the tests
 * can count and compare callback calls.
 */
package www.wantu.cn.hitour.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.model.entity.HtToolsShareCallbackModel;

/**
 * Weex pages: a route of assets/weex/config.json opened in WeexActivity, and what a page's script
 * asks of the app's modules, played here by calling the modules as the engine does.
 */
public class WeexActivityTest extends AppTestBase {

    /** A function of the page's script handed to a module: what the app passes it is kept. */
    static class PageFunction implements JSCallback {
        /**
         * A copy-on-write list lets waitFor read calls while another thread may still be adding to
         * it.
         */
        final List<Object> calls = new CopyOnWriteArrayList<>();

        @Override
        public void invoke(Object data) {
            // A null argument is stored as the string null so that a call with no data still
            // counts; the login test expects exactly that.
            calls.add(data == null ? "null" : data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Keep-alive calls are recorded the same way, so a callback fired more than once, such
            // as the right bar item's, shows each call.
            invoke(data);
        }
    }

    /** The route's page as a native screen opens it through the engine. */
    static WeexActivity openRoute(String route) {
        // Any activity can serve as the caller; the route is started from it for a result.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WeexEngine.getWeexEngine(caller).startActivity(caller, route);
        // The engine starts pages with request code 5880. Peeking leaves the intent in place for
        // next() to open.
        assertEquals(5880, shadowOf(caller).peekNextStartedActivityForResult().requestCode);
        return next(WeexActivity.class);
    }

    /** The page's script calling module.method; a PageFunction argument goes as a callback. */
    static Object js(WeexActivity page, String module, String method, Object... args) {
        // Each PageFunction is swapped for what createCallback returns, which is the form a module
        // method receives as a callback.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof PageFunction) {
                args[i] = page.mWXSDKInstance.createCallback((PageFunction) args[i]);
            }
        }
        Object result = page.mWXSDKInstance.callModuleMethod(module, method, args);
        // Settling after each call lets the tests assert the call's effects straight away.
        settle();
        return result;
    }

    private static String title(WeexActivity page) {
        return ((TextView) page.findViewById(R.id.header_title_tv)).getText().toString();
    }

    @Test
    public void aRouteOpensItsBundleUnderItsTitle() {
        WeexActivity page = openRoute("my_coupons");
        assertEquals("我的优惠券", title(page));
        assertEquals("weex/my_coupons.js", page.mWXSDKInstance.getBundleUrl());
        // A non-empty container shows the bundle rendered, and the header bar is hidden once the
        // page is up.
        assertTrue(((android.view.ViewGroup) page.findViewById(R.id.index_container)).getChildCount() > 0);
        assertEquals(View.GONE, page.findViewById(R.id.weex_header_progress_bar).getVisibility());
    }

    @Test
    public void theNavigatorPushesAndPopsPagesAndSetsTheBar() {
        WeexActivity orders = openRoute("orders");
        js(orders, "HtNavigator", "setBarTitle", "全部订单");
        assertEquals("全部订单", title(orders));
        PageFunction filter = new PageFunction();
        // The colour #FF0000 is parsed into the text colour, which equals Color.RED.
        js(orders, "HtNavigator", "setBarRightItem", "{\"text\":\"筛选\",\"textColor\":\"#FF0000\",\"imageType\":\"share\"}", filter);
        TextView right = orders.findViewById(R.id.header_right_item_text);
        assertEquals("筛选", right.getText().toString());
        assertEquals(Color.RED, right.getCurrentTextColor());
        orders.findViewById(R.id.header_right_item).performClick();
        // Two clicks give two calls, so the bar item keeps its callback after the first use.
        orders.findViewById(R.id.header_right_item).performClick();
        assertEquals(2, filter.calls.size());

        PageFunction back = new PageFunction();
        // The back function is what the pushed page's pop later answers; it is checked at the end
        // of this section.
        js(orders, "HtNavigator", "push", "{\"url\":\"htweex://weex/pay.js\",\"navTitle\":\"支付订单\",\"params\":{\"order_id\":\"80001\"}}", back);
        WeexActivity pay = next(WeexActivity.class);
        assertEquals("支付订单", title(pay));
        assertEquals("weex/pay.js", pay.mWXSDKInstance.getBundleUrl());
        // With canBackPress false, the page opened ignores a back press.
        js(orders, "HtNavigator", "push", "{\"url\":\"htweex://weex/pay.js\",\"canBackPress\":false}", new PageFunction());
        WeexActivity locked = next(WeexActivity.class);
        locked.onBackPressed();
        assertFalse(locked.isFinishing()); // a page that takes no back stays
                // Popping from pay finishes it, puts the data in its result as weexData, and
                // answers the function that orders passed to push.
                js(pay, "HtNavigator", "pop", "{\"paid\":false}");
        assertTrue(pay.isFinishing());
        assertEquals("{\"paid\":false}", shadowOf(pay).getResultIntent().getStringExtra("weexData"));
        assertEquals(Collections.singletonList("{\"paid\":false}"), back.calls);

        // The class name is relative to the app package, and params is a JSON string whose
        // product_id ends up as an intent extra.
        js(orders, "HtNavigator", "pushNativePage", "{\"className\":\"activity.product.ProductActivity\",\"params\":\"{\\\"product_id\\\":\\\"1001\\\"}\"}");
        assertEquals("1001", next(ProductActivity.class).getIntent().getStringExtra("product_id"));
        // No screen is asserted for a class that does not exist; the next product screen checked
        // is the one openURL opens.
        js(orders, "HtNavigator", "pushNativePage", "{\"className\":\"activity.NoSuchActivity\"}");
        js(orders, "HtNavigator", "openURL", "hitour://www.wantu.cn/product?product_id=1002");
        assertEquals("1002", next(ProductActivity.class).getIntent().getStringExtra("product_id"));

        // switchTab goes back to home, clearing the activities above it, and passes the tab name
        // as an extra.
        js(orders, "HtNavigator", "switchTab", "order");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals("order", home.getStringExtra("WEEX_EXTRA_SWITCH_TAB"));
    }

    @Test
    public void aModalAnswersTheFunctionThatOpenedIt() {
        WeexActivity checkout = openRoute("product_checkout");
        PageFunction chosen = new PageFunction();
        // The chosen function is answered when the modal closes, not when it opens.
        js(checkout, "HtModal", "open", "{\"url\":\"htweex://weex/checkout_coupons.js\",\"params\":{\"product_id\":\"1001\"}}", chosen);
        WeexActivity coupons = next(WeexActivity.class);
        // A modal page opens without the action bar.
        assertEquals(View.GONE, coupons.findViewById(R.id.action_bar_container).getVisibility());
        // params goes as a JSON string, and the same string comes back both in the result and to
        // the opener's function.
        js(coupons, "HtModal", "close", "{\"animated\":true,\"params\":\"{\\\"selected_coupon\\\":\\\"FLY30\\\"}\"}");
        assertTrue(coupons.isFinishing());
        assertEquals("{\"selected_coupon\":\"FLY30\"}", shadowOf(coupons).getResultIntent().getStringExtra("weexData"));
        assertEquals(Collections.singletonList("{\"selected_coupon\":\"FLY30\"}"), chosen.calls);
    }

    @Test
    public void aPageReadsTheLoginStateAndAsksForALogin() {
        WeexActivity orders = openRoute("orders");
        // Before a login, isLogin is false and the customer id is an empty string.
        assertEquals(false, js(orders, "HtAuth", "isLogin"));
        assertEquals("", js(orders, "HtAuth", "getCustomerId"));
        PageFunction loggedIn = new PageFunction();
        // login shows the login sheet in the page's own fragment container rather than opening
        // another screen.
        js(orders, "HtAuth", "login", loggedIn);
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container) instanceof DialogLoginFragment);
        // Back first hides the sheet, leaving the page open and the function unanswered.
        orders.onBackPressed(); // back closes the sheet, not the page
        settle();
        assertTrue(orders.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container).isHidden());
        assertFalse(orders.isFinishing());
        assertTrue(loggedIn.calls.isEmpty());
        login();
        // The function is answered only once loginResult(true) reports a login, and its data is
        // null.
        orders.loginResult(true); // as the sheet reports a login
        assertEquals(Collections.singletonList("null"), loggedIn.calls);
        assertEquals(true, js(orders, "HtAuth", "isLogin"));
        assertEquals("10001", js(orders, "HtAuth", "getCustomerId"));
        // getUserInfo returns a map of the logged-in user's fields.
        assertEquals("traveller@example.com", ((Map) js(orders, "HtAuth", "getUserInfo")).get("email"));
    }

    @Test
    public void noticesShowAsToastsAndTheProgressBar() {
        WeexActivity orders = openRoute("orders");
        // The second argument sets the duration: 1.5 gives a short toast, and 3 below gives a long
        // one.
        js(orders, "HtNotice", "showInfo", "已复制订单号", 1.5f);
        assertEquals("已复制订单号", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        js(orders, "HtNotice", "showError", "订单加载失败", 3f);
        assertEquals("订单加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        View progress = orders.findViewById(R.id.weex_header_progress_bar);
        // showLoading and dismiss show and hide the header progress bar.
        js(orders, "HtNotice", "showLoading");
        assertEquals(View.VISIBLE, progress.getVisibility());
        js(orders, "HtNotice", "dismiss");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void toolsShareOpenLinksTransferFilesAndKeepTheHistory() throws Exception {
        WeexActivity product = openRoute("product_checkout");
        // An SMS composer registered for smsto sends gives the share dialog's SMS item an activity
        // to start.
        ComponentName composer = new ComponentName("sms", "Composer");
        IntentFilter sms = new IntentFilter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(product.getPackageManager()).addActivityIfNotPresent(composer);
        shadowOf(product.getPackageManager()).addIntentFilterForActivity(composer, sms);
        PageFunction shared = new PageFunction();
        js(product, "HtTools", "share", "{\"url\":\"" + server.baseUrl() + "m/product/1001\",\"title\":\"东京一日游\",\"description\":\"含午餐\"}", shared);
        // The test expects the seventh item to share by SMS with the product URL in the message
        // body, after which the share function gets a success model.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(6);
        assertTrue(shadowOf(product).getNextStartedActivity().getStringExtra("sms_body").contains("m/product/1001"));
        assertEquals("分享成功", ((HtToolsShareCallbackModel) shared.calls.get(0)).msg);

        // HtTools openURL hands the URL to an outside app as a new-task VIEW intent instead of
        // opening a page.
        js(product, "HtTools", "openURL", server.baseUrl() + "m/help");
        Intent browser = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        PageFunction saved = new PageFunction();
        File dir = Files.createTempDirectory("weex").toFile();
        // The download reports back while the test waits. Progress may call the function before
        // the final map with ok and path arrives, so the wait looks at the last call.
        js(product, "HtTools", "download", "{\"url\":\"" + server.baseUrl() + "img/ticket.png\",\"target\":\"" + dir + "\"}", saved);
        waitFor(() -> saved.calls.size() > 0 && ((Map) saved.calls.get(saved.calls.size() - 1)).containsKey("ok"));
        Map done = (Map) saved.calls.get(saved.calls.size() - 1);
        assertEquals(true, done.get("ok"));
        assertTrue(new File((String) done.get("path")).length() > 0);
        PageFunction progress = new PageFunction(), sent = new PageFunction();
        // Uploading to a path the test server does not serve ends with status 404 in the second
        // function, after at least one progress call to the first.
        js(product, "HtTools", "upload", "{\"url\":\"" + server.baseUrl() + "no/upload\",\"path\":\"" + done.get("path") + "\"}", progress, sent);
        waitFor(() -> !sent.calls.isEmpty());
        assertFalse(progress.calls.isEmpty());
        assertEquals(404, ((Map) sent.calls.get(0)).get("status"));

        // Saving history only writes the product id to preferences and opens no screen.
        js(product, "HtTools", "saveProductDetailHistory", "1001");
        assertTrue(PreferencesHelper.getInstance().getHistoryProductIds().contains("1001"));
        assertNull(shadowOf(product).getNextStartedActivity());
    }
}
