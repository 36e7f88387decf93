/*
 * Tests the destinations tab of the home screen, reusing home, tap and assertOpens from the
 * discovery test. The tab is reached by clicking the second child of the tab strip. Browsing shows
 * a region list beside a grid: first a heading and hot cities, then a line and country blocks
 * whose city chips open the district page with a cityId. Typing pinyin hides the region navigation
 * and lists matching cities or countries. Tapping a result opens its district and empties the box,
 * which brings the navigation back.
 */
package www.wantu.cn.hitour.fragment.home;

import static org.junit.Assert.assertEquals;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.assertOpens;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.home;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.home.HomeActivity;

public class HomeDestinationFragmentTest extends AppTestBase {

    private static HomeActivity destinationsTab() {
        // The tab strip is the first child of home_tl, and its second child is the destinations
        // tab.
        HomeActivity home = home();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.home_tl)).getChildAt(0)).getChildAt(1).performClick();
        settle();
        return home;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesDestinationsByRegion() {
        HomeActivity home = destinationsTab();
        RecyclerView areas = home.findViewById(R.id.nav_area_rv);
        RecyclerView grid = home.findViewById(R.id.nav_destination_rv);
        // The backend serves two regions.
        assertEquals(2, areas.getAdapter().getItemCount());
        // heading, 东京 大阪 京都 首尔 济州岛, line, 日本 and 韩国 with their cities, bottom
        assertEquals(10, grid.getAdapter().getItemCount());
        // Index 1 is the first hot city, right after the heading.
        View tokyo = itemAt(grid, 1);
        assertEquals("东京", text(tokyo, R.id.hot_cn_name));
        Intent hot = tap(tokyo);
        assertOpens(DistrictActivity.class, hot);
        assertEquals("TYO", hot.getStringExtra("cityId"));

        // Choosing the second region refills the grid, so index 1 becomes that region's first hot
        // city.
        itemAt(areas, 1).performClick();
        settle();
        assertEquals("曼谷", text(itemAt(grid, 1), R.id.hot_cn_name));
        // Row 6 is a country block. Its cities are children of a fluid layout, and child 1 is
        // Chiang Mai.
        View thailand = itemAt(grid, 6);
        assertEquals("泰国", text(thailand, R.id.navs_title_tv));
        ViewGroup cities = thailand.findViewById(R.id.nav_container_fluid_layout);
        assertEquals("清迈", ((TextView) cities.getChildAt(1)).getText().toString());
        Intent city = tap(cities.getChildAt(1));
        assertEquals("CNX", city.getStringExtra("cityId"));
    }

    @Test
    public void findsADestinationByTyping() {
        HomeActivity home = destinationsTab();
        EditText search = home.findViewById(R.id.destination_search_et);
        RecyclerView results = home.findViewById(R.id.search_result_rv);

        search.setText("dj"); // pinyin initials of 东京
        settle();
        // Any text in the box hides the region navigation in favour of the results list.
        assertEquals(View.GONE, home.findViewById(R.id.nav_ll).getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        View tokyo = itemAt(results, 0);
        assertEquals("东京", text(tokyo, R.id.flight_city_airport_item_city_tv));
        assertEquals("城市", text(tokyo, R.id.flight_city_airport_item_end_tv));
        assertEquals("日本", text(tokyo, R.id.flight_city_airport_item_airport_tv));

        // "jp" matches the country itself, labelled 国家, where "dj" matched a city labelled 城市.
        search.setText("jp");
        settle();
        View japan = itemAt(results, 0);
        assertEquals("日本", text(japan, R.id.flight_city_airport_item_city_tv));
        assertEquals("国家", text(japan, R.id.flight_city_airport_item_end_tv));
        // The tap has to land on the row's holder layout, which carries the click listener.
        Intent country = tap(japan.findViewById(R.id.flight_city_airport_view_holder_ll));
        assertOpens(DistrictActivity.class, country);
        assertEquals("JP", country.getStringExtra("cityId"));
        // the tap clears the box, which brings the regions back
        assertEquals("", search.getText().toString());
        // Emptying the box restores the navigation that typing hid.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_ll).getVisibility());
    }
}
