/*
 * Drives the resort hub under Robolectric: the new-seasons page and the experience list, each
 * opening its detail screen, the new-tab badge, a rebuild of the activity, a failed load with
 * reload, and the phone-service row's call permission. openHub opens the hub and waits for its
 * loading fragment to be GONE. list finds the attached fragment of a given class and returns its
 * trip_rv, and HoshinoDetailActivityTest also uses both helpers. The failure test stops the shared
 * backend and starts it again on the same port, so the app keeps reaching it at the same address.
 */
package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.xingye.NewTripFragment;
import www.wantu.cn.hitour.fragment.xingye.TripListFragment;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** The resort hub: the latest seasons and the experience lists, each opening its detail. */
public class HoshinoListActivityTest extends AppTestBase {

    static HoshinoListActivity openHub() {
        HoshinoListActivity hub = open(HoshinoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), HoshinoListActivity.class));
        // Callers get the hub only after the loading fragment's view is GONE, so both pages have
        // their lists.
        waitFor(() -> hub.loadingFragment.getView().getVisibility() == View.GONE);
        return hub;
    }

    static RecyclerView list(HoshinoListActivity hub, Class<?> page) {
        // Searches the fragments attached to the support manager. If no fragment of that class is
        // attached, the AssertionError gives its simple name.
        for (android.support.v4.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.trip_rv);
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    @Test
    public void aSeasonOpensItsDetailAndATourGroupItsTravelList() {
        HoshinoListActivity hub = openHub();
        RecyclerView seasons = list(hub, NewTripFragment.class);
        assertEquals(4, seasons.getAdapter().getItemCount()); // two seasons, the service row, the partners
        itemAt(seasons, 1).performClick();
        HoshinoDetailActivity detail = next(HoshinoDetailActivity.class);
        // The second season is passed with group id "22" and a two-element list under
        // "Hoshino_detail".
        assertEquals("22", detail.getIntent().getStringExtra("group_id"));
        assertEquals(2, ((List<?>) detail.getIntent().getSerializableExtra("Hoshino_detail")).size());

        TabLayout tabs = hub.findViewById(R.id.tab_tl);
        View badge = tabs.getTabAt(1).getCustomView().findViewById(R.id.tag_tv);
        // Tab 1's badge shows until the tab is selected. Selecting hides it and records "1111" in
        // the stored clicked set.
        assertEquals(View.VISIBLE, badge.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(PreferencesHelper.getInstance().getClicked().contains("1111"));
        RecyclerView groups = list(hub, TripListFragment.class);
        View cell = itemAt(groups, 0);
        // The first tour-group cell is Karuizawa ("轻井泽") and opens its travel list with group id
        // "11".
        assertEquals("轻井泽", ((TextView) cell.findViewById(R.id.city_tv)).getText().toString());
        cell.performClick();
        TravelListActivity travel = next(TravelListActivity.class);
        assertEquals("11", travel.getIntent().getStringExtra("group_id"));
    }

    @Test
    public void theRebuiltPagesShowTheSeasonsAgainAfterARotation() {
        ActivityController<HoshinoListActivity> controller = Robolectric.buildActivity(HoshinoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HoshinoListActivity.class)).setup();
        settle();
        // recreate rebuilds the activity as a rotation would, and the new instance must load its
        // four season rows again. It must not start any other screen while doing so.
        HoshinoListActivity hub = controller.recreate().get();
        waitFor(() -> hub.loadingFragment.getView().getVisibility() == View.GONE);
        assertEquals(4, list(hub, NewTripFragment.class).getAdapter().getItemCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadOffersReloadAndThePhoneServiceAsksForTheCallPermission() throws Exception {
        // The port is kept before stopping, so the restarted server is found where the app already
        // points.
        int port = server.port();
        server.stop();
        HoshinoListActivity hub = open(HoshinoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), HoshinoListActivity.class));
        View failed = hub.findViewById(R.id.failed_ll);
        // With the backend down the failure block is visible. Tapping reloading_tv after the
        // restart loads all four rows and hides the loading fragment.
        assertEquals(View.VISIBLE, failed.getVisibility());
        server = BackendServer.start(port);
        hub.findViewById(R.id.reloading_tv).performClick();
        waitFor(() -> list(hub, NewTripFragment.class).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, hub.loadingFragment.getView().getVisibility());

        View phone = itemAt(list(hub, NewTripFragment.class), 2).findViewById(R.id.phone_service_ll);
        phone.performClick();
        // The first tap only requests CALL_PHONE. The permission is granted before the second tap,
        // which shows the number chooser.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the first entry starts an ACTION_CALL intent for that number.
        chooser.getListView().performItemClick(null, 0, 0);
        Intent call = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
