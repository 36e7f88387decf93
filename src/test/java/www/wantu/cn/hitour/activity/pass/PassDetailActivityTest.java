/*
 * Tests of a pass's detail screen, opened with a pass_id extra. Rows are found by adapter view
 * type. Sheets opened from rows appear in pass_content_list_fragment_container, and sheet reports
 * each one as its title and row count. checkout reads the WeexActivity started for buying and
 * returns the params it carries. The tests cover the contents and offer sheets, a product link,
 * buying with login first, buying a pass that needs a package chosen, sharing, and a failed load
 * that offers a reload.
 */
package www.wantu.cn.hitour.activity.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.adapter.pass.PassDetailRecyclerViewAdapter.ITEM;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.model.local.PassAddOrderData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;

/** A pass's detail and its sheets, buying it (login first, a package when it has some), sharing it. */
public class PassDetailActivityTest extends AppTestBase {

    /** As the pass list and the /pass link open it. */
    private static PassDetailActivity openPass(String id) {
        PassDetailActivity pass = open(PassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PassDetailActivity.class).putExtra("pass_id", id));
        // The detail rows arrive from the server, so row and list lookups wait until the adapter
        // is filled.
        waitFor(() -> list(pass).getAdapter().getItemCount() > 0);
        return pass;
    }

    private static RecyclerView list(PassDetailActivity pass) {
        return pass.findViewById(R.id.pass_detail_rv);
    }

    /**
     * Returns the first row whose view type matches, through itemAt, and fails with an
     * AssertionError when none does.
     */
    private static View row(PassDetailActivity pass, ITEM item) {
        RecyclerView list = list(pass);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == item.ordinal()) {
                return itemAt(list, i);
            }
        }
        throw new AssertionError("no " + item + " row");
    }

    /** The bottom sheet's title and its number of rows. */
    private static String sheet(PassDetailActivity pass) {
        // Settles first so that the fragment a click has just opened is laid out. The result has
        // the form title:count, so one assertEquals checks both.
        settle();
        View sheet = pass.findViewById(R.id.pass_content_list_fragment_container);
        RecyclerView rows = sheet.findViewById(R.id.content_rv);
        return ((TextView) sheet.findViewById(R.id.title_tv)).getText() + ":" + rows.getAdapter().getItemCount();
    }

    private static Map<?, ?> checkout() {
        // Takes the next started WeexActivity and its WeexRouterParams extra. The checkout page
        // url is asserted here, so every buy test checks it, and params is cast to a Map for field
        // lookups.
        RouterModel route = (RouterModel) next(WeexActivity.class).getIntent().getSerializableExtra("WeexRouterParams");
        assertEquals("htweex://weex/pass_checkout.js", route.url);
        return (Map<?, ?>) route.params;
    }

    @Test
    public void showsThePassItsContentsAndOffers() {
        PassDetailActivity pass = openPass("3002");
        assertEquals("¥380", ((TextView) pass.findViewById(R.id.price_tv)).getText().toString());
        // Opening the detail stores a history product id in preferences.
        assertEquals("1201", PreferencesHelper.getInstance().getHistoryProductIds());

        View contents = row(pass, ITEM.TYPE_DETAIL_ASIA_PRODUCT);
        contents.findViewById(R.id.all_layout).performClick();
        // the package, then its 12 products in Japan
        assertEquals("通票包含:13", sheet(pass));
        // Back closes the sheet, so the next row click opens a fresh one in the same container.
        pass.onBackPressed();

        row(pass, ITEM.TYPE_DETAIL_GIFT_BACK_2).performClick();
        assertEquals("玩途专享券:1", sheet(pass));
        pass.onBackPressed();
        row(pass, ITEM.TYPE_DETAIL_GIFT_BACK_3).performClick();
        assertEquals("商户优惠:1", sheet(pass));
        pass.onBackPressed();

        // Position 1 of the contents row's product list opens a WebViewActivity whose url ends
        // with that product's swipe-list path.
        itemAt(contents.findViewById(R.id.product_rv), 1).performClick();
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/swipe_list/product/30021/page/1"));
    }

    @Test
    public void buyingLogsInFirstThenOpensTheCheckout() {
        PassDetailActivity pass = openPass("3002");
        // Buying while logged out first shows the login fragment inside the detail screen.
        pass.findViewById(R.id.buy_tv).performClick();
        settle();
        assertTrue(pass.findViewById(R.id.login_fragment_container).findViewById(R.id.go_other_login_rl).isShown());
        pass.findViewById(R.id.go_other_login_rl).performClick();
        // The other-login button starts LoginActivity for a result. The test logs in itself and
        // returns RESULT_OK, which carries the purchase straight on to checkout.
        Intent loginScreen = shadowOf(pass).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        login();
        shadowOf(pass).receiveResult(loginScreen, Activity.RESULT_OK, null);

        Map<?, ?> order = checkout();
        assertEquals("3002", order.get("pass_id"));
        assertEquals("380", order.get("total_price"));
        // One ticket under key 1 at 380 makes the total 380. quantities and ticket_prices are maps
        // keyed by the same string.
        assertEquals(1, ((Map<?, ?>) order.get("quantities")).get("1"));
        assertEquals("380", ((PassAddOrderData.TicketPricesBean) ((Map<?, ?>) order.get("ticket_prices")).get("1")).price);
    }

    @Test
    public void aPassWithPackagesIsBoughtOnceOneIsChosen() {
        login();
        PassDetailActivity pass = openPass("3001");
        pass.findViewById(R.id.buy_tv).performClick();
        // Pass 3001 has packages, so buying opens the package sheet with 2 rows instead of going
        // to checkout.
        assertEquals("选择套餐:2", sheet(pass));
        pass.findViewById(R.id.next_step_fl).performClick();
        settle();
        // Next step with no package chosen starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RecyclerView packages = pass.findViewById(R.id.pass_content_list_fragment_container).findViewById(R.id.content_rv);
        // Choosing the package at position 1 puts 780 as the total in the order params.
        itemAt(packages, 1).findViewById(R.id.spec_tv).performClick();
        pass.findViewById(R.id.next_step_fl).performClick();
        Map<?, ?> order = checkout();
        assertEquals("3001", order.get("pass_id"));
        assertEquals("780", order.get("total_price"));
    }

    @Test
    public void sharingSendsThePassNameAsTheTitle() {
        installShareApp("com.tencent.mobileqq");
        PassDetailActivity pass = openPass("3002");
        pass.findViewById(R.id.share_icon_rl).performClick();
        Intent sent = shareByQq(pass);
        // The share title is the pass name. The text carries its description and ends with the
        // pass link and its tracking parameters.
        assertEquals("东京PASS", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("东京地铁72小时+热门景点"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/pass_in_group/3002?utm_source=wt_app&utm_medium=app"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadOffersARetry() {
        // With the server stopped the load fails. The reload view appears only after that failure,
        // so eventually repeats the assertion rather than checking once.
        server.stop();
        PassDetailActivity pass = open(PassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PassDetailActivity.class).putExtra("pass_id", "3002"));
        eventually(() -> assertTrue(pass.loadingFragment.reloadTv.isShown()));
    }
}
