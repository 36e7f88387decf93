/*
 * Binds the single navigation RecyclerView of the navigation holder from the given root view.
 * unbind() clears it and may be called only once.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictNavigationHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictNavigationHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictNavigationHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictNavigationHolder target, View view) {
    this.target = target;

    // The id is spelled Navigation_rv with a capital N, and the layout must declare exactly that
    // id or this lookup throws.
    target.navigationRv = Utils.findRequiredViewAsType(view, R.id.Navigation_rv, "field 'navigationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictNavigationHolder target = this.target;
    // Rejects a second unbind(); the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationRv = null;
  }
}
