/*
 * Looks up each view of a favourite-experience row by resource id and stores it in the matching
 * field of the holder, then drops those references on unbind. The constructor must run first, with
 * the inflated row as source. unbind may run only once, because a second call finds the target
 * already cleared and throws.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;

public class XingYeFavListRVAdapter$FavExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private XingYeFavListRVAdapter.FavExperienceViewHolder target;

  @UiThread
  public XingYeFavListRVAdapter$FavExperienceViewHolder_ViewBinding(
      XingYeFavListRVAdapter.FavExperienceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.bookingTagTv = Utils.findRequiredViewAsType(source, R.id.booking_tag_tv, "field 'bookingTagTv'", TextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", ConstraintLayout.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.favExperienceSwipeItemLayout = Utils.findRequiredViewAsType(source, R.id.fav_experience_swipe_item_layout, "field 'favExperienceSwipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeFavListRVAdapter.FavExperienceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails at the check above
    // instead of clearing the fields again.
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.bookingTagTv = null;
    target.containerView = null;
    target.deleteTv = null;
    target.favExperienceSwipeItemLayout = null;
  }
}
