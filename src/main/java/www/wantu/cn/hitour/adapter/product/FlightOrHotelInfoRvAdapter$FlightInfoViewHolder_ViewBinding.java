/*
 * Fills the eleven view fields of a flight segment holder from its row layout and clears them
 * again on unbind. The constructor must run with the inflated row as source, and each lookup takes
 * one id from R. Unbind nulls the same fields in the same order, leaving the holder with no view
 * references.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightOrHotelInfoRvAdapter$FlightInfoViewHolder_ViewBinding implements Unbinder {
  private FlightOrHotelInfoRvAdapter.FlightInfoViewHolder target;

  @UiThread
  public FlightOrHotelInfoRvAdapter$FlightInfoViewHolder_ViewBinding(FlightOrHotelInfoRvAdapter.FlightInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the quoted field, if the id is absent or the
    // view is not the given class. A layout change that drops or retypes one of these views
    // therefore breaks holder creation instead of failing later during binding.
    target.goOrBackIcon = Utils.findRequiredViewAsType(source, R.id.go_or_back_icon, "field 'goOrBackIcon'", ImageView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.airlineNumberTv = Utils.findRequiredViewAsType(source, R.id.airline_number_tv, "field 'airlineNumberTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.crossDaysTv = Utils.findRequiredViewAsType(source, R.id.cross_days_tv, "field 'crossDaysTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.rightArrowIv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'rightArrowIv'", ImageView.class);
    target.stopTv = Utils.findRequiredViewAsType(source, R.id.stop_tv, "field 'stopTv'", TextView.class);
    target.startAirportTv = Utils.findRequiredViewAsType(source, R.id.start_airport_tv, "field 'startAirportTv'", TextView.class);
    target.stopCityTv = Utils.findRequiredViewAsType(source, R.id.stop_city_tv, "field 'stopCityTv'", TextView.class);
    target.endAirportTv = Utils.findRequiredViewAsType(source, R.id.end_airport_tv, "field 'endAirportTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightOrHotelInfoRvAdapter.FlightInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent, so the check above rejects any
    // repeat call.
    this.target = null;

    target.goOrBackIcon = null;
    target.dayTv = null;
    target.airlineNumberTv = null;
    target.startTimeTv = null;
    target.crossDaysTv = null;
    target.endTimeTv = null;
    target.rightArrowIv = null;
    target.stopTv = null;
    target.startAirportTv = null;
    target.stopCityTv = null;
    target.endAirportTv = null;
  }
}
