/*
 * Tests of the pass list. openPasses starts PassActivity and waits until the content list has
 * rows, and positionOf finds a row by its adapter view type, the ITEM ordinal. From there the
 * tests tap the top card and a city pass card and read the ids they pass on. They also scroll
 * until the group strip appears and check that tapping a group brings its title row to just under
 * the toolbar. The last test shares through an installed QQ app.
 */
package www.wantu.cn.hitour.activity.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.pass.PassRecyclerViewAdapter.ITEM;

/** The travel passes list, opening a pass or a city pass, its group strip, sharing it. */
public class PassActivityTest extends AppTestBase {

    /** As the home feed's pass tile and the /pass_list link open it. */
    private static PassActivity openPasses() {
        PassActivity passes = open(PassActivity.class, new Intent(RuntimeEnvironment.getApplication(), PassActivity.class));
        // The list fills after the server replies. Waiting for rows keeps positionOf and itemAt
        // from seeing an empty adapter.
        waitFor(() -> list(passes).getAdapter().getItemCount() > 0);
        return passes;
    }

    private static RecyclerView list(PassActivity passes) {
        return passes.findViewById(R.id.content_rv);
    }

    /**
     * Scans every adapter position, including rows off screen, and returns the first whose view
     * type equals the ordinal. It fails the test with an AssertionError when none matches.
     */
    private static int positionOf(PassActivity passes, ITEM item) {
        RecyclerView list = list(passes);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == item.ordinal()) {
                return i;
            }
        }
        throw new AssertionError("no " + item + " row");
    }

    @Test
    public void opensAPassAndACityPass() {
        PassActivity passes = openPasses();
        itemAt(list(passes), positionOf(passes, ITEM.TYPE_TOP)).findViewById(R.id.pass_top_cv).performClick();
        // Tapping pass_top_cv starts PassDetailActivity with the pass_id taken from the top row's
        // data.
        assertEquals("3001", next(PassDetailActivity.class).getIntent().getStringExtra("pass_id"));

        ViewGroup cityPasses = itemAt(list(passes), positionOf(passes, ITEM.TYPE_CITY_PASS)).findViewById(R.id.card_list_ll);
        // Only the first card in the city pass row is tapped. It opens ProductActivity with that
        // product's product_id.
        cityPasses.getChildAt(0).performClick();
        assertEquals("1005", next(ProductActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void theGroupStripScrollsToItsGroup() {
        PassActivity passes = openPasses();
        // the strip shows in the bar that appears once the list is scrolled
        list(passes).scrollBy(0, 2000);
        settle();
        RecyclerView strip = passes.findViewById(R.id.navigation_rv);
        // Position 2 of the strip is checked by its label before the tap, so a change in group
        // order fails here rather than in the scroll check.
        assertEquals("韩国", ((TextView) itemAt(strip, 2).findViewById(R.id.navigation_text)).getText().toString());
        itemAt(strip, 2).performClick();
        settle();
        // the group's title row sits just below the bar
        RecyclerView list = list(passes);
        // The expected top of the group's title row is the toolbar height, which is the bar's
        // lower edge. Only the children on screen are searched, so the row must have been laid out
        // by the scroll.
        int bar = passes.findViewById(R.id.toolbar_cl).getHeight();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.city_name_tv);
            if (title != null && title.getText().toString().equals("韩国")) {
                assertEquals(bar, list.getChildAt(i).getTop());
                return;
            }
        }
        throw new AssertionError("韩国 not on screen");
    }

    @Test
    public void sharingThroughQqReportsTheAppsAnswer() {
        // The app is installed before the screen opens so that sharing can offer it. shareByQq
        // returns the intent sent to it, and the success toast follows that app's answer.
        installShareApp("com.tencent.mobileqq");
        PassActivity passes = openPasses();
        passes.findViewById(R.id.share_icon_rl).performClick();
        Intent sent = shareByQq(passes);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("旅行通票"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
