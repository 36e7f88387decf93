/*
 * Wires the pre-flight card's views into a FlightStatusRvAdapter.FlightPreFlightViewHolder and
 * later releases them. ButterKnife.bind in the holder's constructor builds this object. Its
 * constructor looks up each layout id under the holder's item view and stores the view in the
 * matching holder field. unbind() then nulls those same fields. The calls must come in that order,
 * and unbind() works only once because the stored target is cleared on the first call.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightStatusRvAdapter$FlightPreFlightViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object filled, kept so unbind() can reach them; null marks a
   * binding that has already been released.
   */
  private FlightStatusRvAdapter.FlightPreFlightViewHolder target;

  /**
   * Every id must exist under source. A missing id fails with an error naming the quoted field
   * instead of leaving it null, and the typed lookups also fail when the view is of another class.
   */
  @UiThread
  public FlightStatusRvAdapter$FlightPreFlightViewHolder_ViewBinding(FlightStatusRvAdapter.FlightPreFlightViewHolder target,
      View source) {
    this.target = target;

    target.preFlightTextTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_text_tv, "field 'preFlightTextTv'", TextView.class);
    target.flightProgressLine = Utils.findRequiredViewAsType(source, R.id.flight_progress_line, "field 'flightProgressLine'", FrameLayout.class);
    target.flightProgress50Line = Utils.findRequiredViewAsType(source, R.id.flight_progress_50_line, "field 'flightProgress50Line'", FrameLayout.class);
    target.flightProgress100Line = Utils.findRequiredViewAsType(source, R.id.flight_progress_100_line, "field 'flightProgress100Line'", FrameLayout.class);
    target.arrCityTv = Utils.findRequiredViewAsType(source, R.id.arr_city_tv, "field 'arrCityTv'", TextView.class);
    target.depCityTv = Utils.findRequiredViewAsType(source, R.id.dep_city_tv, "field 'depCityTv'", TextView.class);
    target.preFlightNoTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_no_tv, "field 'preFlightNoTv'", TextView.class);
    target.preFlightStatusTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_status_tv, "field 'preFlightStatusTv'", TextView.class);
    // lineView is only needed as a plain View, so it is fetched without a class check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.preFlightEstimateTimeTextTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_estimate_time_text_tv, "field 'preFlightEstimateTimeTextTv'", TextView.class);
    target.preFlightEstimateTimeTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_estimate_time_tv, "field 'preFlightEstimateTimeTv'", TextView.class);
    target.preFlightPlanTimeTextTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_plan_time_text_tv, "field 'preFlightPlanTimeTextTv'", TextView.class);
    target.preFlightPlanTimeTv = Utils.findRequiredViewAsType(source, R.id.pre_flight_plan_time_tv, "field 'preFlightPlanTimeTv'", TextView.class);
    target.preFlightCv = Utils.findRequiredViewAsType(source, R.id.pre_flight_cv, "field 'preFlightCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightStatusRvAdapter.FlightPreFlightViewHolder target = this.target;
    // A second unbind() ends here with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder even if clearing
    // is interrupted.
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the old views reachable once
    // they are unbound.
    target.preFlightTextTv = null;
    target.flightProgressLine = null;
    target.flightProgress50Line = null;
    target.flightProgress100Line = null;
    target.arrCityTv = null;
    target.depCityTv = null;
    target.preFlightNoTv = null;
    target.preFlightStatusTv = null;
    target.lineView = null;
    target.preFlightEstimateTimeTextTv = null;
    target.preFlightEstimateTimeTv = null;
    target.preFlightPlanTimeTextTv = null;
    target.preFlightPlanTimeTv = null;
    target.preFlightCv = null;
  }
}
