/*
 * Binds the trip holder's one RecyclerView by id under the given root view. unbind() clears it
 * once.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictTripHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictTripHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictTripHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictTripHolder target, View view) {
    this.target = target;

    // A required lookup: if the layout has no trip_rv, or it is not a RecyclerView, construction
    // throws.
    target.tripRv = Utils.findRequiredViewAsType(view, R.id.trip_rv, "field 'tripRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictTripHolder target = this.target;
    // Throws on a repeated unbind() because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripRv = null;
  }
}
