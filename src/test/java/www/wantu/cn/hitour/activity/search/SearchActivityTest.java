/*
 * Drives SearchActivity under Robolectric: keyword search with category tabs, a search left
 * pending across a stop and restart, the stored keyword history and its clearing, and the
 * empty-keyword and no-result messages. type focuses the search box, tells the shadow activity
 * about that focus, sets the text and sends Enter. search does the same and then waits until the
 * loading view is no longer shown. Result rows are tapped through helpers shared with
 * HomeDiscoveryFragmentTest, which return the Intent a tap started. The history is a
 * "~"-terminated string in PreferencesHelper, seeded and read directly by the history test.
 */
package www.wantu.cn.hitour.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.assertOpens;
import static www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragmentTest.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class SearchActivityTest extends AppTestBase {

    private static SearchActivity open() {
        return open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** Types the keyword into the search box and presses Enter. */
    private static void search(SearchActivity screen, String keyword) {
        // type returns right after Enter, so search adds the wait for the loading view to hide.
        // Tests that must act while the request is still pending call type alone.
        type(screen, keyword);
        waitFor(() -> !screen.loadingFragment.getView().isShown());
    }

    /** As search, without waiting for the answer. */
    private static void type(SearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.header_search_et);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box); // Robolectric's activity reports its focus only when told
        box.setText(keyword);
        // Both the key-down and the key-up of Enter are sent, so a key listener reacting to either
        // action sees the press.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void searchesByKeywordAndOpensResultsByCategory() {
        SearchActivity screen = open();
        RecyclerView tabs = screen.findViewById(R.id.navigation_rv);
        RecyclerView results = screen.findViewById(R.id.search_rv);
        search(screen, "东京");
        // A search for "东京" gives three category tabs, with "当地玩乐" second.
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("当地玩乐", text(itemAt(tabs, 1).findViewById(R.id.text_tv)));
        // the destination, the heading, seven products, the closing row
        assertEquals(10, results.getAdapter().getItemCount());

        // Row 0 is the destination row; its city_cl opens DistrictActivity for "TYO" with the
        // reorder flag set.
        Intent dest = tap(itemAt(results, 0).findViewById(R.id.city_cl));
        assertOpens(DistrictActivity.class, dest);
        assertEquals("TYO", dest.getStringExtra("cityId"));
        assertTrue(dest.getBooleanExtra("reorder", false));
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that flag, whatever other flags the
        // intent also carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, dest.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Row 2 is the first product, after the destination and the heading.
        Intent product = tap(itemAt(results, 2));
        assertOpens(ProductActivity.class, product);
        assertEquals("1001", product.getStringExtra("product_id"));

        itemAt(tabs, 2).performClick();
        assertEquals("PASS", text(itemAt(tabs, 2).findViewById(R.id.text_tv)));
        // The PASS tab narrows the list to two rows, and its row 0 opens pass 3002.
        assertEquals(2, results.getAdapter().getItemCount());
        Intent pass = tap(itemAt(results, 0));
        assertOpens(PassDetailActivity.class, pass);
        assertEquals("3002", pass.getStringExtra("pass_id"));
        itemAt(tabs, 0).performClick();
        // Going back to tab 0 brings back all ten rows.
        assertEquals(10, results.getAdapter().getItemCount());
    }

    @Test
    public void aSearchPendingWhenTheUserStepsAwayShowsItsResultsOnReturn() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        SearchActivity screen = controller.get();
        settle();
        type(screen, "东京");
        // The activity is taken through pause, stop, restart, start and resume while the search is
        // still pending, and its ten rows must still appear after the resume.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> !screen.loadingFragment.getView().isShown());
        assertEquals(10, ((RecyclerView) screen.findViewById(R.id.search_rv)).getAdapter().getItemCount());
    }

    @Test
    public void historyIsKeptCappedReusedAndClearedAfterAsking() {
        // The history is seeded with eight keywords, each followed by "~".
        PreferencesHelper.getInstance().saveSearchHistory("k1~k2~k3~k4~k5~k6~东京~k8~");
        SearchActivity screen = open();
        search(screen, "大阪");
        // The new keyword goes in front and the list stays at eight, so the oldest, "k8", drops
        // off: 大阪 plus the first seven seeded keywords.
        assertEquals("大阪~k1~k2~k3~k4~k5~k6~东京~", PreferencesHelper.getInstance().getSearchHistory());

        SearchActivity again = open();
        ViewGroup tags = again.findViewById(R.id.search_history_ll);
        assertEquals(8, tags.getChildCount());
        // "东京" is now the eighth tag, at index 7.
        assertEquals("东京", text(tags.getChildAt(7)));
        tags.getChildAt(7).performClick();
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.search_rv)).getAdapter().getItemCount() == 10);
        // Reusing a keyword moves it to the front with no duplicate: 东京, 大阪, k1 to k6 is again
        // eight, and the old "东京" is gone from the end.
        assertEquals("东京~大阪~k1~k2~k3~k4~k5~k6~", PreferencesHelper.getInstance().getSearchHistory());

        screen = open();
        screen.findViewById(R.id.clear_search_ll).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the history, so all eight tags remain.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(8, ((ViewGroup) screen.findViewById(R.id.search_history_ll)).getChildCount());
        screen.findViewById(R.id.clear_search_ll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button the history block is hidden and the stored string is empty.
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.history_cl).getVisibility());
        assertEquals("", PreferencesHelper.getInstance().getSearchHistory());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNothingFoundShowsTheServersWord() {
        SearchActivity screen = open();
        assertEquals(View.GONE, screen.loadingFragment.getView().getVisibility()); // the search box is not covered
        // An empty keyword only brings the "请输入关键词" toast.
        search(screen, "");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        search(screen, "火星");
        // A keyword with no results shows the error block, with the keyword quoted inside the
        // message.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_ll).getVisibility());
        assertEquals("没有找到与“火星”相关的结果，换个关键词试试", text(screen.findViewById(R.id.error_msg_tv)));
    }
}
