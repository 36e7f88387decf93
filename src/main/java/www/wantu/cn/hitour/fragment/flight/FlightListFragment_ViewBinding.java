/*
 * Binds and unbinds the three views that FlightListFragment uses. The constructor looks each view
 * up by id in the inflated root as a required view of the given type, and unbind later sets those
 * fields back to null.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightListFragment_ViewBinding implements Unbinder {
  private FlightListFragment target;

  @UiThread
  public FlightListFragment_ViewBinding(FlightListFragment target, View source) {
    this.target = target;

    target.flightListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flight_list_swipe_refresh_layout, "field 'flightListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.flightListRv = Utils.findRequiredViewAsType(source, R.id.flight_list_rv, "field 'flightListRv'", RecyclerView.class);
    target.backFlightListRv = Utils.findRequiredViewAsType(source, R.id.back_flight_list_rv, "field 'backFlightListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListFragment target = this.target;
    // Clearing target first makes unbind single-use, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightListSwipeRefreshLayout = null;
    target.flightListRv = null;
    target.backFlightListRv = null;
  }
}
