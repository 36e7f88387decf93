/*
 * Binds eight views of a theme-block row (titles, recommendation and route texts, avatar, name and
 * detail views) to the holder's fields, and unbind nulls the same fields. The assignments in the
 * constructor and in unbind must stay in step with the holder's annotated fields. A field left out
 * of the constructor stays null after binding, and one left out of unbind keeps its view after
 * unbind.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$BlockViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.BlockViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$BlockViewHolder_ViewBinding(DiscoveryRvAdapter.BlockViewHolder target,
      View source) {
    this.target = target;

    // The class passed to each lookup must match the holder field's declared type; the lookup
    // casts to it and throws on a mismatch.
    target.blockTitle = Utils.findRequiredViewAsType(source, R.id.block_title, "field 'blockTitle'", TextView.class);
    target.groupTitleTv = Utils.findRequiredViewAsType(source, R.id.group_title_tv, "field 'groupTitleTv'", TextView.class);
    target.groupRecommendTv = Utils.findRequiredViewAsType(source, R.id.group_recommend_tv, "field 'groupRecommendTv'", TextView.class);
    target.groupRouteDescTv = Utils.findRequiredViewAsType(source, R.id.group_route_desc_tv, "field 'groupRouteDescTv'", TextView.class);
    target.groupAvatarIv = Utils.findRequiredViewAsType(source, R.id.group_avatar_iv, "field 'groupAvatarIv'", ImageView.class);
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.showDetailIv = Utils.findRequiredViewAsType(source, R.id.show_detail_iv, "field 'showDetailIv'", ImageView.class);
    target.showDetailTv = Utils.findRequiredViewAsType(source, R.id.show_detail_tv, "field 'showDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.BlockViewHolder target = this.target;
    // Guards against a double unbind: this.target is cleared before the fields, so a repeat call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockTitle = null;
    target.groupTitleTv = null;
    target.groupRecommendTv = null;
    target.groupRouteDescTv = null;
    target.groupAvatarIv = null;
    target.groupNameTv = null;
    target.showDetailIv = null;
    target.showDetailTv = null;
  }
}
