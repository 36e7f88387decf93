/*
 * Connects a flight filter fragment to the views of its layout: the constructor looks up each view
 * by resource id inside a given root view and stores it in the matching field of the fragment, and
 * unbind later sets every one of those fields back to null. The binding keeps the fragment in a
 * single field between the two calls, and that field being null is how a cleared binding is
 * recognised. A binding is meant to be unbound once; a second unbind call fails.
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

public class FlightBackListFilterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it stays set from construction until unbind, which
   * sets it to null.
   */
  private FlightBackListFilterFragment target;

  /**
   * Must be called on the UI thread, with source being the root view that contains every id listed
   * below; the target's fields are written directly, so they must not be private.
   */
  @UiThread
  public FlightBackListFilterFragment_ViewBinding(FlightBackListFilterFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class. The quoted field description is used only to build that error message.
    target.searchFilterFlightTv = Utils.findRequiredViewAsType(source, R.id.search_filter_flight_tv, "field 'searchFilterFlightTv'", TextView.class);
    target.hideSortTv = Utils.findRequiredViewAsType(source, R.id.hide_sort_tv, "field 'hideSortTv'", ImageView.class);
    target.resetTv = Utils.findRequiredViewAsType(source, R.id.reset_tv, "field 'resetTv'", TextView.class);
    target.filterHeaderRl = Utils.findRequiredViewAsType(source, R.id.filter_header_rl, "field 'filterHeaderRl'", RelativeLayout.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.airlineTv = Utils.findRequiredViewAsType(source, R.id.airline_tv, "field 'airlineTv'", TextView.class);
    // The red dot views are bound as plain View because nothing here needs a more specific type,
    // so no cast is done for them.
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
    // The filter list is bound only as a RecyclerView. Its adapter and layout manager are not set
    // here and must be set elsewhere before it can show anything.
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    target.flightAircraftRl = Utils.findRequiredViewAsType(source, R.id.flight_aircraft_rl, "field 'flightAircraftRl'", RelativeLayout.class);
    // A SwitchView from the app's own view library, checked by class like the standard widgets.
    target.selectCrowFlightSwitchView = Utils.findRequiredViewAsType(source, R.id.select_crow_flight_switch_view, "field 'selectCrowFlightSwitchView'", SwitchView.class);
    target.airportRedDotView = Utils.findRequiredView(source, R.id.airport_red_dot_view, "field 'airportRedDotView'");
    target.flightExpenseRl = Utils.findRequiredViewAsType(source, R.id.flight_expense_rl, "field 'flightExpenseRl'", RelativeLayout.class);
    target.expenseRedDotView = Utils.findRequiredView(source, R.id.expense_red_dot_view, "field 'expenseRedDotView'");
    target.aircraftRedDotView = Utils.findRequiredView(source, R.id.aircraft_red_dot_view, "field 'aircraftRedDotView'");
    target.crowFlightTv = Utils.findRequiredViewAsType(source, R.id.crow_flight_tv, "field 'crowFlightTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call the super method, as required by CallSuper, so that
   * these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlightBackListFilterFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields are nulled means any later unbind call fails
    // fast, even though this one still works through the local copy.
    this.target = null;

    // Nulling each bound field drops the fragment's references to the views. After this, the
    // fragment's view fields must not be used until a new binding is created.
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
