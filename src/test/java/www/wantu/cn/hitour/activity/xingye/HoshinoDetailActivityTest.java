package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.fragment.xingye.NewTripFragment;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;

/** A season's page: its content and products, favourites, sharing and the floating menu. */
public class HoshinoDetailActivityTest extends AppTestBase {

    /** Opens the season at position on the hub's first tab, as a user taps it. */
    static HoshinoDetailActivity openSeason(int position) {
        HoshinoListActivity hub = HoshinoListActivityTest.openHub();
        HoshinoListActivityTest.list(hub, NewTripFragment.class).findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(HoshinoDetailActivity.class);
    }

    static RecyclerView content(HoshinoDetailActivity detail) {
        RecyclerView rv = detail.findViewById(R.id.content_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static View row(HoshinoDetailActivity detail, int position) {
        return content(detail).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The product page shown first in the header pager. */
    static View headerPage(HoshinoDetailActivity detail) {
        ViewPager pager = row(detail, 1).findViewById(R.id.products_vp);
        return pager.getChildAt(0);
    }

    @Test
    public void aGuestSeesTheSeasonSwitchesItAndSharesIt() {
        HoshinoDetailActivity detail = openSeason(0);
        assertEquals(8, content(detail).getAdapter().getItemCount());
        View page = headerPage(detail);
        assertEquals("4800", ((TextView) page.findViewById(R.id.price_tv)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.date_tv)).getText().toString().endsWith("可订"));

        // A guest marking a product gets the login sheet and no mark.
        MarkView mark = page.findViewById(R.id.scene_mark_view);
        mark.performClick();
        settle();
        assertFalse(mark.isMarked);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container) instanceof DialogLoginFragment);
        detail.onBackPressed();
        settle();

        // The second season's chip reloads the page for it; sharing then shares that season.
        RecyclerView chips = row(detail, 0).findViewById(R.id.navigation_rv);
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("6800", ((TextView) headerPage(detail).findViewById(R.id.price_tv)).getText().toString());

        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(new ComponentName("sms", "Composer"));
        IntentFilter sms = new IntentFilter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        sms.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(new ComponentName("sms", "Composer"), sms);
        detail.findViewById(R.id.share_iv).performClick();
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(board).clickOnItem(6);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertTrue(sent.getStringExtra("sms_body").contains("/season/22?"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
