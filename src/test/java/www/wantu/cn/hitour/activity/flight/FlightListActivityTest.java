/*
 * Exercises the flight search results screen by opening it directly with the extras the search
 * form sends. search() builds those extras from city codes, a trip type and day offsets from
 * today. cards() reads each card back as its departure time and price joined by a space, which
 * price() and every order check rely on. openDetail() taps a card and returns the intent the
 * screen starts for a result. The tests cover price and time sorting, date changes, filters, both
 * legs of a round trip, the server's error panels and the prompt to reload stale fares.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.day;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.tap;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.tapDay;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.calendar.DateUtils;

/** The search results, opened with the extras the search form sends. */
public class FlightListActivityTest extends AppTestBase {

    static FlightListActivity search(String from, String to, String trip, boolean domestic, int days, int retDays) {
        // The code and the display-name extras both get the same code; the trip type is the string
        // "1" for one way, and the round-trip test passes "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("from_city", from).putExtra("from_city_name", from).putExtra("trip_type", trip)
                .putExtra("arrival_city", to).putExtra("arrival_city_name", to).putExtra("is_domestic", domestic)
                .putExtra("from_date", day(days, "YYYY-MM-DD")).putExtra("ret_date", day(retDays, "YYYY-MM-DD"));
        return open(FlightListActivity.class, intent);
    }

    /** Each card's departure time and price, top to bottom. */
    static List<String> cards(FlightListActivity a, int list) {
        RecyclerView rv = a.findViewById(list);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View card = itemAt(rv, i);
            cards.add(((TextView) card.findViewById(R.id.dep_time_tv)).getText() + " " + ((TextView) card.findViewById(R.id.flight_price_tv)).getText());
        }
        return cards;
    }

    static int price(String card) {
        // Skips the five-character HH:MM time and the space that cards() puts before the price, so
        // a card read as "07:10 680" gives 680; the price text must be digits only for parseInt to
        // succeed.
        return Integer.parseInt(card.substring(6));
    }

    /** Taps a card and returns the detail page it asks for. */
    static Intent openDetail(FlightListActivity a, int list, int card) {
        tap(itemAt((RecyclerView) a.findViewById(list), card));
        // The detail page is started for a result, so its intent is read from the activity's own
        // for-result queue.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static void filterRow(FlightListActivity a, int row) {
        // Taps the clickable layout inside the row, not the row view itself, to toggle that filter
        // option.
        tap(itemAt((RecyclerView) a.findViewById(R.id.filter_rv), row).findViewById(R.id.flight_filter_view_holder_ll));
    }

    @Test
    public void showsTheFaresCheapestFirstAndOpensADetail() {
        FlightListActivity a = search("SHA", "BJS", "1", true, 1, 2);
        assertEquals("SHA — BJS", text(a, R.id.list_title));
        List<String> cards = cards(a, R.id.flight_list_rv);
        assertEquals(3, cards.size());
        // With no sort tapped yet, the fares arrive cheapest first.
        assertTrue(price(cards.get(0)) <= price(cards.get(1)) && price(cards.get(1)) <= price(cards.get(2)));

        Intent detail = openDetail(a, R.id.flight_list_rv, 0);
        assertEquals(FlightDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Domestic routings start with "D." followed by the departure day as YYYYMMDD.
        assertTrue(detail.getStringExtra("routing_id").startsWith("D." + day(1, "YYYYMMDD") + "."));
        // tour_date_start joins the search day with the card's first five characters, its HH:MM,
        // plus ":00", so a 07:10 card gives "<day> 07:10:00".
        assertEquals(day(1, "YYYY-MM-DD") + " " + cards.get(0).substring(0, 5) + ":00", detail.getStringExtra("tour_date_start"));
        assertTrue(detail.getBooleanExtra("flight_detail_from_list", false));
    }

    @Test
    public void changesTheDateFromTheStripOrTheCalendar() {
        FlightListActivity a = search("SHA", "BJS", "1", true, 1, 2);
        // Position 3 of the date strip should stand for three days from today, which the routing
        // date checked after the tap confirms.
        View third = itemAt((RecyclerView) a.findViewById(R.id.recycler_view), 3);
        assertTrue(((TextView) third.findViewById(R.id.cheap_price)).getText().toString().startsWith("¥ "));
        tap(third.findViewById(R.id.date_layout));
        settle();
        assertTrue(openDetail(a, R.id.flight_list_rv, 0).getStringExtra("routing_id").startsWith("D." + day(3, "YYYYMMDD")));

        // The header's own date_layout opens the full calendar; picking a day must both close it
        // (pickerView gone) and reload the list for that day.
        tap(a.findViewById(R.id.flight_list_header).findViewById(R.id.date_layout));
        tapDay(a, DateUtils.getCurrentDate().plusDays(6));
        settle();
        assertNull(a.findViewById(R.id.pickerView));
        assertTrue(openDetail(a, R.id.flight_list_rv, 0).getStringExtra("routing_id").startsWith("D." + day(6, "YYYYMMDD")));
    }

    @Test
    public void sortsByPriceAndByDepartureTime() {
        FlightListActivity a = search("SHA", "BJS", "1", true, 1, 2);
        // The first tap on the price sort flips the default low-to-high order to high-to-low.
        tap(a.findViewById(R.id.price_sort_ll));
        assertEquals("价格从高-低", text(a, R.id.price_sort_tv));
        List<String> cards = cards(a, R.id.flight_list_rv);
        assertTrue(price(cards.get(0)) >= price(cards.get(1)) && price(cards.get(1)) >= price(cards.get(2)));
        tap(a.findViewById(R.id.time_sort_ll));
        assertEquals("出发从早-晚", text(a, R.id.time_sort_tv));
        cards = cards(a, R.id.flight_list_rv);
        // Sorting by time orders the three flights 07:10, 09:40, 12:10, and a second tap on the
        // time sort reverses that, putting 12:10 first.
        assertTrue(cards.get(0).startsWith("07:10") && cards.get(1).startsWith("09:40") && cards.get(2).startsWith("12:10"));
        tap(a.findViewById(R.id.time_sort_ll));
        assertTrue(cards(a, R.id.flight_list_rv).get(0).startsWith("12:10"));
    }

    @Test
    public void filtersByAirlineAndCabinAndShowsWhenNothingIsLeft() {
        FlightListActivity a = search("SHA", "BJS", "1", true, 1, 2);
        tap(a.findViewById(R.id.filter_ll));
        tap(a.findViewById(R.id.flight_airline_rl));
        // Row 1 of the airline list leaves one flight.
        filterRow(a, 1);
        tap(a.findViewById(R.id.search_filter_flight_tv));
        assertEquals(1, cards(a, R.id.flight_list_rv).size());
        assertTrue(a.findViewById(R.id.filter_tv_1).isSelected());

        tap(a.findViewById(R.id.filter_ll));
        tap(a.findViewById(R.id.flight_class_type_rl));
        // Adding row 1 of the cabin list leaves none, which must show the filter error panel
        // rather than just an empty list.
        filterRow(a, 1);
        tap(a.findViewById(R.id.search_filter_flight_tv));
        assertEquals(0, cards(a, R.id.flight_list_rv).size());
        assertTrue(a.findViewById(R.id.filter_error_fl).isShown());

        tap(a.findViewById(R.id.filter_ll));
        // Reset clears both filters, and tapping search applies the cleared state, which brings
        // back all three cards.
        tap(a.findViewById(R.id.reset_tv));
        tap(a.findViewById(R.id.search_filter_flight_tv));
        List<String> cards = cards(a, R.id.flight_list_rv);
        assertEquals(3, cards.size());
        // still in the order the sort bar shows, price low to high
        assertTrue(cards.toString(), price(cards.get(0)) <= price(cards.get(1)) && price(cards.get(1)) <= price(cards.get(2)));

        // abroad, the switch keeps the direct flights only
        FlightListActivity abroad = search("SHA", "TYO", "1", false, 1, 2);
        int all = cards(abroad, R.id.flight_list_rv).size();
        tap(abroad.findViewById(R.id.filter_ll));
        assertEquals("仅看直飞", text(abroad, R.id.crow_flight_tv));
        // Abroad, the filter panel offers the direct-only switch, and exactly one of the returned
        // flights is not direct.
        tap(abroad.findViewById(R.id.select_crow_flight_switch_view));
        tap(abroad.findViewById(R.id.search_filter_flight_tv));
        assertEquals(all - 1, cards(abroad, R.id.flight_list_rv).size());
    }

    @Test
    public void picksTheReturnFlightOfARoundTrip() {
        FlightListActivity a = search("SHA", "BJS", "2", true, 1, 4);
        // On a domestic round trip, tapping an outbound card goes straight to the return list,
        // whose title prefix changes.
        tap(itemAt((RecyclerView) a.findViewById(R.id.flight_list_rv), 0));
        assertTrue(text(a, R.id.list_title).startsWith("返程"));
        // the return list has its own sort and filter
        tap(a.findViewById(R.id.back_price_sort_ll));
        List<String> back = cards(a, R.id.back_flight_list_rv);
        assertTrue(price(back.get(0)) >= price(back.get(back.size() - 1)));
        View backFilter = a.findViewById(R.id.flight_back_filter_layout_fragment_container);
        tap(a.findViewById(R.id.back_filter_ll));
        tap(backFilter.findViewById(R.id.flight_airline_rl));
        tap(itemAt((RecyclerView) backFilter.findViewById(R.id.filter_rv), 1).findViewById(R.id.flight_filter_view_holder_ll));
        tap(backFilter.findViewById(R.id.search_filter_flight_tv));
        assertEquals(1, cards(a, R.id.back_flight_list_rv).size());
        // A domestic round trip hands the detail two routings, one for each leg, each starting
        // with its own day.
        Intent detail = openDetail(a, R.id.back_flight_list_rv, 0);
        assertTrue(detail.getStringExtra("from_routing_id").startsWith("D." + day(1, "YYYYMMDD")));
        assertTrue(detail.getStringExtra("ret_routing_id").startsWith("D." + day(4, "YYYYMMDD")));
        // Back from the return list shows the outbound list again instead of leaving the screen.
        a.onBackPressed();
        settle();
        assertTrue(text(a, R.id.list_title).startsWith("去程"));
        assertTrue(a.findViewById(R.id.flight_list_rv).isShown());
        // the next return list starts from low to high again, so one tap sorts it high to low
        tap(itemAt((RecyclerView) a.findViewById(R.id.flight_list_rv), 0));
        tap(a.findViewById(R.id.back_price_sort_ll));
        back = cards(a, R.id.back_flight_list_rv);
        assertTrue(back.size() > 1 && price(back.get(0)) > price(back.get(back.size() - 1)));

        FlightListActivity abroad = search("SHA", "TYO", "2", false, 1, 5);
        RecyclerView outbound = abroad.findViewById(R.id.flight_list_rv);
        // Abroad, the first tap only opens the card, and its select_tv button picks it; the detail
        // then gets a single routing_id that holds both days.
        tap(itemAt(outbound, 0));
        tap(itemAt(outbound, 0).findViewById(R.id.select_tv));
        assertEquals("返程： TYO — SHA", text(abroad, R.id.list_title));
        tap(itemAt((RecyclerView) abroad.findViewById(R.id.back_flight_list_rv), 0).findViewById(R.id.select_tv));
        String routing = shadowOf(abroad).getNextStartedActivityForResult().intent.getStringExtra("routing_id");
        assertTrue(routing.startsWith("I." + day(1, "YYYYMMDD")) && routing.contains("." + day(5, "YYYYMMDD") + "."));
    }

    @Test
    public void theServersRefusalsShowTheirMessageAndButton() {
        // no flights from Chengdu abroad: the button searches again from the nearest gateway
        FlightListActivity a = search("CTU", "TYO", "1", false, 1, 2);
        assertTrue(a.findViewById(R.id.error_fl).isShown());
        assertEquals("暂无成都出发的航班", text(a, R.id.error_msg_tv));
        assertEquals("从广州出发", text(a, R.id.error_button_tv));
        tap(a.findViewById(R.id.error_button_tv));
        settle();
        assertEquals("广州 — 东京", text(a, R.id.list_title));
        assertTrue(cards(a, R.id.flight_list_rv).size() > 0);

        // a day without flights: the button searches the next day that has some
        int d = 1;
        // date4j numbers weekdays from 1 for Sunday to 7 for Saturday, so the loop stops at the
        // first day from tomorrow that falls on a Tuesday, Thursday or Saturday. For example, if
        // tomorrow is Monday (2), it moves on to Tuesday (3), giving d = 2, and day d + 1 is a
        // flown Wednesday (4).
        while (DateUtils.getCurrentDate().plusDays(d).getWeekDay() % 2 == 0 || DateUtils.getCurrentDate().plusDays(d).getWeekDay() == 1) {
            d++; // Phuket is flown on Sundays (1), Mondays (2), Wednesdays (4) and Fridays (6)
        }
        FlightListActivity b = search("SHA", "HKT", "1", false, d, d + 1);
        // The error text names the following day as the nearest date with flights, and its button
        // searches that day.
        assertTrue(text(b, R.id.error_msg_tv).contains("最近可选日期 " + day(d + 1, "YYYY-MM-DD")));
        tap(b.findViewById(R.id.error_button_tv));
        settle();
        assertTrue(openDetail(b, R.id.flight_list_rv, 0).getStringExtra("routing_id").startsWith("I." + day(d + 1, "YYYYMMDD")));

        // the same city: the button goes back to change the search
        FlightListActivity c = search("SHA", "SHA", "1", true, 1, 2);
        assertEquals("出发城市和到达城市不能相同", text(c, R.id.error_msg_tv));
        tap(c.findViewById(R.id.error_button_tv));
        // On a same-city error, the button just closes the results screen.
        assertTrue(c.isFinishing());
    }

    @Test
    public void offersToReloadStaleFaresAfterFiveMinutes() {
        TestScheduler clock = new TestScheduler();
        // The test relies on the five-minute timer running on RxJava's computation scheduler; this
        // hook replaces that scheduler with a TestScheduler, so advanceTimeBy fires the timer at
        // once.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            FlightListActivity a = search("SHA", "BJS", "1", true, 1, 2);
            // A filter is applied first, so the reload can be seen to bring back the full,
            // unfiltered list of three.
            tap(a.findViewById(R.id.filter_ll));
            tap(a.findViewById(R.id.flight_airline_rl));
            filterRow(a, 1);
            tap(a.findViewById(R.id.search_filter_flight_tv));
            assertEquals(1, cards(a, R.id.flight_list_rv).size());

            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            settle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
            settle();
            assertEquals(3, cards(a, R.id.flight_list_rv).size());
        } finally {
            // Restores the real schedulers even if an assertion fails, so later tests are not left
            // on the test clock.
            RxJavaHooks.reset();
        }
    }
}
