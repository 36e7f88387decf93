/*
 * Drives the destination screen through Robolectric. Each test opens the screen for a destination
 * code, reads rows from its single RecyclerView by view type, and taps them to check what the
 * screen shows or which screen it starts next. The helpers build on each other: destination makes
 * the launching intent, openDestination waits for the list to fill, and row and products scan the
 * adapter positions. Both scans compare view types with the ordinals of the adapter's ITEM enum.
 * The last tests give a running screen a new intent, and check the retry view after an unknown
 * code and after the server stops.
 */
package www.wantu.cn.hitour.activity.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.commodity.DistrictRecyclerViewAdapter.ITEM;
import www.wantu.cn.hitour.library.activity.WebViewActivity;

/** A destination's overview, its tabs, trip types, filters, and a search reopening it. */
public class DistrictActivityTest extends AppTestBase {

    /** As the destinations tab and the hot destinations open it. */
    private static Intent destination(String code) {
        // The destination code travels in the cityId extra, and every test here builds its intent
        // through this method.
        return new Intent(RuntimeEnvironment.getApplication(), DistrictActivity.class).putExtra("cityId", code);
    }

    private static DistrictActivity openDestination(String code) {
        DistrictActivity district = open(DistrictActivity.class, destination(code));
        // Rows are read straight from the adapter, so the test must wait until the response has
        // filled it. On an empty list, row would fail with no row of the kind asked.
        waitFor(() -> list(district).getAdapter().getItemCount() > 0);
        return district;
    }

    private static RecyclerView list(DistrictActivity district) {
        return district.findViewById(R.id.district_rv);
    }

    /** The first row of that kind in the destination's list, on screen. */
    private static View row(DistrictActivity district, ITEM item) {
        RecyclerView list = list(district);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View types are matched against ITEM ordinals, so this depends on the adapter
            // reporting each kind by its enum position.
            if (list.getAdapter().getItemViewType(i) == item.ordinal()) {
                // Only the first match is returned; later rows of the same kind are never reached.
                return itemAt(list, i);
            }
        }
        // Failing with an AssertionError makes a missing row show up as a test failure that names
        // the kind, such as "no TYPE_TRIP row".
        throw new AssertionError("no " + item + " row");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The names of the products the list shows, in order. */
    private static String products(DistrictActivity district) {
        StringBuilder names = new StringBuilder();
        RecyclerView list = list(district);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == ITEM.TYPE_ITEM.ordinal()) {
                // Each name is followed by a semicolon, so products A and B give "A;B;" and a list
                // with no products gives an empty string. This lets the assertions compare a whole
                // order in one string.
                names.append(text(itemAt(list, i), R.id.left_info)).append(';');
            }
        }
        return names.toString();
    }

    @Test
    public void aCountryShowsItsHotCitiesAndCategories() {
        DistrictActivity japan = openDestination("JP");
        assertEquals("日本", text(row(japan, ITEM.TYPE_HEADER), R.id.cn_name_tv));

        View categories = row(japan, ITEM.TYPE_BLOCKS_CITY);
        assertEquals("门票", text(categories, R.id.block_title));
        // Clicking the first tile of the category block should start the product screen, carrying
        // the product id in product_id.
        itemAt(categories.findViewById(R.id.block_content_rv), 0).performClick();
        assertEquals("1001", next(ProductActivity.class).getIntent().getStringExtra("product_id"));

        // The click goes to destination_item_ll inside the first hot-city tile, and the test then
        // expects another destination screen.
        itemAt(row(japan, ITEM.TYPE_HOT_CITY).findViewById(R.id.hot_city_rv), 0)
                .findViewById(R.id.destination_item_ll).performClick();
        DistrictActivity tokyo = next(DistrictActivity.class);
        // The new screen loads its own data, so its header is checked with eventually instead of
        // straight away.
        eventually(() -> assertEquals("东京", text(row(tokyo, ITEM.TYPE_HEADER), R.id.cn_name_tv)));
    }

    @Test
    public void aTripTypeShowsThatKindOfProducts() {
        DistrictActivity japan = openDestination("JP");
        RecyclerView trips = row(japan, ITEM.TYPE_TRIP).findViewById(R.id.trip_rv);
        assertEquals("一日游", text(itemAt(trips, 0), R.id.trip_title));
        itemAt(trips, 0).performClick();
        // Picking the first trip type narrows the list on the same screen, which is why the check
        // reads japan again.
        eventually(() -> assertEquals("富士山河口湖一日游;京都岚山嵯峨野一日游;", products(japan)));
    }

    @Test
    public void aCityCategorySwitchesToItsTabAndTheFilterSortsIt() {
        DistrictActivity tokyo = openDestination("TYO");
        // all_layout on the category block switches the list to that category's tab.
        row(tokyo, ITEM.TYPE_BLOCKS_CITY).findViewById(R.id.all_layout).performClick();
        eventually(() -> assertEquals("东京迪士尼乐园门票;东京晴空塔展望台门票;东京地铁72小时通票;", products(tokyo)));

        // This opens the sort sheet, picks the second type and the second filter option, then
        // confirms with the category search button. settle lets the sheet appear before its lists
        // are tapped.
        tokyo.findViewById(R.id.sort_layout).performClick();
        settle();
        itemAt(tokyo.findViewById(R.id.type_rv), 1).performClick();
        itemAt(tokyo.findViewById(R.id.filter_rv), 1).performClick();
        tokyo.findViewById(R.id.search_filter_category_tv).performClick();
        eventually(() -> assertEquals("东京晴空塔展望台门票;东京地铁72小时通票;东京迪士尼乐园门票;", products(tokyo)));
        // One chosen option shows as a count of 1 on the filter badge.
        assertEquals("1", ((TextView) tokyo.findViewById(R.id.selected_filter_number)).getText().toString());
    }

    @Test
    public void aSearchedDestinationReplacesTheOneShown() {
        // The controller is kept so the same activity instance can be given a new intent, the way
        // a search reaches a screen already open.
        ActivityController<DistrictActivity> controller = Robolectric.buildActivity(DistrictActivity.class, destination("TYO")).setup();
        DistrictActivity district = controller.get();
        eventually(() -> assertEquals("东京", ((TextView) district.findViewById(R.id.header_title_tv)).getText().toString()));
        // search sends the destination it found to the one already open
        controller.newIntent(destination("OSA").putExtra("reorder", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The new intent carries the reorder extra and FLAG_ACTIVITY_CLEAR_TOP. The assertion
        // reads the same district object, so the new destination has to arrive in the existing
        // screen.
        eventually(() -> assertEquals("大阪", text(row(district, ITEM.TYPE_HEADER), R.id.cn_name_tv)));
    }

    @Test
    public void aThemeOpensItsPage() {
        DistrictActivity tokyo = openDestination("TYO");
        // A theme block row opens a web page whose url contains /v2/m/theme/.
        row(tokyo, ITEM.TYPE_BLOCK).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").contains("/v2/m/theme/"));
    }

    @Test
    public void aFailedOrRefusedLoadOffersARetry() {
        // The first case uses an unknown code, and the second stops the server before opening, so
        // each failure path is checked against the reload view.
        DistrictActivity unknown = open(DistrictActivity.class, destination("XYZ"));
        eventually(() -> assertTrue(unknown.loadingFragment.reloadTv.isShown()));
        server.stop();
        DistrictActivity district = open(DistrictActivity.class, destination("TYO"));
        // This assertion is made right after open, without eventually.
        assertTrue(district.loadingFragment.reloadTv.isShown());
    }
}
