/*
 * Looks up eight views of one block row under the given root view and stores each in the matching
 * field of the holder. unbind() later drops those references. The constructor must run first,
 * because unbind() works only from the target it saved, and unbind() works only once per binding
 * object.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$BlockViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind() sets it back to null, which
   * marks this binding as spent.
   */
  private DistrictRecyclerViewAdapter.BlockViewHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$BlockViewHolder_ViewBinding(
      DistrictRecyclerViewAdapter.BlockViewHolder target, View view) {
    this.target = target;

    // Each lookup searches the passed view by resource id and casts the result to the given class.
    // A missing id or a widget of the wrong type fails here with an exception that names the
    // quoted field, so the row layout must contain all eight ids.
    target.blockTitle = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'blockTitle'", TextView.class);
    target.groupTitleTv = Utils.findRequiredViewAsType(view, R.id.group_title_tv, "field 'groupTitleTv'", TextView.class);
    target.groupRecommendTv = Utils.findRequiredViewAsType(view, R.id.group_recommend_tv, "field 'groupRecommendTv'", TextView.class);
    target.groupRouteDescTv = Utils.findRequiredViewAsType(view, R.id.group_route_desc_tv, "field 'groupRouteDescTv'", TextView.class);
    target.groupAvatarIv = Utils.findRequiredViewAsType(view, R.id.group_avatar_iv, "field 'groupAvatarIv'", ImageView.class);
    target.groupNameTv = Utils.findRequiredViewAsType(view, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.showDetailIv = Utils.findRequiredViewAsType(view, R.id.show_detail_iv, "field 'showDetailIv'", ImageView.class);
    target.showDetailTv = Utils.findRequiredViewAsType(view, R.id.show_detail_tv, "field 'showDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.BlockViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws rather than doing nothing.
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
