/*
 * Binds each view field of a FlightStateListRecyclerViewAdapter.DataListHolder to the child view
 * with the matching id inside one list row, and clears those fields again on unbind. The
 * constructor fills every field once, on the UI thread. unbind releases them and may succeed only
 * once per binding.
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

public class FlightStateListRecyclerViewAdapter$DataListHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings have already been cleared.
   */
  private FlightStateListRecyclerViewAdapter.DataListHolder target;

  @UiThread
  public FlightStateListRecyclerViewAdapter$DataListHolder_ViewBinding(
      FlightStateListRecyclerViewAdapter.DataListHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and of this class under source, or it throws; the
    // quoted field name goes into that error message.
    target.flightIconIv = Utils.findRequiredViewAsType(source, R.id.flight_icon_iv, "field 'flightIconIv'", ImageView.class);
    target.flightTv = Utils.findRequiredViewAsType(source, R.id.flight_tv, "field 'flightTv'", TextView.class);
    target.depTimeTv = Utils.findRequiredViewAsType(source, R.id.dep_time_tv, "field 'depTimeTv'", TextView.class);
    target.depCityTv = Utils.findRequiredViewAsType(source, R.id.dep_city_tv, "field 'depCityTv'", TextView.class);
    target.depCityAirportTv = Utils.findRequiredViewAsType(source, R.id.dep_city_airport_tv, "field 'depCityAirportTv'", TextView.class);
    target.arrTimeTv = Utils.findRequiredViewAsType(source, R.id.arr_time_tv, "field 'arrTimeTv'", TextView.class);
    target.arrCityTv = Utils.findRequiredViewAsType(source, R.id.arr_city_tv, "field 'arrCityTv'", TextView.class);
    target.arrAirportTv = Utils.findRequiredViewAsType(source, R.id.arr_airport_tv, "field 'arrAirportTv'", TextView.class);
    target.watchLl = Utils.findRequiredViewAsType(source, R.id.watch_ll, "field 'watchLl'", LinearLayout.class);
    target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.subscribe_iv, "field 'subscribeIv'", ImageView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
    target.flightStatusTv = Utils.findRequiredViewAsType(source, R.id.flight_status_tv, "field 'flightStatusTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.shareFlightTv = Utils.findRequiredViewAsType(source, R.id.share_flight_tv, "field 'shareFlightTv'", TextView.class);
    // cardCv is the support-library CardView, so the row layout must use that class for card_cv.
    target.cardCv = Utils.findRequiredViewAsType(source, R.id.card_cv, "field 'cardCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightStateListRecyclerViewAdapter.DataListHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a later failure leaves this
    // binding marked as cleared.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views, so the holder no
    // longer keeps them alive.
    target.flightIconIv = null;
    target.flightTv = null;
    target.depTimeTv = null;
    target.depCityTv = null;
    target.depCityAirportTv = null;
    target.arrTimeTv = null;
    target.arrCityTv = null;
    target.arrAirportTv = null;
    target.watchLl = null;
    target.subscribeIv = null;
    target.subscribeTv = null;
    target.flightStatusTv = null;
    target.arrowIv = null;
    target.shareTv = null;
    target.shareFlightTv = null;
    target.cardCv = null;
  }
}
