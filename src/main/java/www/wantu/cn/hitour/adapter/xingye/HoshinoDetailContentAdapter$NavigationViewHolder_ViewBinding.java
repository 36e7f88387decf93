/*
 * Binds NavigationViewHolder's single RecyclerView of tabs from the item view by id and releases
 * it on unbind.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailContentAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind.
   */
  private HoshinoDetailContentAdapter.NavigationViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$NavigationViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.NavigationViewHolder target, View source) {
    this.target = target;

    // The view with id navigation_rv must be a RecyclerView.
    target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.NavigationViewHolder target = this.target;
    // Throws when bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationRv = null;
  }
}
