/*
 * Drives the favourites list: its product and experience tabs, opening each mark's page, and
 * deleting a mark while the backend is down and then up. openMarks logs in and adds one product
 * and one scene through ApiClient before opening the screen, so the list starts with a blank top
 * row followed by those two. The delete test stops the backend and restarts it on the same port.
 * It logs in and adds both marks again before retrying, then checks the server's stored scenes
 * through TravelListActivityTest.markedScenes.
 */
package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/** My favourites: products and experiences by tab, each opening its page, and unmarking from the list. */
public class MarkListActivityTest extends AppTestBase {

    /** The customer has marked a product and a scene on the resort pages, then opens the list from the menu. */
    private MarkListActivity openMarks() {
        login();
        // The marks are added straight through the service and blocked on, so they are stored
        // before the list screen asks for them.
        ApiClient.xingyeService.addFavoriteProduct(1302, "4", "10001").toBlocking().single();
        ApiClient.xingyeService.addFavoritePoi("P7", "4", "10001").toBlocking().single();
        MarkListActivity marks = open(MarkListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarkListActivity.class));
        // Returns only after the loading fragment's view is GONE, so the rows are in place.
        waitFor(() -> marks.loadingFragment.getView().getVisibility() == View.GONE);
        return marks;
    }

    private static RecyclerView list(MarkListActivity marks) {
        return marks.findViewById(R.id.list_rv);
    }

    private static View row(MarkListActivity marks, int position) {
        return itemAt(list(marks), position);
    }

    @Test
    public void tabsFilterTheMarksAndEachOpensItsPage() {
        MarkListActivity marks = openMarks();
        assertEquals(3, list(marks).getAdapter().getItemCount()); // the blank top, the product, the scene
        // Row 1 is product 1302, priced "¥4800". Row 2 is the scene, "清水寺".
        assertEquals("¥4800", ((TextView) row(marks, 1).findViewById(R.id.price_tv)).getText().toString());
        assertEquals("清水寺", ((TextView) row(marks, 2).findViewById(R.id.name_tv)).getText().toString());

        marks.findViewById(R.id.tab_experience_tv).performClick();
        // The experience tab leaves the blank top row and the scene, whose container opens
        // SceneActivity for "P7".
        assertEquals(2, list(marks).getAdapter().getItemCount());
        row(marks, 1).findViewById(R.id.container_view).performClick();
        assertEquals("P7", next(SceneActivity.class).getIntent().getStringExtra("scene_id"));
        marks.findViewById(R.id.tab_product_tv).performClick();
        // The product tab likewise leaves two rows, and its container opens product 1302.
        assertEquals(2, list(marks).getAdapter().getItemCount());
        row(marks, 1).findViewById(R.id.container_view).performClick();
        assertEquals("1302", next(ProductActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void deletingAMarkRemovesItOnlyWhenTheServerDoes() throws Exception {
        MarkListActivity marks = openMarks();
        int port = server.port();
        server.stop();
        // With the backend stopped, deleting the scene shows the failure toast and the list keeps
        // all three rows.
        row(marks, 2).findViewById(R.id.delete_tv).performClick();
        settle();
        assertEquals("取消收藏失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(marks).getAdapter().getItemCount());

        // On the restarted server the test logs in and adds both marks again, so the server holds
        // the marks the list shows before the delete is retried.
        server = backend.BackendServer.start(port);
        login();
        ApiClient.xingyeService.addFavoriteProduct(1302, "4", "10001").toBlocking().single();
        ApiClient.xingyeService.addFavoritePoi("P7", "4", "10001").toBlocking().single();
        row(marks, 2).findViewById(R.id.delete_tv).performClick();
        settle();
        assertEquals("取消收藏成功!", ShadowToast.getTextOfLatestToast());
        // A successful delete removes the scene's row, leaving the blank top row and the product.
        assertEquals(2, list(marks).getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), TravelListActivityTest.markedScenes());
        marks.findViewById(R.id.tab_experience_tv).performClick();
        // The server now holds no scene, and the experience tab shows only the blank top row.
        assertEquals(1, list(marks).getAdapter().getItemCount());
    }
}
