/*
 * Connects each view of the flight information card to the fields of
 * FlightStatusRvAdapter.FlightStatusInfoViewHolder, and releases them afterwards. The constructor
 * runs when the holder calls ButterKnife.bind. That happens before the holder's own constructor
 * touches depTimeTv, arrTimeTv, shareTv and the other fields, so those reads depend on every
 * lookup here succeeding. unbind() nulls the same set of fields once and rejects a second call.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.DashView;

public class FlightStatusRvAdapter$FlightStatusInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); otherwise it is the holder whose fields this object set.
   */
  private FlightStatusRvAdapter.FlightStatusInfoViewHolder target;

  /**
   * Each id is looked up under source. A missing id, or a view of a different class for the typed
   * lookups, throws an error naming the field in quotes rather than leaving it null.
   */
  @UiThread
  public FlightStatusRvAdapter$FlightStatusInfoViewHolder_ViewBinding(FlightStatusRvAdapter.FlightStatusInfoViewHolder target,
      View source) {
    this.target = target;

    // topBgView is fetched as a plain View with no class check; the adapter only sets its
    // background color.
    target.topBgView = Utils.findRequiredView(source, R.id.top_bg_view, "field 'topBgView'");
    target.depAirportTv = Utils.findRequiredViewAsType(source, R.id.dep_airport_tv, "field 'depAirportTv'", TextView.class);
    target.arrAirportTv = Utils.findRequiredViewAsType(source, R.id.arr_airport_tv, "field 'arrAirportTv'", TextView.class);
    target.depTimeTextTv = Utils.findRequiredViewAsType(source, R.id.dep_time_text_tv, "field 'depTimeTextTv'", TextView.class);
    target.arrTimeTextTv = Utils.findRequiredViewAsType(source, R.id.arr_time_text_tv, "field 'arrTimeTextTv'", TextView.class);
    target.depTimeTv = Utils.findRequiredViewAsType(source, R.id.dep_time_tv, "field 'depTimeTv'", TextView.class);
    target.arrTimeTv = Utils.findRequiredViewAsType(source, R.id.arr_time_tv, "field 'arrTimeTv'", TextView.class);
    target.planDepTimeTv = Utils.findRequiredViewAsType(source, R.id.plan_dep_time_tv, "field 'planDepTimeTv'", TextView.class);
    target.planArrTimeTv = Utils.findRequiredViewAsType(source, R.id.plan_arr_time_tv, "field 'planArrTimeTv'", TextView.class);
    // The adapter casts these two views' backgrounds to GradientDrawable when binding data, so
    // their layout entries need shape drawable backgrounds.
    target.leftHalfCircleView = Utils.findRequiredView(source, R.id.left_half_circle_view, "field 'leftHalfCircleView'");
    target.rightHalfCircleView = Utils.findRequiredView(source, R.id.right_half_circle_view, "field 'rightHalfCircleView'");
    target.lineFl = Utils.findRequiredViewAsType(source, R.id.line_fl, "field 'lineFl'", FrameLayout.class);
    target.flightNoTextTv = Utils.findRequiredViewAsType(source, R.id.flight_no_text_tv, "field 'flightNoTextTv'", TextView.class);
    target.airlineTextTv = Utils.findRequiredViewAsType(source, R.id.airline_text_tv, "field 'airlineTextTv'", TextView.class);
    target.flightNoTv = Utils.findRequiredViewAsType(source, R.id.flight_no_tv, "field 'flightNoTv'", TextView.class);
    target.stopCityTv = Utils.findRequiredViewAsType(source, R.id.stop_city_tv, "field 'stopCityTv'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.realFlightTv = Utils.findRequiredViewAsType(source, R.id.real_flight_tv, "field 'realFlightTv'", TextView.class);
    target.airlineTv = Utils.findRequiredViewAsType(source, R.id.airline_tv, "field 'airlineTv'", TextView.class);
    target.airlineIconIv = Utils.findRequiredViewAsType(source, R.id.airline_icon_iv, "field 'airlineIconIv'", ImageView.class);
    // line2View must be the app's own DashView, so a plain View at this id in the layout fails the
    // lookup.
    target.line2View = Utils.findRequiredViewAsType(source, R.id.line_2_view, "field 'line2View'", DashView.class);
    // line3View is taken as a plain View without a class check.
    target.line3View = Utils.findRequiredView(source, R.id.line_3_view, "field 'line3View'");
    target.flightCheckInTableTextTv = Utils.findRequiredViewAsType(source, R.id.flight_check_in_table_text_tv, "field 'flightCheckInTableTextTv'", TextView.class);
    target.flightCheckInTableTv = Utils.findRequiredViewAsType(source, R.id.flight_check_in_table_tv, "field 'flightCheckInTableTv'", TextView.class);
    target.boardGateTv = Utils.findRequiredViewAsType(source, R.id.board_gate_tv, "field 'boardGateTv'", TextView.class);
    target.boardGateTextTv = Utils.findRequiredViewAsType(source, R.id.board_gate_text_tv, "field 'boardGateTextTv'", TextView.class);
    target.infoCl = Utils.findRequiredViewAsType(source, R.id.info_cl, "field 'infoCl'", ConstraintLayout.class);
    target.infoCv = Utils.findRequiredViewAsType(source, R.id.info_cv, "field 'infoCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightStatusRvAdapter.FlightStatusInfoViewHolder target = this.target;
    // Calling unbind() twice throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Adding a @BindView field to the holder
    // means adding it to both lists.
    target.topBgView = null;
    target.depAirportTv = null;
    target.arrAirportTv = null;
    target.depTimeTextTv = null;
    target.arrTimeTextTv = null;
    target.depTimeTv = null;
    target.arrTimeTv = null;
    target.planDepTimeTv = null;
    target.planArrTimeTv = null;
    target.leftHalfCircleView = null;
    target.rightHalfCircleView = null;
    target.lineFl = null;
    target.flightNoTextTv = null;
    target.airlineTextTv = null;
    target.flightNoTv = null;
    target.stopCityTv = null;
    target.shareTv = null;
    target.realFlightTv = null;
    target.airlineTv = null;
    target.airlineIconIv = null;
    target.line2View = null;
    target.line3View = null;
    target.flightCheckInTableTextTv = null;
    target.flightCheckInTableTv = null;
    target.boardGateTv = null;
    target.boardGateTextTv = null;
    target.infoCl = null;
    target.infoCv = null;
  }
}
