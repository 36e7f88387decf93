/*
 * Binds twenty-nine views from a flight list filter layout into the filter fragment's fields and
 * nulls them all again in `unbind`. No listeners are attached, so `unbind` has only field
 * references to clear. The constructor must run before `unbind`, and `unbind` may run only once
 * per binding.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwitchView;

public class FlightListFilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. It becomes null after `unbind`, which makes a repeated call
   * detectable.
   */
  private FlightListFilterFragment target;

  /**
   * Must run on the main thread because it reads the view hierarchy.
   */
  @UiThread
  public FlightListFilterFragment_ViewBinding(FlightListFilterFragment target, View source) {
    this.target = target;

    // Each typed lookup throws `IllegalStateException`, naming the field, if the id is absent or
    // the view is not of the stated class. A mismatched layout therefore fails here, not at first
    // use.
    target.searchFilterFlightTv = Utils.findRequiredViewAsType(source, R.id.search_filter_flight_tv, "field 'searchFilterFlightTv'", TextView.class);
    // Bound as an `ImageView` despite the field's name. The class argument decides the check, so
    // the layout view with this id must be an `ImageView` or binding throws.
    target.hideSortTv = Utils.findRequiredViewAsType(source, R.id.hide_sort_tv, "field 'hideSortTv'", ImageView.class);
    target.resetTv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'resetTv'", TextView.class);
    target.filterHeaderRl = Utils.findRequiredViewAsType(source, R.id.filter_header_rl, "field 'filterHeaderRl'", RelativeLayout.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.airlineTv = Utils.findRequiredViewAsType(source, R.id.airline_tv, "field 'airlineTv'", TextView.class);
    // The red-dot views are fetched untyped, so any view subclass in the layout is accepted. The
    // matching fields are plain views, and only their presence is checked.
    target.airlineRedDotView = Utils.findRequiredView(source, R.id.airline_red_dot_view, "field 'airlineRedDotView'");
    target.flightAirlineRl = Utils.findRequiredViewAsType(source, R.id.flight_airline_rl, "field 'flightAirlineRl'", RelativeLayout.class);
    target.depTimeTv = Utils.findRequiredViewAsType(source, R.id.dep_time_tv, "field 'depTimeTv'", TextView.class);
    target.depTimeRedDotView = Utils.findRequiredView(source, R.id.dep_time_red_dot_view, "field 'depTimeRedDotView'");
    target.flightDepTimeRl = Utils.findRequiredViewAsType(source, R.id.flight_dep_time_rl, "field 'flightDepTimeRl'", RelativeLayout.class);
    target.transitTv = Utils.findRequiredViewAsType(source, R.id.transit_tv, "field 'transitTv'", TextView.class);
    target.transitRedDotView = Utils.findRequiredView(source, R.id.transit_red_dot_view, "field 'transitRedDotView'");
    target.flightTransitRl = Utils.findRequiredViewAsType(source, R.id.flight_transit_rl, "field 'flightTransitRl'", RelativeLayout.class);
    target.classTypeTv = Utils.findRequiredViewAsType(source, R.id.class_type_tv, "field 'classTypeTv'", TextView.class);
    target.classTypeRedDotView = Utils.findRequiredView(source, R.id.class_type_red_dot_view, "field 'classTypeRedDotView'");
    target.flightClassTypeRl = Utils.findRequiredViewAsType(source, R.id.flight_class_type_rl, "field 'flightClassTypeRl'", RelativeLayout.class);
    target.airportRl = Utils.findRequiredViewAsType(source, R.id.airport_rl, "field 'airportRl'", RelativeLayout.class);
    target.transitCityTv = Utils.findRequiredViewAsType(source, R.id.transit_city_tv, "field 'transitCityTv'", TextView.class);
    target.transitCityRedDotView = Utils.findRequiredView(source, R.id.transit_city_red_dot_view, "field 'transitCityRedDotView'");
    target.transitCityAirlineRl = Utils.findRequiredViewAsType(source, R.id.transit_city_airline_rl, "field 'transitCityAirlineRl'", RelativeLayout.class);
    // Only the `RecyclerView` itself is bound; no adapter or layout manager is attached here.
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    target.flightAircraftRl = Utils.findRequiredViewAsType(source, R.id.flight_aircraft_rl, "field 'flightAircraftRl'", RelativeLayout.class);
    // The app's own `SwitchView` goes through the same presence and type check as the platform
    // views.
    target.selectCrowFlightSwitchView = Utils.findRequiredViewAsType(source, R.id.select_crow_flight_switch_view, "field 'selectCrowFlightSwitchView'", SwitchView.class);
    target.airportRedDotView = Utils.findRequiredView(source, R.id.airport_red_dot_view, "field 'airportRedDotView'");
    target.flightExpenseRl = Utils.findRequiredViewAsType(source, R.id.flight_expense_rl, "field 'flightExpenseRl'", RelativeLayout.class);
    target.expenseRedDotView = Utils.findRequiredView(source, R.id.expense_red_dot_view, "field 'expenseRedDotView'");
    target.aircraftRedDotView = Utils.findRequiredView(source, R.id.aircraft_red_dot_view, "field 'aircraftRedDotView'");
    target.crowFlightTv = Utils.findRequiredViewAsType(source, R.id.crow_flight_tv, "field 'crowFlightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListFilterFragment target = this.target;
    // A second `unbind` on the same binding throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call always hits the check above.
    this.target = null;

    // Only the fragment's references are dropped; the views keep their own state. The order has no
    // dependency because no listener or other link between these views is set up in this binding.
    target.searchFilterFlightTv = null;
    target.hideSortTv = null;
    target.resetTv = null;
    target.filterHeaderRl = null;
    target.filterLl = null;
    target.airlineTv = null;
    target.airlineRedDotView = null;
    target.flightAirlineRl = null;
    target.depTimeTv = null;
    target.depTimeRedDotView = null;
    target.flightDepTimeRl = null;
    target.transitTv = null;
    target.transitRedDotView = null;
    target.flightTransitRl = null;
    target.classTypeTv = null;
    target.classTypeRedDotView = null;
    target.flightClassTypeRl = null;
    target.airportRl = null;
    target.transitCityTv = null;
    target.transitCityRedDotView = null;
    target.transitCityAirlineRl = null;
    target.filterRv = null;
    target.flightAircraftRl = null;
    target.selectCrowFlightSwitchView = null;
    target.airportRedDotView = null;
    target.flightExpenseRl = null;
    target.expenseRedDotView = null;
    target.aircraftRedDotView = null;
    target.crowFlightTv = null;
  }
}
