/*
 * Tests the flight status screen reached through its deep link. openStatus() follows that link
 * from the splash screen and waits until the status list has rows. The screen's content is
 * compared with what the flight service returns for the same flight and day. The follow state is
 * checked across the top follow button, the header bell and the unfollow button in the last row,
 * which switch together. Sharing is tested by registering an SMS app with the package manager, so
 * that one share target resolves and another does not.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.SplashActivity;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** On the status screen: live status, following, notifications and sharing. */
public class FlightStatusActivityTest extends AppTestBase {

    /**
     * Computed once when the class loads, and used both in the deep link and in the share link the
     * test expects.
     */
    private static final String TODAY = DateUtils.getCurrentDate().format("YYYY-MM-DD");

    /** A flight's status screen as its link opens it. */
    private static FlightStatusActivity openStatus(String flightNo) {
        PreferencesHelper.getInstance().saveLocationPermissions(false);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("hitour://app/flight_dynamic_detail?flight_no=" + flightNo + "&date=" + TODAY))).setup();
        FlightStatusActivity status = next(FlightStatusActivity.class);
        waitFor(() -> list(status).getAdapter().getItemCount() > 0);
        return status;
    }

    private static RecyclerView list(FlightStatusActivity status) {
        return status.findViewById(R.id.flight_status_rv);
    }

    private static View row(FlightStatusActivity status, int i) {
        return itemAt(list(status), i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tapAndWait(View view, String toast) {
        view.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheLiveStatusWithThePrecedingFlight() {
        // The expected values are fetched straight from the flight service for the same number and
        // day, so the test does not hard-code status text.
        FlightStateData expected = ApiClient.flightService.getFlightState("", null, "CZ5101", TODAY, null, null)
                .toBlocking().single().data.get(0);
        FlightStatusActivity status = openStatus("CZ5101");
        // The list settles at four rows: row 1 holds the flight details, row 2 the preceding
        // flight and row 3 the unfollow button.
        waitFor(() -> list(status).getAdapter().getItemCount() == 4);
        assertEquals(expected.flight_state, text(status.getWindow().getDecorView(), R.id.status_tv));
        assertEquals(expected.flight_tip, text(status.getWindow().getDecorView(), R.id.status_time_tv));
        View info = row(status, 1);
        assertEquals("CZ5101", text(info, R.id.flight_no_tv));
        assertEquals(expected.checkin_table, text(info, R.id.flight_check_in_table_tv));
        assertEquals(expected.board_gate, text(info, R.id.board_gate_tv));
        View previous = row(status, 2);
        assertEquals(expected.pre_flight_no, text(previous, R.id.pre_flight_no_tv));
        assertEquals("上海", text(previous, R.id.arr_city_tv));
        // not followed: the follow button shows, the bell and the bottom unfollow do not
        assertEquals(View.VISIBLE, status.followFl.getVisibility());
        assertEquals(View.GONE, status.headerNotificationIconRl.getVisibility());
        assertEquals(View.GONE, row(status, 3).findViewById(R.id.cancel_follow_tv).getVisibility());
    }

    @Test
    public void followThenUnfollowFromTheBottomRow() {
        login();
        FlightStatusActivity status = openStatus("MU5101");
        tapAndWait(status.findViewById(R.id.follow_tv), "关注成功");
        assertEquals(View.GONE, status.followFl.getVisibility());
        assertEquals(View.VISIBLE, status.headerNotificationIconRl.getVisibility());
        // The unfollow button sits in whatever row is last, so it is found through the adapter's
        // count rather than a fixed index.
        View unfollow = row(status, list(status).getAdapter().getItemCount() - 1).findViewById(R.id.cancel_follow_tv);
        assertEquals(View.VISIBLE, unfollow.getVisibility());
        // followed() is borrowed from FlightStateListActivityTest to read the count from the
        // server.
        assertEquals(1, FlightStateListActivityTest.followed());

        tapAndWait(unfollow, "取消关注成功");
        assertEquals(View.VISIBLE, status.followFl.getVisibility());
        assertEquals(View.GONE, status.headerNotificationIconRl.getVisibility());
        assertEquals(0, FlightStateListActivityTest.followed());
    }

    @Test
    public void followingLoggedOutAsksForLoginAndFollowsOnceAfterIt() {
        FlightStatusActivity status = openStatus("MU5101");
        status.findViewById(R.id.follow_tv).performClick();
        settle();
        assertTrue(status.dialogLoginFragment.isAdded() && !status.dialogLoginFragment.isHidden());
        status.dialogLoginFragment.getView().findViewById(R.id.go_other_login_rl).performClick();
        ShadowActivity.IntentForResult login = shadowOf(status).getNextStartedActivityForResult();
        // The login screen is started for a result with FLIGHT_STATUS_LOGIN as its request code.
        assertEquals(FlightStatusActivity.FLIGHT_STATUS_LOGIN, login.requestCode);
        login();
        shadowOf(status).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The extra settle gives any second follow a chance to run, so exactly one toast shows the
        // follow happened only once.
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, status.headerNotificationIconRl.getVisibility());
    }

    @Test
    public void theBellListsTheFlightsStatusChanges() {
        login();
        FlightStatusActivity status = openStatus("MU5101");
        tapAndWait(status.findViewById(R.id.follow_tv), "关注成功");
        status.headerNotificationIconRl.performClick();
        NotificationListActivity notes = next(NotificationListActivity.class);
        // The bell passes the flight number on to the notification list.
        assertEquals("MU5101", notes.getIntent().getStringExtra("flight_no"));
        RecyclerView rv = notes.findViewById(R.id.notification_rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("航班计划", text(itemAt(rv, 0), R.id.hint_tv));
    }

    @Test
    public void sharingSendsTheStatusLinkOrSaysItFailed() {
        FlightStatusActivity status = openStatus("MU5101");
        // Registers an app for smsto:, so the share dialog's SMS entry has something to start;
        // nothing is registered for the entry at position 3, so that share must fail.
        ResolveInfo sms = new ResolveInfo();
        sms.activityInfo = new ActivityInfo();
        sms.activityInfo.packageName = "com.example.sms";
        sms.activityInfo.name = "Composer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), sms);

        status.findViewById(R.id.header_share_icon_white_rl).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(6); // 短信
        Intent composer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The SMS body carries the status link, built from the server's base URL, the flight
        // number and today's date.
        assertTrue(composer.getStringExtra("sms_body").contains(server.baseUrl() + "m/flight_status/MU5101/" + TODAY));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Lets the first share finish before the share dialog is opened again.
        settle();
        status.findViewById(R.id.header_share_icon_white_rl).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(3); // QQ, not installed
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
