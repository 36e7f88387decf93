/*
 * Fills every view field of the flight item holder from its item view by resource id, and clears
 * the same fields on unbind. The constructor and unbind touch the same fifteen fields, so a field
 * added to the holder needs both a lookup here and a matching null in unbind. Between the two
 * calls the target reference is what marks the bindings as live.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;

public class FlightInfoWatchRecyclerViewAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private FlightInfoWatchRecyclerViewAdapter.ItemHolder target;

  @UiThread
  public FlightInfoWatchRecyclerViewAdapter$ItemHolder_ViewBinding(
      FlightInfoWatchRecyclerViewAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted field name goes into the error message; this one is cast to the app's own
    // SwipeItemLayout.
    target.watchItemSl = Utils.findRequiredViewAsType(source, R.id.watch_item_sl, "field 'watchItemSl'", SwipeItemLayout.class);
    target.itemCv = Utils.findRequiredViewAsType(source, R.id.item_cv, "field 'itemCv'", CardView.class);
    target.flightIconIv = Utils.findRequiredViewAsType(source, R.id.flight_icon_iv, "field 'flightIconIv'", ImageView.class);
    target.flightTv = Utils.findRequiredViewAsType(source, R.id.flight_tv, "field 'flightTv'", TextView.class);
    target.cancelWatchLl = Utils.findRequiredViewAsType(source, R.id.cancel_watch_ll, "field 'cancelWatchLl'", LinearLayout.class);
    target.depTimeTv = Utils.findRequiredViewAsType(source, R.id.dep_time_tv, "field 'depTimeTv'", TextView.class);
    target.depCityTv = Utils.findRequiredViewAsType(source, R.id.dep_city_tv, "field 'depCityTv'", TextView.class);
    target.depAirportTv = Utils.findRequiredViewAsType(source, R.id.dep_airport_tv, "field 'depAirportTv'", TextView.class);
    target.arrTimeTv = Utils.findRequiredViewAsType(source, R.id.arr_time_tv, "field 'arrTimeTv'", TextView.class);
    target.arrCityTv = Utils.findRequiredViewAsType(source, R.id.arr_city_tv, "field 'arrCityTv'", TextView.class);
    target.arrAirportTv = Utils.findRequiredViewAsType(source, R.id.arr_airport_tv, "field 'arrAirportTv'", TextView.class);
    target.flightStatusTv = Utils.findRequiredViewAsType(source, R.id.flight_status_tv, "field 'flightStatusTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.shareFlightTv = Utils.findRequiredViewAsType(source, R.id.share_flight_tv, "field 'shareFlightTv'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind still has to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlightInfoWatchRecyclerViewAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call hit the check above instead of
    // nulling fields twice.
    this.target = null;

    // Nulling each field means the holder keeps no reference to these views once it is unbound.
    target.watchItemSl = null;
    target.itemCv = null;
    target.flightIconIv = null;
    target.flightTv = null;
    target.cancelWatchLl = null;
    target.depTimeTv = null;
    target.depCityTv = null;
    target.depAirportTv = null;
    target.arrTimeTv = null;
    target.arrCityTv = null;
    target.arrAirportTv = null;
    target.flightStatusTv = null;
    target.arrowIv = null;
    target.shareTv = null;
    target.shareFlightTv = null;
  }
}
