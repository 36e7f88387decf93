/*
 * Drives the flight status search screen end to end. openSearch reaches the screen through a deep
 * link, the splash screen and the followed-flights list. Each test then fills the form, taps
 * search, and checks both the extras sent to FlightStateListActivity and the results that screen
 * loads. pickAirport runs the airport picker as its own activity and hands its result back by
 * hand, so the form receives the choice through its normal result path. Two tests then build a
 * fresh search screen to check that the last number, day or airports come back from what the
 * earlier search stored.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import hirondelle.date4j.DateTime;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.SplashActivity;
import www.wantu.cn.hitour.fragment.flight.DatePickerFragment;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** Searching flight status by flight number or by route and date. */
public class FlightInformationSearchActivityTest extends AppTestBase {

    /** The search screen as the followed-flights list's "add" button opens it. */
    private static FlightInformationSearchActivity openSearch() {
        PreferencesHelper.getInstance().saveLocationPermissions(false);
        // The deep link goes through the splash screen to the followed-flights list, and next(...)
        // takes the activity that each step started, so the order splash, list, search matters.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hitour://app/flight_dynamic_follow_list"))).setup();
        next(FlightSubscribeListActivity.class).findViewById(R.id.add_watch_flight_info_bt).performClick();
        return next(FlightInformationSearchActivity.class);
    }

    private static String text(FlightInformationSearchActivity search, int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    /**
     * Each tap is followed by settle(), so the test reads the screen only after the tap's effects
     * have been processed.
     */
    private static void click(FlightInformationSearchActivity search, int id) {
        search.findViewById(id).performClick();
        settle();
    }

    /** Picks an airport in the airport picker the screen opens, by typing its name and taking the first hit. */
    private static void pickAirport(FlightInformationSearchActivity search, int side, String name) {
        click(search, side);
        // Takes the picker's launch off the application-wide queue, so later checks of that queue,
        // as in the refusal test, see only what the search itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picker is started for a result, and its intent is used both to build the picker and
        // to deliver the answer back through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        SelectFlightAirportActivity picker = Robolectric.buildActivity(SelectFlightAirportActivity.class, request.intent).setup().get();
        RecyclerView cities = picker.findViewById(R.id.city_list_rv);
        // The city list must have loaded before the name is typed, or the typed text would have
        // nothing to filter; more than one item shows that it has loaded.
        waitFor(() -> cities.getAdapter().getItemCount() > 1);
        ((EditText) picker.findViewById(R.id.search_airport_tv)).setText(name);
        settle();
        RecyclerView hits = picker.findViewById(R.id.airport_list_rv);
        waitFor(() -> hits.getAdapter().getItemCount() > 0);
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed size before position 0 can be found and clicked.
        hits.measure(0, 0);
        hits.layout(0, 0, 1000, 2000);
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the picker's result code and intent back to the search screen as if the picker had
        // finished, which is how the chosen airport reaches the form.
        shadowOf(search).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void aFlightNumberSearchOnAPickedDayOpensItsResultsAndIsRemembered() {
        FlightInformationSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.flight_num_et)).setText("MU5101");
        click(search, R.id.date_layout);
        DatePickerFragment picker = (DatePickerFragment) search.getSupportFragmentManager().findFragmentById(R.id.date_picker_layout);
        DateTime day = DateUtils.getCurrentDate().plusDays(3);
        // The day is chosen by calling the picker's callback directly rather than by tapping a
        // calendar cell.
        picker.onDayOfMonthSelected(day, null);
        settle();
        // M and D in date4j's format are not zero-padded, so March 7 shows as 3月7日.
        assertEquals(day.format("M月D日"), text(search, R.id.single_date_tv));
        click(search, R.id.go_search_flight_fl);
        // peek leaves the intent queued, so next() below can still open the results screen from
        // it.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(sent.getBooleanExtra("is_flight_num_search", false));
        assertEquals("MU5101", sent.getStringExtra("flight_num"));
        assertEquals(day.format("YYYY-MM-DD"), sent.getStringExtra("from_date"));
        FlightStateListActivity results = next(FlightStateListActivity.class);
        assertEquals("MU5101", ((TextView) results.findViewById(R.id.header_title_tv)).getText().toString());
        RecyclerView rows = results.findViewById(R.id.flight_status_list_rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());

        // the next visit starts from the same number and day
        FlightInformationSearchActivity again = Robolectric.buildActivity(FlightInformationSearchActivity.class).setup().get();
        settle();
        assertEquals("MU5101", text(again, R.id.flight_num_et));
        assertEquals(day.format("M月D日"), text(again, R.id.single_date_tv));
    }

    @Test
    public void aRouteSearchSendsThePickedAirportsAndTheNextVisitShowsThem() {
        FlightInformationSearchActivity search = openSearch();
        // Switches the form to route mode, whose defaults are the all-airports entries for SHA and
        // BJS.
        click(search, R.id.flight_dep_arr_rv);
        assertEquals("所有机场 SHA", text(search, R.id.departure_airport_tv));
        assertEquals("所有机场 BJS", text(search, R.id.destination_airport_tv));
        pickAirport(search, R.id.dep_ll, "浦东");
        assertEquals("浦东国际机场 PVG", text(search, R.id.departure_airport_tv));
        click(search, R.id.go_search_flight_fl);
        FlightStateListActivity results = next(FlightStateListActivity.class);
        assertFalse(results.getIntent().getBooleanExtra("is_flight_num_search", true));
        // The picked airport code, not its city code, is sent as from_city, while the results
        // title still names the two cities.
        assertEquals("PVG", results.getIntent().getStringExtra("from_city"));
        assertEquals("BJS", results.getIntent().getStringExtra("arrival_city"));
        assertEquals("上海-北京", ((TextView) results.findViewById(R.id.header_title_tv)).getText().toString());
        RecyclerView rows = results.findViewById(R.id.flight_status_list_rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);

        // the status search keeps its own airports: the single airport picked, not its whole city
        FlightInformationSearchActivity again = Robolectric.buildActivity(FlightInformationSearchActivity.class).setup().get();
        settle();
        click(again, R.id.flight_dep_arr_rv);
        assertEquals("浦东国际机场 PVG", text(again, R.id.departure_airport_tv));
        assertEquals("所有机场 BJS", text(again, R.id.destination_airport_tv));
    }

    @Test
    public void anEmptyNumberOrTheSameCityOnBothEndsIsRefused() {
        FlightInformationSearchActivity search = openSearch();
        // The form starts in flight-number mode with an empty number, so the first tap must be
        // refused and start nothing.
        click(search, R.id.go_search_flight_fl);
        assertEquals("查询航班号不能空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(search, R.id.flight_dep_arr_rv);
        // The airport found for this name lies in the same city as the default destination BJS, so
        // the search is refused with the same-city toast.
        pickAirport(search, R.id.dep_ll, "首都");
        click(search, R.id.go_search_flight_fl);
        assertEquals("出发城市和到达城市不能相同", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
