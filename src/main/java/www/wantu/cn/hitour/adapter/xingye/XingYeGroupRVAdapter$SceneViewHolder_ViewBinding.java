/*
 * Binds the eight views of a scene row into SceneViewHolder, including the MarkView and the detail
 * link. The holder's constructor attaches click listeners to those two fields right after binding,
 * so the lookups here must finish first. unbind clears all eight fields so the holder stops
 * referencing the row's views.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.MarkView;

public class XingYeGroupRVAdapter$SceneViewHolder_ViewBinding implements Unbinder {
  private XingYeGroupRVAdapter.SceneViewHolder target;

  @UiThread
  public XingYeGroupRVAdapter$SceneViewHolder_ViewBinding(XingYeGroupRVAdapter.SceneViewHolder target,
      View source) {
    this.target = target;

    target.sceneNameTv = Utils.findRequiredViewAsType(source, R.id.scene_name_tv, "field 'sceneNameTv'", TextView.class);
    target.sceneDescTv = Utils.findRequiredViewAsType(source, R.id.scene_desc_tv, "field 'sceneDescTv'", TextView.class);
    target.sceneIv = Utils.findRequiredViewAsType(source, R.id.scene_iv, "field 'sceneIv'", ImageView.class);
    target.sceneInfoTv = Utils.findRequiredViewAsType(source, R.id.scene_info_tv, "field 'sceneInfoTv'", TextView.class);
    target.goSceneDetailTv = Utils.findRequiredViewAsType(source, R.id.go_scene_detail_tv, "field 'goSceneDetailTv'", TextView.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    target.starsIv = Utils.findRequiredViewAsType(source, R.id.stars_iv, "field 'starsIv'", ImageView.class);
    // sceneMarkView is checked against the app's own MarkView class, so a layout that puts any
    // other view type under scene_mark_view fails this lookup.
    target.sceneMarkView = Utils.findRequiredViewAsType(source, R.id.scene_mark_view, "field 'sceneMarkView'", MarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeGroupRVAdapter.SceneViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneNameTv = null;
    target.sceneDescTv = null;
    target.sceneIv = null;
    target.sceneInfoTv = null;
    target.goSceneDetailTv = null;
    target.containerLl = null;
    target.starsIv = null;
    target.sceneMarkView = null;
  }
}
