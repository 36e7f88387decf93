/*
 * Drives the season page opened from the resort hub: its rows and header product pager, marking
 * products as a guest and as a logged-in customer, switching seasons, sharing, the floating menu,
 * each row's target screen, and how a long product name wraps. openSeason reaches the page through
 * HoshinoListActivityTest.openHub and a tap, so the detail gets the extras the hub itself builds.
 * It waits for the loading fragment to be GONE before returning. content, row and headerPage read
 * the content list and the pager inside row 1. markedProducts asks the backend through ApiClient,
 * so marks are checked as stored on the server, not only as drawn.
 */
package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.fragment.xingye.NewTripFragment;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.adapter.xingye.HoshinoDetailContentAdapter;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailProducts;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;

/** A season's page: its content and products, favourites, sharing and the floating menu. */
public class HoshinoDetailActivityTest extends AppTestBase {

    /** Opens the season at position on the hub's first tab, as a user taps it. */
    static HoshinoDetailActivity openSeason(int position) {
        HoshinoListActivity hub = HoshinoListActivityTest.openHub();
        itemAt(HoshinoListActivityTest.list(hub, NewTripFragment.class), position).performClick();
        HoshinoDetailActivity detail = next(HoshinoDetailActivity.class);
        // The wait ends only when the loading fragment's view is GONE, so the rows can be read
        // right after this returns.
        waitFor(() -> detail.loadingFragment.getView().getVisibility() == View.GONE);
        return detail;
    }

    static RecyclerView content(HoshinoDetailActivity detail) {
        return detail.findViewById(R.id.content_rv);
    }

    static View row(HoshinoDetailActivity detail, int position) {
        return itemAt(content(detail), position);
    }

    /** The product page shown first in the header pager. */
    static View headerPage(HoshinoDetailActivity detail) {
        // Row 1 holds the header's product pager, and the method returns its first child view.
        ViewPager pager = row(detail, 1).findViewById(R.id.products_vp);
        return pager.getChildAt(0);
    }

    @Test
    public void aGuestSeesTheSeasonSwitchesItAndSharesIt() {
        HoshinoDetailActivity detail = openSeason(0);
        // The first season has eight content rows.
        assertEquals(8, content(detail).getAdapter().getItemCount());
        View page = headerPage(detail);
        assertEquals("4800", ((TextView) page.findViewById(R.id.price_tv)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.date_tv)).getText().toString().endsWith("可订"));

        // A guest marking a product gets the login sheet and no mark.
        MarkView mark = page.findViewById(R.id.scene_mark_view);
        mark.performClick();
        settle();
        // A guest's tap leaves the mark off and places DialogLoginFragment in the login container.
        // Back is pressed afterwards before the page is used again.
        assertFalse(mark.isMarked);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container) instanceof DialogLoginFragment);
        detail.onBackPressed();
        settle();

        // The second season's chip reloads the page for it; sharing then shares that season.
        RecyclerView chips = row(detail, 0).findViewById(R.id.navigation_rv);
        // Chip 1 is the second season. Its header price becomes 6800, and the share link then
        // carries "/season/22?", the same group id the hub gives the second season.
        itemAt(chips, 1).performClick();
        settle();
        assertEquals("6800", ((TextView) headerPage(detail).findViewById(R.id.price_tv)).getText().toString());

        installShareApp("com.tencent.mobileqq");
        detail.findViewById(R.id.share_iv).performClick();
        assertTrue(shareByQq(detail).getStringExtra(Intent.EXTRA_TEXT).contains("/season/22?"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The ids of the products the customer has marked, as the server holds them. */
    static List<Integer> markedProducts() {
        List<Integer> ids = new ArrayList<>();
        // The list is fetched with the same two ids the mark tests add favourites under. Only
        // entries with fav_type 1 are kept, and their product ids are returned in the server's
        // order.
        for (WantuXingyeFav.XingyeFavBean f : ApiClient.xingyeService.getFavList("4", "10001").toBlocking().single().data.favorite_products) {
            if (f.fav_type == 1) ids.add(f.product_id);
        }
        return ids;
    }

    @Test
    public void aCustomerMarksProductsAndUsesTheFloatingMenu() {
        login();
        HoshinoDetailActivity detail = openSeason(0);
        // The mark view of the first local product, inside row 5.
        MarkView local = ((ViewGroup) row(detail, 5).findViewById(R.id.local_content_ll)).getChildAt(0).findViewById(R.id.scene_mark_view);
        local.performClick();
        settle();
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(local.isMarked);
        // After one mark the server holds exactly product 1003.
        assertEquals(Arrays.asList(1003), markedProducts());
        local.performClick();
        settle();
        assertEquals("取消收藏成功!", ShadowToast.getTextOfLatestToast());
        // A second tap unmarks it, with the matching toast.
        assertFalse(local.isMarked);

        MarkView header = headerPage(detail).findViewById(R.id.scene_mark_view);
        header.performClick();
        settle();
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(header.isMarked);
        // The list now holds only 1302, so 1003's unmarking also reached the server.
        assertEquals(Arrays.asList(1302), markedProducts());

        // The menu folds and unfolds, and the choice is kept for the next visit.
        detail.findViewById(R.id.float_ll).performClick();
        // One tap folds the menu: mark_ll goes GONE and the stored float status becomes false. The
        // next tap sets it back to true.
        assertEquals(View.GONE, detail.findViewById(R.id.mark_ll).getVisibility());
        assertFalse(PreferencesHelper.getInstance().getFloatStatus());
        settle();
        detail.findViewById(R.id.float_ll).performClick();
        assertTrue(PreferencesHelper.getInstance().getFloatStatus());
        settle();
        detail.findViewById(R.id.mark_ll).performClick();
        // The mark entry opens MarkListActivity for a logged-in customer.
        next(MarkListActivity.class);
        settle();
        detail.findViewById(R.id.order_ll).performClick();
        WeexActivity orders = next(WeexActivity.class);
        assertEquals("htweex://weex/orders.js", ((RouterModel) orders.getIntent().getSerializableExtra("WeexRouterParams")).url);
    }

    @Test
    public void aGuestLogsInFromTheMenuAndEachRowOpensItsScreen() {
        HoshinoDetailActivity detail = openSeason(0);
        detail.findViewById(R.id.mark_ll).performClick();
        settle();
        // For a guest the same entry shows the login sheet instead.
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container).isVisible());
        login();
        detail.loginResult(true); // as the sheet reports a login
        next(MarkListActivity.class);

        // Season card 1 in row 2 opens the travel list with list id "121".
        RecyclerView cards = row(detail, 2).findViewById(R.id.season_rv);
        itemAt(cards, 1).performClick();
        TravelListActivity travel = next(TravelListActivity.class);
        assertEquals("121", travel.getIntent().getStringExtra("cur_list_id"));
        row(detail, 4).performClick();
        // Row 4 opens the web view on an article path ending "m/article/21".
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("m/article/21"));
        ((ViewGroup) row(detail, 5).findViewById(R.id.local_content_ll)).getChildAt(0).performClick();
        // The first local product in row 5 opens ProductActivity for 1003, the product marked in
        // the test above.
        assertEquals("1003", next(ProductActivity.class).getIntent().getStringExtra("product_id"));
        row(detail, 6).performClick();
        // Row 6 opens NewMemberActivity.
        next(NewMemberActivity.class);
    }

    @Test
    public void aLongNameCarriesOnToTheSecondLineAfterThePrice() {
        HoshinoDetailActivity detail = openSeason(0);
        HoshinoDetailContentAdapter content = (HoshinoDetailContentAdapter) content(detail).getAdapter();
        HoshinoDetailProducts product = new HoshinoDetailProducts();
        StringBuilder name = new StringBuilder();
        // Each chunk is seven characters plus one digit, eight in all, so the loop stops after 75
        // chunks at exactly 600 characters.
        for (int i = 0; name.length() < 600; i++) name.append("森林温泉度假村").append(i % 10);
        product.name = name.toString();
        product.price = "4800";
        product.ticket_unit = "晚";
        product.favorite_info = new ArrayList<>();
        // The pager adapter is built straight from the content adapter with one product. Its page
        // is instantiated into a bare FrameLayout, so no ViewPager layout is involved.
        ViewGroup pager = new android.widget.FrameLayout(detail);
        View page = (View) content.new ProductPagerAdapter(content, Collections.singletonList(product)).instantiateItem(pager, 0);
        String second = ((TextView) page.findViewById(R.id.info_tv_2)).getText().toString();
        // The second line must end in "...  ", three dots and two spaces, five characters. What is
        // left after cutting those five must appear inside the name, so the line continues the
        // name rather than repeating or mangling it.
        assertTrue(second, second.endsWith("...  ") && product.name.contains(second.substring(0, second.length() - 5)));
    }
}
