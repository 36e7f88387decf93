/*
 * Binds the two name labels, the end label and the container layout of a city/airport row holder
 * from the given view, and nulls them all in unbind. unbind may run only once, because the first
 * call clears the target reference.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightCityListRecyclerViewAdapter$CityAirportViewHolder_ViewBinding implements Unbinder {
  private FlightCityListRecyclerViewAdapter.CityAirportViewHolder target;

  @UiThread
  public FlightCityListRecyclerViewAdapter$CityAirportViewHolder_ViewBinding(
      FlightCityListRecyclerViewAdapter.CityAirportViewHolder target, View source) {
    this.target = target;

    target.flightCityAirportItemCityTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_city_tv, "field 'flightCityAirportItemCityTv'", TextView.class);
    target.flightCityAirportItemAirportTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_airport_tv, "field 'flightCityAirportItemAirportTv'", TextView.class);
    target.flightCityAirportItemEndTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_end_tv, "field 'flightCityAirportItemEndTv'", TextView.class);
    // The container is typed as a LinearLayout, so a layout that changes this view's class makes
    // the lookup throw.
    target.flightCityAirportViewHolderLl = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_view_holder_ll, "field 'flightCityAirportViewHolderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightCityListRecyclerViewAdapter.CityAirportViewHolder target = this.target;
    // A second unbind throws, because the reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightCityAirportItemCityTv = null;
    target.flightCityAirportItemAirportTv = null;
    target.flightCityAirportItemEndTv = null;
    target.flightCityAirportViewHolderLl = null;
  }
}
