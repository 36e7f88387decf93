/*
 * Binds the single nested RecyclerView of the history/hot-city holder from the given view, and
 * nulls it in unbind. Only one unbind is allowed per binding.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightCityListRecyclerViewAdapter$HistoryAndHotCityViewHolder_ViewBinding implements Unbinder {
  private FlightCityListRecyclerViewAdapter.HistoryAndHotCityViewHolder target;

  @UiThread
  public FlightCityListRecyclerViewAdapter$HistoryAndHotCityViewHolder_ViewBinding(
      FlightCityListRecyclerViewAdapter.HistoryAndHotCityViewHolder target, View source) {
    this.target = target;

    target.flightHistoryHotCityRv = Utils.findRequiredViewAsType(source, R.id.flight_history_hot_city_rv, "field 'flightHistoryHotCityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightCityListRecyclerViewAdapter.HistoryAndHotCityViewHolder target = this.target;
    // A repeated unbind is rejected here, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightHistoryHotCityRv = null;
  }
}
