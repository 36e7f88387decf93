/*
 * Cycles HomeActivity through pause, stop, restart and resume with different clipboard texts, to
 * check what the app does when it comes back to the front. A code between _wt_ markers that the
 * backend knows opens a PopWindowDialog card for the product and empties the clipboard. Unknown
 * codes and an empty marker pair show nothing and leave the clipboard as it was. tap and
 * assertOpens come from HomeDiscoveryFragmentTest and check that tapping the card starts
 * PassDetailActivity with the pass id.
 */
package www.wantu.cn.hitour.library.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.assertOpens;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.tap;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.library.view.PopWindowDialog;

public class ActivityLifecycleListenerTest extends AppTestBase {

    /**
     * Reads the text of the clip's first item; it assumes a clip is present.
     */
    private static String clip(ClipboardManager clipboard) {
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aCopiedShareCodeShowsItsCardWhenTheAppComesToTheFront() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        // After start-up work settles, no dialog is showing, so any later dialog comes from a
        // return to the front.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // away from the app, the user copies a share text; an unknown code shows nothing and stays
        home.pause().stop();
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "快来 _wt_WINTER_wt_ 看看"));
        home.restart().resume();
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // The clipboard keeps the unmatched text, since only a shown card empties it.
        assertEquals("快来 _wt_WINTER_wt_ 看看", clip(clipboard));

        // nor does a text that ends in an empty marker pair
        home.pause().stop();
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "快来 _wt__wt_"));
        home.restart().resume();
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        home.pause().stop();
        // The KANSAI code resolves to a pass product, so a card with its name and type is shown.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "关西玩乐口令 _wt_KANSAI_wt_ 复制打开玩途"));
        home.restart().resume();
        settle();
        PopWindowDialog card = (PopWindowDialog) ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("关西PASS", ((TextView) card.findViewById(R.id.product_name_tv)).getText().toString());
        assertEquals("PASS商品·", ((TextView) card.findViewById(R.id.product_type_tv)).getText().toString());
        // The clipboard is emptied once the card is shown.
        assertEquals("", clip(clipboard));
        // tap returns the intent started from the card's detail button, which carries the pass id
        // as "pass_id".
        Intent pass = tap(card.findViewById(R.id.open_detail_tv));
        assertOpens(PassDetailActivity.class, pass);
        assertEquals("3001", pass.getStringExtra("pass_id"));
    }
}
