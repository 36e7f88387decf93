/*
 * Looks up the group name text and the circle image of a navigation row by resource id and stores
 * them on a NavigationViewHolder. unbind clears both fields and the held target; a second unbind
 * throws because target is already null.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailNavigationAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private HoshinoDetailNavigationAdapter.NavigationViewHolder target;

  @UiThread
  public HoshinoDetailNavigationAdapter$NavigationViewHolder_ViewBinding(HoshinoDetailNavigationAdapter.NavigationViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field when the row layout lacks this id.
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.circleIv = Utils.findRequiredViewAsType(source, R.id.circle_iv, "field 'circleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailNavigationAdapter.NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTv = null;
    target.circleIv = null;
  }
}
