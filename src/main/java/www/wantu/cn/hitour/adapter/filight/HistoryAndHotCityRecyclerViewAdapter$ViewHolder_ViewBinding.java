/*
 * Binds the city name TextView of a HistoryAndHotCityRecyclerViewAdapter.ViewHolder to its view by
 * id, and nulls it again on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HistoryAndHotCityRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAndHotCityRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public HistoryAndHotCityRecyclerViewAdapter$ViewHolder_ViewBinding(
      HistoryAndHotCityRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row has no TextView with this id.
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.flight_history_hot_city_item_tv, "field 'cityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAndHotCityRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameTv = null;
  }
}
