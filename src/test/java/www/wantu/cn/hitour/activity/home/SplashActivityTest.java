/*
 * Tests the splash screen: a launcher start that asks for location and opens home, a denial being
 * remembered, the upgrade offer when the installed version is older than the server's, and the
 * routing of app links. Each launch builds a new SplashActivity, and next picks up the screen it
 * started. follow stores the location question as answered so a link is routed at once, then
 * returns the next started intent, which assertOpens checks by class name. Links the app cannot
 * route land on home, marked as coming from the splash screen.
 */
package www.wantu.cn.hitour.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.flight.FlightStatusActivity;
import www.wantu.cn.hitour.activity.flight.FlightSubscribeListActivity;
import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class SplashActivityTest extends AppTestBase {

    private static void launch() {
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    @Test
    public void launcherAsksForLocationThenOpensHomeWithItsFeed() {
        launch();
        answerPermissions(true);
        HomeActivity home = next(HomeActivity.class);
        // The home screen shows four tabs.
        assertEquals(4, home.homeTl.getTabCount());
        // header, banners, shortcut tiles, three product groups, new-user gift, hot destinations, bottom
        RecyclerView feed = home.findViewById(R.id.discovery_rv);
        assertEquals(9, feed.getAdapter().getItemCount());
        // the server's version is the installed one: no upgrade offered
        assertNull(ShadowDialog.getLatestDialog());

        // back closes the home pop-up first, then asks for a second press, which leaves
        assertEquals(View.VISIBLE, home.popupCl.getVisibility());
        // The first back press only closes the pop-up, with no toast.
        home.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The third press, after the exit hint, finishes the home screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aDenialIsRememberedAndLaterStartsSkipTheAsk() {
        launch();
        answerPermissions(false);
        next(HomeActivity.class);
        // The denial is kept in preferences for later starts.
        assertFalse(PreferencesHelper.getInstance().getLocationPermissions());
        launch();
        next(HomeActivity.class); // fails if the permission dialog came up again
    }

    @Test
    public void anOlderInstalledVersionIsOfferedTheUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed version name becomes 0.9, so the server's version is the newer one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // With location already answered, the latest dialog is the upgrade offer.
        PreferencesHelper.getInstance().saveLocationPermissions(false);
        launch();
        next(HomeActivity.class);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity()); // nothing opens before the user answers
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Declining opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // the next start neither asks again nor opens the page
        launch();
        next(HomeActivity.class);
        // The latest dialog is still the declined one, no longer showing, so no new offer came up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // asked again, 更新 opens the download page
        PreferencesHelper.getInstance().saveLastPromptVersion("0.9");
        // Storing 0.9 as the last prompted version brings the offer back on this launch.
        launch();
        next(HomeActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upgrade.getAction());
        // The download page is the server's base URL plus download/app.apk, opened with a VIEW
        // intent.
        assertEquals(server.baseUrl() + "download/app.apk", upgrade.getDataString());
    }

    /** Opens the link as the system hands it to the app, and returns the screen the app started. */
    private static Intent follow(String link) {
        PreferencesHelper.getInstance().saveLocationPermissions(false);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        // settle lets the splash screen finish routing before the started intent is read.
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        Intent product = follow("hitour://app/product?product_id=1004");
        assertOpens(ProductActivity.class, product);
        assertEquals("1004", product.getStringExtra("product_id"));
        Intent pass = follow("hitour://app/pass?pass_id=3001");
        assertOpens(PassDetailActivity.class, pass);
        assertEquals("3001", pass.getStringExtra("pass_id"));
        // category_id 4 opens the category screen by type_id and 11 by dep_area_id; 7 is among the
        // links below that land on home.
        Intent local = follow("hitour://app/category?category_id=4");
        assertOpens(CategoryActivity.class, local);
        assertEquals("type_id", local.getStringExtra("type"));
        Intent around = follow("hitour://app/category?category_id=11");
        assertOpens(CategoryActivity.class, around);
        assertEquals("dep_area_id", around.getStringExtra("type"));
        // The dest code is passed on as the cityId extra.
        Intent dest = follow("hitour://app/dest?dest_code=TYO");
        assertOpens(DistrictActivity.class, dest);
        assertEquals("TYO", dest.getStringExtra("cityId"));
        assertOpens(PassActivity.class, follow("hitour://app/pass_list"));
        assertOpens(FlightSubscribeListActivity.class, follow("hitour://app/flight_dynamic_follow_list"));
        // The date is passed on as the flight_date extra.
        Intent status = follow("hitour://app/flight_dynamic_detail?flight_no=MU5101&date=2030-01-02&departure=SHA&arrival=PEK");
        assertOpens(FlightStatusActivity.class, status);
        assertEquals("MU5101", status.getStringExtra("flight_no"));
        assertEquals("2030-01-02", status.getStringExtra("flight_date"));
    }

    @Test
    public void foreignMissingOrUnknownLinksLandOnHome() {
        // A link on another scheme, a product link without its id, an unlisted category and an
        // unknown path each land on home.
        for (String link : new String[]{"https://example.com/product?product_id=1004", "hitour://app/product",
                "hitour://app/category?category_id=7", "hitour://app/theme?id=1"}) {
            Intent intent = follow(link);
            assertOpens(HomeActivity.class, intent);
            assertEquals("splashActivity", intent.getStringExtra("fromSplashActivity"));
        }
    }
}
