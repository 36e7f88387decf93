/*
 * Drives ProductActivity under Robolectric against the test backend, checking the detail list, the
 * day-by-day itinerary, the flight and hotel pages, checkout and usage routes to Weex, a failed
 * load and QQ sharing. openProduct starts the screen for one product id and returns once the
 * detail list has rows. row and itinerary then find rows by comparing each adapter view type with
 * an ITEM ordinal, so they depend on the adapter using ITEM.ordinal() as its view type. weexRoute
 * reads the RouterModel that the last WeexActivity was started with. The viewed-history ids live
 * in PreferencesHelper, so a test that opens several products sees each one added to the same
 * string.
 */
package www.wantu.cn.hitour.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.product.ProductDetailRvAdapter.ITEM;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;

/** A product's detail, its flight and hotel options, buying it, its usage rules, sharing it. */
public class ProductActivityTest extends AppTestBase {

    /**
     * The id goes under the "product_id" extra, the same key the search screen's product intent
     * carries. The wait ends once the detail list has at least one row, so callers can look rows
     * up at once.
     */
    private static ProductActivity openProduct(String id) {
        ProductActivity product = open(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("product_id", id));
        RecyclerView list = product.findViewById(R.id.product_detail_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return product;
    }

    /** The first row of that kind in the product's list, on screen. */
    private static View row(ProductActivity product, ITEM item) {
        RecyclerView list = product.findViewById(R.id.product_detail_rv);
        // Positions are scanned from the top, so the first row of the wanted type is returned.
        // When no row matches, the AssertionError names the ITEM, so a missing section fails
        // clearly instead of with a null view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == item.ordinal()) {
                return itemAt(list, i);
            }
        }
        throw new AssertionError("no " + item + " row");
    }

    /** The Weex page the app opened last: its route and the data it was given. */
    private static RouterModel weexRoute() {
        WeexActivity weex = next(WeexActivity.class);
        // The cast expects a RouterModel under "WeexRouterParams"; any other extra type fails here
        // with ClassCastException.
        return (RouterModel) weex.getIntent().getSerializableExtra("WeexRouterParams");
    }

    @Test
    public void showsTheProductAndItsRelatedOnesAndKeepsItInTheViewedHistory() {
        ProductActivity product = openProduct("1001");
        TextView name = row(product, ITEM.NAME_AND_PRICE).findViewById(R.id.product_name_tv);
        assertEquals("东京迪士尼乐园门票", name.getText().toString());
        // After one product the history is just its id, with no separator.
        assertEquals("1001", PreferencesHelper.getInstance().getHistoryProductIds());

        row(product, ITEM.RELATED_PRODUCT).performClick();
        ProductActivity related = next(ProductActivity.class);
        assertEquals("东京晴空塔展望台门票", ((TextView) related.findViewById(R.id.product_name_tv)).getText().toString());
        // Opening 1002 from the related row puts its id in front: "1002,1001", newest first and
        // comma-separated. The check goes through eventually rather than running once, so a write
        // that lands after the new screen starts still passes.
        eventually(() -> assertEquals("1002,1001", PreferencesHelper.getInstance().getHistoryProductIds()));
    }

    /** The titles of the picture-and-text rows the list shows now. */
    private static String itinerary(ProductActivity product) {
        RecyclerView list = product.findViewById(R.id.product_detail_rv);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == ITEM.PRODUCT_SIMPLE_IMG_TEXT.ordinal()) {
                // Each title is followed by ';', so two day-one rows read "…第1天;…第1天;" with a
                // trailing separator.
                titles.append(((TextView) itemAt(list, i).findViewById(R.id.title_tv)).getText()).append(';');
            }
        }
        return titles.toString();
    }

    @Test
    public void aTripOpensOneDayAtATime() {
        ProductActivity product = openProduct("1101");
        // At first only the first day is open: both picture-and-text rows carry the day-one title.
        assertEquals("杭州西湖景+酒2日 第1天;杭州西湖景+酒2日 第1天;", itinerary(product));
        RecyclerView list = product.findViewById(R.id.product_detail_rv);
        int lastDay = 0;
        // The loop keeps the index of the last day-title row, which for this two-day trip is the
        // second day's header. Clicking its parent_fl replaces the shown rows with day two's.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == ITEM.IMG_TEXT_DAY_TITLE.ordinal()) {
                lastDay = i;
            }
        }
        itemAt(list, lastDay).findViewById(R.id.parent_fl).performClick();
        assertEquals("杭州西湖景+酒2日 第2天;杭州西湖景+酒2日 第2天;", itinerary(product));
    }

    @Test
    public void comparesAPackagesFlightAndHotelOptions() {
        ProductActivity product = openProduct("1106");
        // Tab 1 in the hotel header selects the second hotel, and the hotel info row then shows
        // that hotel's name.
        itemAt(row(product, ITEM.HOTEL_HEADER).findViewById(R.id.tab_rv), 1).performClick();
        assertEquals("亚龙湾度假村", ((TextView) row(product, ITEM.HOTEL_INFO).findViewById(R.id.name_tv)).getText().toString());

        row(product, ITEM.FLIGHT_HEADER).findViewById(R.id.show_all_tv).performClick();
        ProductFlightHotelInfoActivity flights = next(ProductFlightHotelInfoActivity.class);
        assertEquals("全部机票信息", ((TextView) flights.findViewById(R.id.header_title_tv)).getText().toString());
        // the flight, its departure and return legs, the closing row
        assertEquals(4, ((RecyclerView) flights.findViewById(R.id.info_rv)).getAdapter().getItemCount());

        // The hotel page opens on the first hotel. Tapping its tab 1 replaces row 0 with the same
        // second hotel the product list showed.
        row(product, ITEM.HOTEL_HEADER).findViewById(R.id.show_all_tv).performClick();
        ProductFlightHotelInfoActivity hotels = next(ProductFlightHotelInfoActivity.class);
        assertEquals("全部酒店信息", ((TextView) hotels.findViewById(R.id.header_title_tv)).getText().toString());
        RecyclerView hotelList = hotels.findViewById(R.id.info_rv);
        assertEquals("三亚湾海景酒店", ((TextView) itemAt(hotelList, 0).findViewById(R.id.name_tv)).getText().toString());
        itemAt(hotels.findViewById(R.id.tab_rv), 1).performClick();
        assertEquals("亚龙湾度假村", ((TextView) itemAt(hotelList, 0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void buyingOpensTheCheckoutWithTheProduct() {
        ProductActivity product = openProduct("1001");
        product.findViewById(R.id.buy_btn_tv).performClick();
        RouterModel checkout = weexRoute();
        assertEquals("htweex://weex/product_checkout.js", checkout.url);
        // params is read as a Map, and the product id travels in it as the string "1001".
        assertEquals("1001", ((Map<?, ?>) checkout.params).get("product_id"));

        // The type, date and quantity row leads to the same checkout route as the buy button.
        row(product, ITEM.SELECT_TYPE_DATE_QUANTITY).performClick();
        assertEquals("htweex://weex/product_checkout.js", weexRoute().url);
    }

    @Test
    public void aProductThatDoesNotLoadOffersARetryAndCannotBeBought() {
        // For 9999 the list never fills, so openProduct's wait would not return. The screen is
        // opened directly and the test waits for the reload text instead.
        ProductActivity product = open(ProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("product_id", "9999"));
        eventually(() -> assertTrue(product.loadingFragment.reloadTv.isShown()));
        product.findViewById(R.id.buy_btn_tv).performClick();
        settle();
        product.findViewById(R.id.share_icon_rl).performClick();
        settle();
        // Neither the buy button nor the share icon started an activity or showed a dialog while
        // the product was unloaded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theUsageRulesOpenAsAModalPage() {
        ProductActivity product = openProduct("1001");
        row(product, ITEM.REDEEM_USAGE).performClick();
        RouterModel usage = weexRoute();
        assertEquals("htweex://weex/usage_content.js", usage.url);
        assertTrue(usage.isModal);
        assertFalse(usage.navShow);
        // The usage text is handed to the modal page in its params under "usages".
        assertEquals("出示电子凭证即可使用", ((Map<?, ?>) usage.params).get("usages"));
    }

    @Test
    public void sharingThroughQqReportsTheAppsAnswer() {
        installShareApp("com.tencent.mobileqq");
        ProductActivity product = openProduct("1001");
        product.findViewById(R.id.share_icon_rl).performClick();
        Intent sent = shareByQq(product);
        // The shared text carries the product's own path, so the check holds whatever host the
        // link uses.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/v2/product/1001"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
