/*
 * Fills the airport info holder with thirty-one views found under a root view. These are an
 * untyped title view, three `LinearLayout` containers, and text and image views for logo, name,
 * number, times, cities, airports, date, day offset and transit. A parallel set of `back`-prefixed
 * fields repeats most of them for a second segment. The constructor stores the holder and then
 * runs the lookups in order. `unbind` later nulls the same fields in the same order and refuses a
 * second call.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$FlightDetailAirportInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and `unbind`; null marks the binding as cleared.
   */
  private FlightDetailRecyclerViewAdapter.FlightDetailAirportInfoHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$FlightDetailAirportInfoHolder_ViewBinding(FlightDetailRecyclerViewAdapter.FlightDetailAirportInfoHolder target,
      View source) {
    this.target = target;

    // Uses `findRequiredView` without a type, so `titleView` gets whatever View sits at
    // `title_view`. Any view class there is accepted; only its absence fails.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // Three distinct `LinearLayout` ids are bound: `depart_back_airport_layout`,
    // `depart_airport_layout` and `back_airport_layout`. Each must be a `LinearLayout` or subclass
    // in the layout, since the cast is checked at lookup.
    target.departBackAirportLl = Utils.findRequiredViewAsType(source, R.id.depart_back_airport_layout, "field 'departBackAirportLl'", LinearLayout.class);
    target.airportName = Utils.findRequiredViewAsType(source, R.id.airport_name, "field 'airportName'", TextView.class);
    // `airportLogo` and `backAirportLogo` are ImageViews. Changing either view's class in the
    // layout must be matched here and in the holder's field type, or binding throws.
    target.airportLogo = Utils.findRequiredViewAsType(source, R.id.airport_logo, "field 'airportLogo'", ImageView.class);
    target.airportNumber = Utils.findRequiredViewAsType(source, R.id.airport_number, "field 'airportNumber'", TextView.class);
    target.departTime = Utils.findRequiredViewAsType(source, R.id.depart_time, "field 'departTime'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.departCity = Utils.findRequiredViewAsType(source, R.id.depart_city, "field 'departCity'", TextView.class);
    target.addDay = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'addDay'", TextView.class);
    target.arriveCity = Utils.findRequiredViewAsType(source, R.id.arrive_city, "field 'arriveCity'", TextView.class);
    target.departAirportName = Utils.findRequiredViewAsType(source, R.id.depart_airport_name, "field 'departAirportName'", TextView.class);
    target.arriveAirportName = Utils.findRequiredViewAsType(source, R.id.arrive_airport_name, "field 'arriveAirportName'", TextView.class);
    target.departDate = Utils.findRequiredViewAsType(source, R.id.depart_date, "field 'departDate'", TextView.class);
    target.airportInfo = Utils.findRequiredViewAsType(source, R.id.airport_info, "field 'airportInfo'", TextView.class);
    // The transit pair uses the plain ids `transit` and `transit_text`; the `back` pair further
    // down uses `back_transit` and `back_transit_text`, so each segment reads its own views.
    target.transitTv = Utils.findRequiredViewAsType(source, R.id.transit, "field 'transitTv'", TextView.class);
    target.transitText = Utils.findRequiredViewAsType(source, R.id.transit_text, "field 'transitText'", TextView.class);
    target.departAirportLayout = Utils.findRequiredViewAsType(source, R.id.depart_airport_layout, "field 'departAirportLayout'", LinearLayout.class);
    target.backAirportLl = Utils.findRequiredViewAsType(source, R.id.back_airport_layout, "field 'backAirportLl'", LinearLayout.class);
    target.backAirportLogo = Utils.findRequiredViewAsType(source, R.id.back_airport_logo, "field 'backAirportLogo'", ImageView.class);
    target.backAirportName = Utils.findRequiredViewAsType(source, R.id.back_airport_name, "field 'backAirportName'", TextView.class);
    target.backAirportNumber = Utils.findRequiredViewAsType(source, R.id.back_airport_number, "field 'backAirportNumber'", TextView.class);
    target.backDepartTime = Utils.findRequiredViewAsType(source, R.id.back_depart_time, "field 'backDepartTime'", TextView.class);
    target.backArriveTime = Utils.findRequiredViewAsType(source, R.id.back_arrive_time, "field 'backArriveTime'", TextView.class);
    target.backDepartAirportName = Utils.findRequiredViewAsType(source, R.id.back_depart_airport_name, "field 'backDepartAirportName'", TextView.class);
    target.backArriveAirportName = Utils.findRequiredViewAsType(source, R.id.back_arrive_airport_name, "field 'backArriveAirportName'", TextView.class);
    target.backDepartDate = Utils.findRequiredViewAsType(source, R.id.back_depart_date, "field 'backDepartDate'", TextView.class);
    target.backAirportInfo = Utils.findRequiredViewAsType(source, R.id.back_airport_info, "field 'backAirportInfo'", TextView.class);
    // `goLogo` is bound as a `TextView`, not an `ImageView`, despite its name. The layout view at
    // `go_logo` must be a `TextView`.
    target.goLogo = Utils.findRequiredViewAsType(source, R.id.go_logo, "field 'goLogo'", TextView.class);
    target.backTransitTv = Utils.findRequiredViewAsType(source, R.id.back_transit, "field 'backTransitTv'", TextView.class);
    target.backTransitText = Utils.findRequiredViewAsType(source, R.id.back_transit_text, "field 'backTransitText'", TextView.class);
    // `backAddDay` is the last lookup. If any earlier id is missing, the exception stops the
    // constructor before later fields such as this one are set.
    target.backAddDay = Utils.findRequiredViewAsType(source, R.id.back_add_day, "field 'backAddDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.FlightDetailAirportInfoHolder target = this.target;
    // A second `unbind` finds `target` already null and throws rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referencing the view tree. This list must stay in
    // step with the constructor so that no bound view is left behind.
    target.titleView = null;
    target.departBackAirportLl = null;
    target.airportName = null;
    target.airportLogo = null;
    target.airportNumber = null;
    target.departTime = null;
    target.arriveTime = null;
    target.departCity = null;
    target.addDay = null;
    target.arriveCity = null;
    target.departAirportName = null;
    target.arriveAirportName = null;
    target.departDate = null;
    target.airportInfo = null;
    target.transitTv = null;
    target.transitText = null;
    target.departAirportLayout = null;
    target.backAirportLl = null;
    target.backAirportLogo = null;
    target.backAirportName = null;
    target.backAirportNumber = null;
    target.backDepartTime = null;
    target.backArriveTime = null;
    target.backDepartAirportName = null;
    target.backArriveAirportName = null;
    target.backDepartDate = null;
    target.backAirportInfo = null;
    target.goLogo = null;
    target.backTransitTv = null;
    target.backTransitText = null;
    target.backAddDay = null;
  }
}
