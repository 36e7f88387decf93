/*
 * Binds the view fields of a FlightTicketViewHolder to views found by id in a row's view tree, and
 * later clears them. The constructor looks up each of the sixteen views once. unbind drops every
 * reference, and it can run only once per binding.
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

public class FlightBackListRecyclerViewAdapter$FlightTicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It is set to null on unbind, which marks this
   * binding as used up.
   */
  private FlightBackListRecyclerViewAdapter.FlightTicketViewHolder target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view has the wrong
   * class. The quoted field name is used in that error message.
   */
  @UiThread
  public FlightBackListRecyclerViewAdapter$FlightTicketViewHolder_ViewBinding(FlightBackListRecyclerViewAdapter.FlightTicketViewHolder target,
      View source) {
    this.target = target;

    target.depTimeTv = Utils.findRequiredViewAsType(source, R.id.dep_time_tv, "field 'depTimeTv'", TextView.class);
    target.stopByTv = Utils.findRequiredViewAsType(source, R.id.stop_by_tv, "field 'stopByTv'", TextView.class);
    target.arriveTimeTv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tv, "field 'arriveTimeTv'", TextView.class);
    target.crossDaysTv = Utils.findRequiredViewAsType(source, R.id.cross_days_tv, "field 'crossDaysTv'", TextView.class);
    target.flightPriceTv = Utils.findRequiredViewAsType(source, R.id.flight_price_tv, "field 'flightPriceTv'", TextView.class);
    target.depAirportTv = Utils.findRequiredViewAsType(source, R.id.dep_airport_tv, "field 'depAirportTv'", TextView.class);
    target.stopAirportTv = Utils.findRequiredViewAsType(source, R.id.stop_airport_tv, "field 'stopAirportTv'", TextView.class);
    target.arriveAirportTv = Utils.findRequiredViewAsType(source, R.id.arrive_airport_tv, "field 'arriveAirportTv'", TextView.class);
    target.fundPriceTv = Utils.findRequiredViewAsType(source, R.id.fund_price_tv, "field 'fundPriceTv'", TextView.class);
    target.airlineIconIv = Utils.findRequiredViewAsType(source, R.id.airline_icon_iv, "field 'airlineIconIv'", ImageView.class);
    target.airlineAndFlightInfoTv = Utils.findRequiredViewAsType(source, R.id.airline_and_flight_info_tv, "field 'airlineAndFlightInfoTv'", TextView.class);
    target.lowPriceLabelTv = Utils.findRequiredViewAsType(source, R.id.low_price_label_tv, "field 'lowPriceLabelTv'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.listDetailContain = Utils.findRequiredViewAsType(source, R.id.list_detail_contain, "field 'listDetailContain'", LinearLayout.class);
    // lineView is declared as a plain View, so it is fetched without a type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FlightBackListRecyclerViewAdapter.FlightTicketViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views reachable through these
    // fields after unbinding.
    target.depTimeTv = null;
    target.stopByTv = null;
    target.arriveTimeTv = null;
    target.crossDaysTv = null;
    target.flightPriceTv = null;
    target.depAirportTv = null;
    target.stopAirportTv = null;
    target.arriveAirportTv = null;
    target.fundPriceTv = null;
    target.airlineIconIv = null;
    target.airlineAndFlightInfoTv = null;
    target.lowPriceLabelTv = null;
    target.itemLl = null;
    target.listDetailContain = null;
    target.lineView = null;
    target.selectTv = null;
  }
}
