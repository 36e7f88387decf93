/*
 * Binds HomeDiscoveryFragment's RecyclerView, both test ImageButtons and the SwipeRefreshLayout
 * from the inflated layout, and clears them on unbind.
 */
package www.wantu.cn.hitour.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HomeDiscoveryFragment_ViewBinding implements Unbinder {
  private HomeDiscoveryFragment target;

  @UiThread
  public HomeDiscoveryFragment_ViewBinding(HomeDiscoveryFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; a missing or wrongly typed view throws,
    // naming the field in the message.
    target.discoveryRv = Utils.findRequiredViewAsType(source, R.id.discovery_rv, "field 'discoveryRv'", RecyclerView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.imageButton2 = Utils.findRequiredViewAsType(source, R.id.imageButton2, "field 'imageButton2'", ImageButton.class);
    target.discoverySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discovery_swipe_refresh_layout, "field 'discoverySwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscoveryFragment target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoveryRv = null;
    target.imageButton = null;
    target.imageButton2 = null;
    target.discoverySwipeRefreshLayout = null;
  }
}
