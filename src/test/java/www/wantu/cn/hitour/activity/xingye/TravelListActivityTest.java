/*
 * Tests a group's travel list, opened for group 11 with its name as the title prefix. The list's
 * rows are laid out as blank, description, scenes, a count, a products title and the products. The
 * tab strip swaps which scenes and products fill those rows. markedScenes reads the customer's
 * favourites straight from the backend and is shared with SceneActivityTest. The tests check
 * marking as a guest, which goes through login. They also check that a login made on a scene page,
 * once its result reaches the list, reloads every row with the customer's marks.
 */
package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/** A group's travel list: its tabs, the scenes and products, marking a scene, and a scene's answer. */
public class TravelListActivityTest extends AppTestBase {

    /** The list as the hub's experience tab opens it for the first group. */
    static TravelListActivity openGroup() {
        // group_name is used in the title, so "轻井泽" yields "轻井泽·旅行清单".
        TravelListActivity travel = open(TravelListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TravelListActivity.class)
                .putExtra("group_id", "11").putExtra("group_name", "轻井泽"));
        waitFor(() -> travel.loadingFragment.getView().getVisibility() == View.GONE);
        return travel;
    }

    static RecyclerView list(TravelListActivity activity, int id) {
        return activity.findViewById(id);
    }

    static View row(TravelListActivity activity, int position) {
        return itemAt(list(activity, R.id.list_rv), position);
    }

    static List<String> markedScenes() {
        List<String> ids = new ArrayList<>();
        // Asks the backend for customer 10001's favourites and keeps the poi_id of every entry
        // whose fav_type is 6. An empty list means no scene is marked.
        for (WantuXingyeFav.XingyeFavBean f : ApiClient.xingyeService.getFavList("4", "10001").toBlocking().single().data.favorite_products) {
            if (f.fav_type == 6) ids.add(f.poi_id);
        }
        return ids;
    }

    @Test
    public void tabsShowTheirScenesAndProductsWhichOpenTheirPages() {
        TravelListActivity travel = openGroup();
        assertEquals("轻井泽·旅行清单", ((TextView) travel.findViewById(R.id.title_tv)).getText().toString());
        // blank, description, two scenes, their count, the products' title, two products
        assertEquals(8, list(travel, R.id.list_rv).getAdapter().getItemCount());
        // Row 2 is the first scene, after the blank row and the description.
        assertEquals("野鸟之森", ((TextView) row(travel, 2).findViewById(R.id.scene_name_tv)).getText().toString());
        // Row 4 sits right after the two scenes and shows their count.
        assertEquals("以上全部2条体验", ((TextView) row(travel, 4).findViewById(R.id.show_all_tv)).getText().toString());

        // Tapping the second tab refills the same rows with that tab's scenes, so row 2 now holds
        // a different scene.
        itemAt(list(travel, R.id.tab_rv), 1).performClick();
        assertEquals("蜻蜓之汤", ((TextView) row(travel, 2).findViewById(R.id.scene_name_tv)).getText().toString());
        row(travel, 2).findViewById(R.id.go_scene_detail_tv).performClick();
        assertEquals("P3", next(SceneActivity.class).getIntent().getStringExtra("scene_id"));
        // Row 6 is the first product, after the products' title row.
        row(travel, 6).performClick();
        assertEquals("1301", next(ProductActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void aGuestMarkingASceneLogsInAndTheSceneIsMarked() {
        TravelListActivity travel = openGroup();
        // A guest's tap on the mark opens the login sheet. The mark is applied only after the
        // login result is delivered.
        row(travel, 2).findViewById(R.id.scene_mark_view).performClick();
        settle();
        assertTrue(travel.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container).isVisible());
        login();
        travel.loginResult(true); // as the sheet reports a login
        settle();
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        // The scene in row 2 of the first tab is P1, and it is now the only marked scene.
        assertEquals(java.util.Arrays.asList("P1"), markedScenes());
        assertTrue(((MarkView) row(travel, 2).findViewById(R.id.scene_mark_view)).isMarked);

        // A second tap on the same mark unmarks the scene and removes it from the server.
        row(travel, 2).findViewById(R.id.scene_mark_view).performClick();
        settle();
        assertEquals("取消收藏成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(markedScenes().isEmpty());
        // the tabs reload the list, and the scene the user unmarked stays unmarked
        itemAt(list(travel, R.id.tab_rv), 1).performClick();
        settle();
        itemAt(list(travel, R.id.tab_rv), 0).performClick();
        settle();
        // The server still holds no marks after switching tabs away and back, so the reload did
        // not re-mark the scene.
        assertTrue(markedScenes().isEmpty());
    }

    @Test
    public void aLoginOnTheScenePageReloadsTheListWithTheCustomersMarks() {
        ApiClient.xingyeService.addFavoritePoi("P1", "4", "10001").toBlocking().single(); // marked earlier elsewhere
        TravelListActivity travel = openGroup();
        // The list was loaded without a logged-in customer, so P1 shows unmarked even though the
        // server has it marked.
        assertFalse(((MarkView) row(travel, 2).findViewById(R.id.scene_mark_view)).isMarked);
        // Row 3 is the second scene. Its detail link opens the scene page that the list then waits
        // on.
        row(travel, 3).findViewById(R.id.go_scene_detail_tv).performClick();
        SceneActivity scene = next(SceneActivity.class);
        waitFor(() -> scene.loadingFragment.getView().getVisibility() == View.GONE);
        SceneActivityTest.card(scene).findViewById(R.id.mark_ll).performClick();
        settle();
        login();
        scene.loginResult(true);
        settle();
        scene.finish();
        // Robolectric does not route a finished activity's result back by itself. The scene page's
        // result code and intent are therefore handed to the list as onActivityResult would
        // receive them.
        shadowOf(travel).receiveResult(scene.getIntent(), shadowOf(scene).getResultCode(), shadowOf(scene).getResultIntent());
        settle();
        assertTrue(((MarkView) row(travel, 3).findViewById(R.id.scene_mark_view)).isMarked);
        // Row 2 being marked shows that the list reloaded with the server's marks, since P1 was
        // marked elsewhere and never tapped here.
        assertTrue(((MarkView) row(travel, 2).findViewById(R.id.scene_mark_view)).isMarked);
    }

    @Test
    public void sharingThroughQqReportsTheAppsAnswer() {
        installShareApp("com.tencent.mobileqq");
        TravelListActivity travel = openGroup();
        travel.findViewById(R.id.share_iv).performClick();
        // The shared text holds the group's web path, built from group id 11.
        assertTrue(shareByQq(travel).getStringExtra(Intent.EXTRA_TEXT).contains("/city/11?"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
