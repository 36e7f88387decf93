/*
 * Tests the city and airport picker opened from the departure and arrival rows of the search form.
 * openPicker taps a row and returns the picker once its city list has loaded, and tapCity finds a
 * row by its city text. answer hands the finished picker's result code and intent back to the
 * form, as the system would. The first test picks from the domestic and international lists and by
 * search, swaps the two ends and checks that a new form starts from the swapped choice. The second
 * checks the history row's size after six picks.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.openForm;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.tap;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;

/** Picking the departure or arrival city or airport for the search form. */
public class SelectFlightAirportActivityTest extends AppTestBase {

    private SelectFlightAirportActivity openPicker(FlightActivity form, int row) {
        tap(form.findViewById(row));
        SelectFlightAirportActivity picker = next(SelectFlightAirportActivity.class);
        RecyclerView cities = picker.findViewById(R.id.city_list_rv);
        // More than one row is taken to mean the server's cities are in.
        waitFor(() -> cities.getAdapter().getItemCount() > 1);
        settle(); // the server's list is stored on the phone for searching
        return picker;
    }

    /** The row of list showing city, tapped as the user would. */
    private void tapCity(RecyclerView list, String city) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = itemAt(list, i);
            TextView name = row.findViewById(R.id.flight_city_airport_item_city_tv);
            if (name != null && city.equals(name.getText().toString())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError(city + " not listed");
    }

    /** Hands the closed picker's answer to the form, as Android does. */
    private void answer(FlightActivity form, SelectFlightAirportActivity picker) {
        assertTrue(picker.isFinishing());
        // The form must have started the picker for a result; that request is paired with the
        // picker's result.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** The letters the index strip draws when the screen draws it. */
    private static String drawnIndex(SelectFlightAirportActivity picker) {
        // The strip is the index view's parent. The bitmap is made at the strip's laid-out width
        // and height, since createBitmap rejects a zero size.
        View strip = (View) picker.findViewById(R.id.city_list_index_view).getParent();
        Canvas canvas = new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888));
        strip.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder letters = new StringBuilder();
        // ShadowCanvas records each drawn text; only text painted in #3183A1 is collected, and
        // text in any other colour is skipped.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            if (shadow.getDrawnTextEvent(i).paint.getColor() == Color.parseColor("#3183A1")) {
                letters.append(shadow.getDrawnTextEvent(i).text);
            }
        }
        return letters.toString();
    }

    private void searchAndPick(FlightActivity form, int row, String words, String city) {
        SelectFlightAirportActivity picker = openPicker(form, row);
        ((EditText) picker.findViewById(R.id.search_airport_tv)).setText(words);
        // Typing fills the search results list, airport_list_rv; settle lets it fill before the
        // row is looked for.
        settle();
        tapCity((RecyclerView) picker.findViewById(R.id.airport_list_rv), city);
        answer(form, picker);
    }

    @Test
    public void picksACityFromTheListsAndAnAirportByNameThenSwapsThem() {
        FlightActivity form = openForm(new Intent());
        SelectFlightAirportActivity picker = openPicker(form, R.id.dep_ll);
        assertEquals("您从哪里出发？", text(picker, R.id.select_airport_title));
        // The index strip must draw an S among its letters.
        assertTrue(drawnIndex(picker).contains("S"));
        TabLayout tabs = picker.findViewById(R.id.domestic_international_tabLayout);
        // Tab 1 switches to the international cities, where 东京 is listed.
        tabs.getTabAt(1).select();
        settle();
        tapCity((RecyclerView) picker.findViewById(R.id.city_list_rv), "东京");
        answer(form, picker);
        assertEquals("东京", text(form, R.id.departure_city_tv));
        // Picking a city rather than one airport gives 所有机场 (all airports) with the city code.
        assertEquals("所有机场 TYO", text(form, R.id.departure_airport_tv));

        picker = openPicker(form, R.id.dep_ll);
        tapCity((RecyclerView) picker.findViewById(R.id.city_list_rv), "广州");
        answer(form, picker);
        assertEquals("广州", text(form, R.id.departure_city_tv));
        // 广州 fills in its airport name and code.
        assertEquals("白云国际机场 CAN", text(form, R.id.departure_airport_tv));

        // A search for 浦东 lists the 上海 row, and picking it sets the 浦东 airport rather than all of
        // 上海.
        searchAndPick(form, R.id.des_ll, "浦东", "上海");
        assertEquals("上海", text(form, R.id.destination_city_tv));
        assertEquals("浦东国际机场 PVG", text(form, R.id.destination_airport_tv));

        tap(form.findViewById(R.id.exchange_dep_dis_fl));
        assertEquals("上海", text(form, R.id.departure_city_tv));
        assertEquals("广州", text(form, R.id.destination_city_tv));
        // A fresh form opens with the swapped ends, so the choice is stored and not only held by
        // the first form.
        FlightActivity again = openForm(new Intent());
        assertEquals("浦东国际机场 PVG", text(again, R.id.departure_airport_tv));
        assertEquals("广州", text(again, R.id.destination_city_tv));
    }

    @Test
    public void theHistoryRowKeepsTheFiveLatestCities() {
        FlightActivity form = openForm(new Intent());
        // Each pick searches by airport code and taps the city that comes up; six picks are one
        // more than the history row is expected to show.
        String[][] picks = {{"CAN", "广州"}, {"SZX", "深圳"}, {"CTU", "成都"}, {"HGH", "杭州"}, {"XIY", "西安"}, {"KMG", "昆明"}};
        for (String[] pick : picks) {
            searchAndPick(form, R.id.dep_ll, pick[0], pick[1]);
        }
        SelectFlightAirportActivity picker = openPicker(form, R.id.dep_ll);
        RecyclerView cities = picker.findViewById(R.id.city_list_rv);
        // Row 1 is the history header, row 2 the history grid and row 3 the popular cities header.
        assertEquals("历史选择", ((TextView) itemAt(cities, 1).findViewById(R.id.flight_index_item_tv)).getText().toString());
        RecyclerView history = itemAt(cities, 2).findViewById(R.id.flight_history_hot_city_rv);
        assertEquals(5, history.getAdapter().getItemCount());
        assertEquals("热门城市", ((TextView) itemAt(cities, 3).findViewById(R.id.flight_index_item_tv)).getText().toString());
    }
}
