/*
 * Looks up the four views of a destination result row in the source view and stores them in the
 * holder's fields, then clears those fields again in unbind. The constructor fills the fields and
 * unbind empties them. unbind can succeed only once, because it nulls its own target reference and
 * a second call finds nothing to clear.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SearchDestinationResultRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDestinationResultRvAdapter.ViewHolder target;

  @UiThread
  public SearchDestinationResultRvAdapter$ViewHolder_ViewBinding(
      SearchDestinationResultRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class, so a layout change fails here instead of leaving a null field.
    target.flightCityAirportItemCityTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_city_tv, "field 'flightCityAirportItemCityTv'", TextView.class);
    target.flightCityAirportItemAirportTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_airport_tv, "field 'flightCityAirportItemAirportTv'", TextView.class);
    target.flightCityAirportItemEndTv = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_item_end_tv, "field 'flightCityAirportItemEndTv'", TextView.class);
    target.flightCityAirportViewHolderLl = Utils.findRequiredViewAsType(source, R.id.flight_city_airport_view_holder_ll, "field 'flightCityAirportViewHolderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDestinationResultRvAdapter.ViewHolder target = this.target;
    // A repeat call lands here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder's fields, so this binding keeps no path to the
    // views afterwards.
    this.target = null;

    target.flightCityAirportItemCityTv = null;
    target.flightCityAirportItemAirportTv = null;
    target.flightCityAirportItemEndTv = null;
    target.flightCityAirportViewHolderLl = null;
  }
}
