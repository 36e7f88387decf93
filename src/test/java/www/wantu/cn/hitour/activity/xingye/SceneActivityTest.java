/*
 * Tests the scene page, opened with a scene_id extra, together with helpers that
 * TravelListActivityTest reuses. The scene's own card is the first row of scene_rv. Tapping its
 * mark control twice toggles the label, toasts each change and updates the server's favourite
 * list. Finishing the page afterwards reports the scene as unmarked through the result intent. The
 * locate bar toasts when no map app is installed. Once the Amap package is installed, it offers a
 * one-entry chooser whose pick starts a VIEW intent aimed at that package. Sharing through QQ puts
 * the scene's web path in the shared text.
 */
package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;

/** A scene's page: what it shows, marking it, and the way there in a map app. */
public class SceneActivityTest extends AppTestBase {

    /** The page as the travel list opens it. */
    static SceneActivity openScene(String id) {
        // scene_id is the extra the page reads to choose its scene. The travel list sends the same
        // key.
        SceneActivity scene = open(SceneActivity.class, new Intent(RuntimeEnvironment.getApplication(), SceneActivity.class).putExtra("scene_id", id));
        waitFor(() -> scene.loadingFragment.getView().getVisibility() == View.GONE);
        return scene;
    }

    static RecyclerView list(SceneActivity scene) {
        return scene.findViewById(R.id.scene_rv);
    }

    /** The scene's own card, the first row. */
    static View card(SceneActivity scene) {
        return itemAt(list(scene), 0);
    }

    @Test
    public void theSceneIsMarkedAndUnmarkedAndItsProductsOpen() {
        login();
        SceneActivity scene = openScene("P6");
        View card = card(scene);
        assertEquals("渡月桥", ((TextView) card.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.want_to_go_number_tv)).getText().toString().endsWith("人想去·建议游玩2小时"));
        TextView label = card.findViewById(R.id.mark_tv);
        assertEquals("收藏", label.getText().toString());

        card.findViewById(R.id.mark_ll).performClick();
        settle();
        assertEquals("已收藏", label.getText().toString());
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        // The server-side check reuses the travel list's helper, so the mark is proven stored and
        // not only shown.
        assertEquals(java.util.Arrays.asList("P6"), TravelListActivityTest.markedScenes());
        card.findViewById(R.id.mark_ll).performClick();
        settle();
        assertEquals("收藏", label.getText().toString());
        assertEquals("取消收藏成功!", ShadowToast.getTextOfLatestToast());
        scene.finish();
        assertEquals(SceneActivity.SCENE_RESULT_CODE, shadowOf(scene).getResultCode());
        // -1 is used as the default so that a missing IS_MARKED extra fails the test instead of
        // passing as 0. After the unmark, the page must report 0.
        assertEquals(0, shadowOf(scene).getResultIntent().getIntExtra(SceneActivity.IS_MARKED, -1));

        // The third row of the list is a product, and tapping it opens the product page with id
        // 1302.
        itemAt(list(scene), 2).performClick();
        assertEquals("1302", next(ProductActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void theLocateBarOffersTheInstalledMapAppsOrSaysNoneIsInstalled() {
        SceneActivity scene = openScene("P5");
        assertEquals("竹林小径", ((TextView) scene.findViewById(R.id.locate_label_tv)).getText().toString());
        scene.findViewById(R.id.click_locate_view).performClick();
        // With no map package installed, tapping the locate bar only toasts.
        assertEquals("您未安装百度地图，高德地图或谷歌地图！", ShadowToast.getTextOfLatestToast());

        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(scene.getPackageManager()).installPackage(gaode);
        // A fresh page is opened after the package is installed, and the chooser below must then
        // list exactly that one app.
        scene = openScene("P5");
        scene.findViewById(R.id.click_locate_view).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, chooser.getListView().getCount());
        // A click is simulated on the chooser's only entry, position 0, with no row view.
        chooser.getListView().performItemClick(null, 0, 0);
        Intent map = shadowOf(scene).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.autonavi.minimap", map.getPackage());
        // The route URI carries the scene's destination coordinates, 35.02 and 135.67, as the
        // backend serves them for P5.
        assertTrue(map.getDataString().startsWith("amapuri://route/plan/?dlat=35.02&dlon=135.67&dname="));
    }

    @Test
    public void sharingThroughQqReportsTheAppsAnswer() {
        // Registers QQ as a share target before the page opens, so the share sheet can offer it.
        installShareApp("com.tencent.mobileqq");
        SceneActivity scene = openScene("P6");
        card(scene).findViewById(R.id.share_iv).performClick();
        assertTrue(shareByQq(scene).getStringExtra(Intent.EXTRA_TEXT).contains("/m/ye/poi/P6?"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
