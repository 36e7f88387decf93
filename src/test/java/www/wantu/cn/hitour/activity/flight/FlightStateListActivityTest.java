/*
 * Tests the flight status results list, opened directly with the extras the status search sends,
 * for both a flight-number search and a route search. open() waits until either rows or the empty
 * panel appear, so each test starts from loaded data. rowDate() reads the date of the first loaded
 * row to tell when a new day's data has replaced the old. The follow star on each row is checked
 * against the server through followed(). Those checks include a logged-out tap that asks for login
 * and completes the follow on return, and a follow made on the status screen that is reported back
 * to the list.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import hirondelle.date4j.DateTime;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.fragment.flight.DatePickerFragment;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** Status results by date, and following a flight from its row. */
public class FlightStateListActivityTest extends AppTestBase {

    /** The results screen as the status search opens it. */
    private static FlightStateListActivity open(String flightNo, String from, String to, DateTime day) {
        // A null flight number makes a route search with an empty flight_num; the city names are
        // always 上海 and 北京, whatever codes are passed.
        Intent intent = new Intent().putExtra("is_flight_num_search", flightNo != null)
                .putExtra("flight_num", flightNo == null ? "" : flightNo)
                .putExtra("from_city", from).putExtra("from_city_name", "上海")
                .putExtra("arrival_city", to).putExtra("arrival_city_name", "北京")
                .putExtra("from_date", day.format("YYYY-MM-DD"));
        FlightStateListActivity list = open(FlightStateListActivity.class, intent);
        // Waiting for either outcome lets the helper serve searches that find nothing as well as
        // ones that find rows.
        waitFor(() -> rows(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView rows(FlightStateListActivity list) {
        return list.findViewById(R.id.flight_status_list_rv);
    }

    private static View row(FlightStateListActivity list, int i) {
        return itemAt(rows(list), i);
    }

    private static String star(FlightStateListActivity list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.subscribe_tv)).getText().toString();
    }

    /** How many flights the server holds as followed by the logged-in customer. */
    static int followed() {
        // Calls the flight service directly and blocks for its single response, so the count
        // reflects the server and not the screen.
        return ApiClient.flightService.getSubscribeFlightList(PreferencesHelper.getInstance().getCustomerId(), 8, "", 1)
                .toBlocking().single().data.size();
    }

    private static String date(FlightStateListActivity list) {
        return ((TextView) list.findViewById(R.id.date_tv)).getText().toString();
    }

    private static String rowDate(FlightStateListActivity list) {
        // Reads the activity's data list rather than the views, so the first row's date tells
        // which day's results are loaded.
        return list.dataList.get(0).date;
    }

    @Test
    public void routeResultsMoveByDayButtonsAndTheCalendar() {
        DateTime earliest = DateUtils.getCurrentDate().minusDays(2);
        FlightStateListActivity list = open(null, "SHA", "BJS", earliest);
        assertEquals("上海-北京", ((TextView) list.findViewById(R.id.header_title_tv)).getText().toString());
        assertEquals(3, rows(list).getAdapter().getItemCount());
        assertEquals("MU5101", list.dataList.get(0).flight_no);
        assertEquals(earliest.format("YYYY-MM-DD"), rowDate(list));

        // no day before the earliest one
        list.findViewById(R.id.before_day_ll).performClick();
        settle();
        // The date label is MM-DD, two spaces, then the weekday name from DateUtils.changeWeek.
        assertEquals(earliest.format("MM-DD") + "  " + DateUtils.changeWeek(earliest), date(list));
        list.findViewById(R.id.after_day_ll).performClick();
        DateTime next = earliest.plusDays(1);
        // The next-day button triggers a reload, and waiting on the rows' date makes sure the new
        // day's results have arrived before the label is checked.
        waitFor(() -> rowDate(list).equals(next.format("YYYY-MM-DD")));
        assertEquals(next.format("MM-DD") + "  " + DateUtils.changeWeek(next), date(list));

        list.findViewById(R.id.date_ll).performClick();
        settle();
        DatePickerFragment picker = (DatePickerFragment) list.getSupportFragmentManager().findFragmentById(R.id.date_picker_layout);
        DateTime picked = earliest.plusDays(10);
        // Calling the picker's callback directly reloads for ten days after the earliest day and
        // hides the picker.
        picker.onDayOfMonthSelected(picked, null);
        waitFor(() -> rowDate(list).equals(picked.format("YYYY-MM-DD")));
        assertEquals(View.GONE, list.findViewById(R.id.date_picker_layout).getVisibility());
    }

    @Test
    public void anUnknownFlightShowsTheEmptyPanel() {
        FlightStateListActivity list = open("ZZ999", "", "", DateUtils.getCurrentDate());
        assertEquals(View.VISIBLE, list.findViewById(R.id.error_ll).getVisibility());
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void theStarFollowsAndUnfollowsARow() {
        login();
        FlightStateListActivity list = open(null, "SHA", "BJS", DateUtils.getCurrentDate());
        assertEquals("关注", star(list, 1));
        row(list, 1).findViewById(R.id.watch_ll).performClick();
        waitFor(() -> "已关注该航班".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", star(list, 1));
        // The server then holds exactly one followed flight, showing the tap reached it.
        assertEquals(1, followed());
        // a redraw keeps the server's state, so the next tap unfollows
        rows(list).getAdapter().notifyDataSetChanged();
        settle();
        assertEquals("已关注", star(list, 1));

        row(list, 1).findViewById(R.id.watch_ll).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", star(list, 1));
        assertEquals(0, followed());
    }

    @Test
    public void aStarTappedLoggedOutAsksForLoginThenFollows() {
        FlightStateListActivity list = open(null, "SHA", "BJS", DateUtils.getCurrentDate());
        row(list, 0).findViewById(R.id.watch_ll).performClick();
        settle();
        // Logged out, the tap opens the login dialog and shows no follow toast.
        assertTrue(list.dialogLoginFragment.isAdded() && !list.dialogLoginFragment.isHidden());
        assertEquals(0, ShadowToast.shownToastCount());

        list.dialogLoginFragment.getView().findViewById(R.id.go_other_login_rl).performClick();
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        login();
        // Even with RESULT_CANCELED the follow goes ahead, since the customer is logged in by the
        // time the result arrives; the dialog is then no longer visible.
        shadowOf(list).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> "已关注该航班".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", star(list, 0));
        assertFalse(list.dialogLoginFragment.isVisible());
    }

    @Test
    public void followingOnTheStatusScreenShowsInTheRowOnReturn() {
        login();
        FlightStateListActivity list = open("CA5101", "", "", DateUtils.getCurrentDate());
        row(list, 0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        // The status screen is started with FLIGHT_STATUS_WATCH, and its result, delivered on
        // going back, is what updates that row's star.
        assertEquals(FlightStateListActivity.FLIGHT_STATUS_WATCH, opened.requestCode);
        FlightStatusActivity status = next(FlightStatusActivity.class);
        status.findViewById(R.id.follow_tv).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        status.findViewById(R.id.header_back_icon_white_rl).performClick();
        shadowOf(list).receiveResult(opened.intent, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        settle();
        assertEquals("已关注", star(list, 0));
    }
}
