/*
 * Tests the screen of followed flights, which the splash screen opens for its app link. Flights
 * are followed by calling the flight service directly, then the list is opened and its rows are
 * read back as one string of date headers and flight numbers, so each assertion compares the whole
 * list at once. The first test also opens a card's status screen and unfollows cards one by one,
 * checking that a day's header leaves with its last card. The second starts logged out and checks
 * that the list loads once the login screen hands back its result.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import hirondelle.date4j.DateTime;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.SplashActivity;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** The followed flights, reached by their link, and removing one. */
public class FlightSubscribeListActivityTest extends AppTestBase {

    /**
     * Fixed once when the class loads, so the days followed and the headers expected are all
     * formatted from the same value.
     */
    private static final DateTime TODAY = DateUtils.getCurrentDate();

    private static FlightSubscribeListActivity openList() {
        // Storing the location question as already answered lets the splash screen go straight on
        // to the link, as the splash tests show for a remembered denial.
        PreferencesHelper.getInstance().saveLocationPermissions(false);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hitour://app/flight_dynamic_follow_list"))).setup();
        return next(FlightSubscribeListActivity.class);
    }

    /** Follows a flight as the status screens do. */
    private static void follow(String flightNo, DateTime day) {
        Map<String, Object> form = new HashMap<>();
        form.put("customer_id", PreferencesHelper.getInstance().getCustomerId());
        form.put("flight_no", flightNo);
        form.put("date", day.format("YYYY-MM-DD"));
        // The reply's code must be 200, or the test stops here instead of going on to a list with
        // a flight missing.
        assertEquals(200, ApiClient.flightService.subscribeState(form).toBlocking().single().code);
    }

    private static RecyclerView rows(FlightSubscribeListActivity list) {
        return list.findViewById(R.id.flight_info_list_rv);
    }

    /** What the list shows, row by row: a date header's text or a card's flight number. */
    private static String shown(FlightSubscribeListActivity list) {
        RecyclerView rv = rows(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = itemAt(rv, i);
            TextView date = row.findViewById(R.id.date_tv);
            // Header text is cut to its first ten characters, the YYYY/MM/DD part, and card text
            // loses its first two characters, leaving a flight number such as MU5101. Rows are
            // joined by spaces and the result is trimmed, so an empty list gives "".
            out.append(date != null ? date.getText().toString().substring(0, 10)
                    : ((TextView) row.findViewById(R.id.flight_tv)).getText().toString().substring(2)).append(' ');
        }
        return out.toString().trim();
    }

    private static void unfollow(FlightSubscribeListActivity list, int i) {
        itemAt(rows(list), i).findViewById(R.id.cancel_watch_ll).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next unfollow wait for its own success message instead of
        // passing on this one.
        ShadowToast.reset();
    }

    @Test
    public void followedFlightsGroupByDayOpenTheirStatusAndCanBeRemoved() {
        // Logging in first makes the follows below belong to the customer whose list is then
        // shown.
        login();
        DateTime later = TODAY.plusDays(2);
        follow("CA5101", TODAY);
        follow("CZ5101", later);
        follow("MU5101", TODAY);
        FlightSubscribeListActivity list = openList();
        String today = TODAY.format("YYYY/MM/DD"), day2 = later.format("YYYY/MM/DD");
        // Five rows are two date headers and three cards; within today, MU5101, followed last, is
        // expected above CA5101.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 5);
        assertEquals(today + " MU5101 CA5101 " + day2 + " CZ5101", shown(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.add_flight).getVisibility());

        // Row 2 is the CA5101 card: header, MU5101, then CA5101.
        itemAt(rows(list), 2).findViewById(R.id.item_cv).performClick();
        Intent opened = next(FlightStatusActivity.class).getIntent();
        assertEquals("CA5101", opened.getStringExtra("flight_no"));
        assertEquals(TODAY.format("YYYY-MM-DD"), opened.getStringExtra("flight_date"));

        // a day's header stays while it has a flight, and goes with its last one
        unfollow(list, 2);
        assertEquals(today + " MU5101 " + day2 + " CZ5101", shown(list));
        // With CA5101 gone the rows are header, MU5101, header, CZ5101, so row 3 is the later
        // day's only card, and its header should leave with it.
        unfollow(list, 3);
        assertEquals(today + " MU5101", shown(list));
        unfollow(list, 1);
        assertEquals("", shown(list));
        // With nothing left, the prompt to add a followed flight shows, the add button hides, and
        // the server must report no followed flights either.
        assertEquals(View.VISIBLE, list.findViewById(R.id.add_watch_flight_info).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.add_flight).getVisibility());
        assertEquals(0, FlightStateListActivityTest.followed());
    }

    @Test
    public void loggedOutItOffersLoginAndThenShowsTheFollowedFlights() {
        FlightSubscribeListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.login_tv).getVisibility());
        list.findViewById(R.id.login_tv).performClick();
        settle();
        // The other-login choice starts the login screen for a result with request code 1000.
        list.dialogLoginFragment.getView().findViewById(R.id.go_other_login_rl).performClick();
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1000, login.requestCode);
        login();
        follow("MU5101", TODAY);
        // The follow is made while the login screen is open, and even a cancelled result is
        // expected to reload the list, giving one header and one card.
        shadowOf(list).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.login_tv).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.add_watch_flight_info).getVisibility());
    }
}
