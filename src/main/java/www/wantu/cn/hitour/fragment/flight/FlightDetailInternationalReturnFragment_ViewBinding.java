/*
 * Binds the views of the round-trip detail layout onto FlightDetailInternationalReturnFragment's
 * fields and routes taps on the hide area to hide_select_info_tv. Each lookup fails if its id is
 * missing or the view is not of the expected type, so the layout must contain all eighteen bound
 * ids. unbind nulls those fields, detaches the single click listener and rejects a repeat call.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailInternationalReturnFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where the null check turns a repeat call into IllegalStateException.
   */
  private FlightDetailInternationalReturnFragment target;

  /**
   * Keeps the hide area so unbind can clear its listener after the field itself is nulled.
   */
  private View view2131231441;

  @UiThread
  public FlightDetailInternationalReturnFragment_ViewBinding(
      final FlightDetailInternationalReturnFragment target, View source) {
    this.target = target;

    View view;
    target.goText = Utils.findRequiredViewAsType(source, R.id.go_text, "field 'goText'", TextView.class);
    target.goLayout = Utils.findRequiredViewAsType(source, R.id.go_layout, "field 'goLayout'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    // The tab underlines are plain Views, bound without a type check.
    target.goLine = Utils.findRequiredView(source, R.id.go_line, "field 'goLine'");
    target.backLine = Utils.findRequiredView(source, R.id.back_line, "field 'backLine'");
    target.departTime = Utils.findRequiredViewAsType(source, R.id.depart_time, "field 'departTime'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.departAirport = Utils.findRequiredViewAsType(source, R.id.depart_airport, "field 'departAirport'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.arriveAirport = Utils.findRequiredViewAsType(source, R.id.arrive_airport, "field 'arriveAirport'", TextView.class);
    target.goBackLogo = Utils.findRequiredViewAsType(source, R.id.go_back_logo, "field 'goBackLogo'", TextView.class);
    target.departDate = Utils.findRequiredViewAsType(source, R.id.depart_date, "field 'departDate'", TextView.class);
    target.airportInfo = Utils.findRequiredViewAsType(source, R.id.airport_info, "field 'airportInfo'", TextView.class);
    target.detailInternationalContainLl = Utils.findRequiredViewAsType(source, R.id.detail_international_contain, "field 'detailInternationalContainLl'", LinearLayout.class);
    target.transit = Utils.findRequiredViewAsType(source, R.id.transit, "field 'transit'", TextView.class);
    // titleAddDay takes the header's add_day view; the segment rows inflated later find their own
    // add_day inside each row, not through this binding.
    target.titleAddDay = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'titleAddDay'", TextView.class);
    // One lookup serves both the hideSelectLayout field and the click handler.
    view = Utils.findRequiredView(source, R.id.hide_select_layout, "field 'hideSelectLayout' and method 'hide_select_info_tv'");
    target.hideSelectLayout = Utils.castView(view, R.id.hide_select_layout, "field 'hideSelectLayout'", RelativeLayout.class);
    view2131231441 = view;
    // The debouncing listener keeps a double tap from calling hide_select_info_tv twice, so the
    // lists are cleared and the host asked to hide only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide_select_info_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailInternationalReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goText = null;
    target.goLayout = null;
    target.backLayout = null;
    target.backText = null;
    target.goLine = null;
    target.backLine = null;
    target.departTime = null;
    target.arriveTime = null;
    target.departAirport = null;
    target.duration = null;
    target.arriveAirport = null;
    target.goBackLogo = null;
    target.departDate = null;
    target.airportInfo = null;
    target.detailInternationalContainLl = null;
    target.transit = null;
    target.titleAddDay = null;
    target.hideSelectLayout = null;

    // Detaching the listener drops its captured reference to the fragment.
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}
