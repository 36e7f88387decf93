/*
 * Finds the four views of an airport search row in its item view and stores them on the holder;
 * unbind releases them later. Each lookup names its field in the text used when the id is missing
 * or the view has another type. unbind nulls target before clearing the fields, so a second call
 * throws instead of touching a released holder.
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

public class SearchAirportsResultRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAirportsResultRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public SearchAirportsResultRecyclerViewAdapter$ViewHolder_ViewBinding(
      SearchAirportsResultRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.flightCityAirportItemCityTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_city_tv, "field 'flightCityAirportItemCityTv'", TextView.class);
    target.flightCityAirportItemAirportTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_airport_tv, "field 'flightCityAirportItemAirportTv'", TextView.class);
    target.flightCityAirportItemEndTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_end_tv, "field 'flightCityAirportItemEndTv'", TextView.class);
    // The row container is cast to LinearLayout, so the layout must declare it as one.
    target.flightCityAirportViewHolderLl = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_view_holder_ll, "field 'flightCityAirportViewHolderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAirportsResultRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightCityAirportItemCityTv = null;
    target.flightCityAirportItemAirportTv = null;
    target.flightCityAirportItemEndTv = null;
    target.flightCityAirportViewHolderLl = null;
  }
}
