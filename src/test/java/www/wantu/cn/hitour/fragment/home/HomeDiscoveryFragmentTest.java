/*
 * Tests the discovery feed on the home screen, and provides helpers that the other home tests
 * share. The feed's rows are search, banners, category tiles, a product group, the new-user gift,
 * and hot destinations, and each opens its screen with the extras checked here. Products a
 * customer viewed come back as a guess-you-like card after home is restarted. With the backend
 * stopped, the first load offers a retry that fills the feed's nine rows. A pull to refresh that
 * fails toasts and keeps the rows, while a pull that succeeds toasts nothing.
 */
package www.wantu.cn.hitour.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.BackendServer;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.flight.FlightActivity;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.home.NewUserGiftActivity;
import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.activity.search.SearchActivity;
import www.wantu.cn.hitour.activity.xingye.HoshinoListActivity;

public class HomeDiscoveryFragmentTest extends AppTestBase {

    /** Home as the start screen opens it. */
    public static HomeActivity home() {
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromSplashActivity", "splashActivity"));
    }

    /** Taps the view and returns the screen the app started from it. */
    public static Intent tap(View view) {
        view.performClick();
        // Idling the main looper runs work the click posted before the next started activity is
        // read. The not-null check makes a tap that starts nothing fail at once.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        // Only the target class name is compared, not the package or extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void feedRowsOpenTheirScreens() {
        RecyclerView feed = home().findViewById(R.id.discovery_rv);
        assertOpens(SearchActivity.class, tap(itemAt(feed, 0).findViewById(R.id.search_ll)));

        ViewPager banners = itemAt(feed, 1).findViewById(R.id.banner_vp);
        View shown = null;
        // The pager may keep neighbouring pages as children. The page on screen is the child whose
        // left edge equals the pager's current scroll offset.
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) shown = banners.getChildAt(i);
        }
        Intent banner = tap(shown);
        assertOpens(ProductActivity.class, banner);
        assertEquals("1004", banner.getStringExtra("product_id"));

        View tiles = itemAt(feed, 2);
        assertOpens(FlightActivity.class, tap(tiles.findViewById(R.id.flight_fl)));
        Intent local = tap(tiles.findViewById(R.id.destination_entertainment_fl));
        assertOpens(CategoryActivity.class, local);
        // The local-entertainment tile opens category 4 filtered by type_id. The tour-around tile
        // below opens category 11 filtered by dep_area_id.
        assertEquals("4", local.getStringExtra("categoryId"));
        assertEquals("type_id", local.getStringExtra("type"));
        Intent around = tap(tiles.findViewById(R.id.tour_around_fl));
        assertEquals("11", around.getStringExtra("categoryId"));
        assertEquals("dep_area_id", around.getStringExtra("type"));
        assertOpens(PassActivity.class, tap(tiles.findViewById(R.id.blank_fl)));
        assertOpens(HoshinoListActivity.class, tap(tiles.findViewById(R.id.xingye_fl)));

        View group = itemAt(feed, 3);
        assertEquals("日本必玩", ((TextView) group.findViewById(R.id.group_title)).getText().toString());
        RecyclerView products = group.findViewById(R.id.group_rv);
        Intent product = tap(itemAt(products, 0));
        assertOpens(ProductActivity.class, product);
        assertEquals("1001", product.getStringExtra("product_id"));
        // Item 4 of the group is a pass, not a product, so it opens the pass detail page with a
        // pass_id.
        Intent pass = tap(itemAt(products, 4));
        assertOpens(PassDetailActivity.class, pass);
        assertEquals("3002", pass.getStringExtra("pass_id"));

        // Feed row 4 is the new-user gift banner as a whole.
        assertOpens(NewUserGiftActivity.class, tap(itemAt(feed, 4)));

        RecyclerView hot = itemAt(feed, 5).findViewById(R.id.hot_destination_rv);
        Intent dest = tap(itemAt(hot, 0).findViewById(R.id.destination_item_ll));
        assertOpens(DistrictActivity.class, dest);
        assertEquals("TYO", dest.getStringExtra("cityId"));
    }

    @Test
    public void productsViewedBeforeComeBackAsGuessYouLike() {
        // Built with a controller so the test can pause, stop and restart this same home screen.
        // The splash extra is not passed here.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        settle();
        RecyclerView feed = controller.get().findViewById(R.id.discovery_rv);
        // The product opened from the group's second item is what later reappears as the
        // guess-you-like card.
        itemAt((RecyclerView) itemAt(feed, 3).findViewById(R.id.group_rv), 1).performClick();
        controller.pause().stop();
        next(ProductActivity.class).finish();
        // Restarting and resuming gives home its chance to reload with the viewed product.
        controller.restart().resume();
        settle();
        // the "guess you like" heading and the product card come before the bottom row
        assertEquals(11, feed.getAdapter().getItemCount());
        View card = itemAt(feed, 9);
        assertEquals("大阪环球影城门票+快速通行证", ((TextView) card.findViewById(R.id.product_name_tv)).getText().toString());
        // The price is shown with a yuan sign and one decimal place.
        assertEquals("¥1199.5", ((TextView) card.findViewById(R.id.org_price_tv)).getText().toString());
        Intent product = tap(card);
        assertOpens(ProductActivity.class, product);
        assertEquals("1004", product.getStringExtra("product_id"));
    }

    @Test
    public void aFailedFirstLoadOffersARetryAndPullingRefreshes() throws Exception {
        int port = server.port();
        // The port is kept so the server can come back on the same port, where the app's client
        // still sends its requests.
        server.stop();
        HomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.discovery_rv);
        // With the server down the feed stays empty and the loading fragment's retry text is
        // shown.
        assertEquals(0, feed.getAdapter().getItemCount());
        TextView retry = home.loadingFragment.reloadTv;
        assertTrue(retry.isShown());

        server = BackendServer.start(port);
        retry.performClick();
        // After the retry, the full feed of 9 rows must be loaded.
        waitFor(() -> feed.getAdapter().getItemCount() == 9);
        assertEquals(9, feed.getAdapter().getItemCount());
        assertFalse(retry.isShown());

        SwipeRefreshLayout layout = home.findViewById(R.id.discovery_swipe_refresh_layout);
        server.stop();
        // Resetting toasts first means the wait below ends only on a toast from this pull.
        ShadowToast.reset();
        pull(layout);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("刷新失败，请稍后再试试", ShadowToast.getTextOfLatestToast());
        assertFalse(layout.isRefreshing());
        // A failed refresh stops the spinner but keeps the rows already loaded.
        assertEquals(9, feed.getAdapter().getItemCount());

        server = BackendServer.start(port);
        ShadowToast.reset();
        pull(layout);
        waitFor(() -> !layout.isRefreshing());
        // A successful refresh shows no toast and leaves the row count at 9.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(9, feed.getAdapter().getItemCount());
    }

    /**
     * Pulls the feed down to refresh. The phone Robolectric plays draws no frames, so the spinner's
     * animation, at whose end the layout calls its listener, never ends: call it as the layout would.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The support library keeps the listener in the private field mListener. If that field is
        // renamed, getDeclaredField throws and the test fails there.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The layout is marked as refreshing first, as a real pull would leave it, so the
        // listener's handling can clear it afterwards.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
