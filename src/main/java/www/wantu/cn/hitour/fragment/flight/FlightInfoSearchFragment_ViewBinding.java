/*
 * Connects a flight search fragment to its view hierarchy and later undoes that connection. The
 * constructor looks up fourteen views from `source` and stores them in the fragment's fields. It
 * then attaches a debounced click listener to seven more views, and each listener calls a
 * no-argument method on the fragment. Those seven views are kept in this object's own fields so
 * that `unbind` can detach their listeners. `unbind` must run once, after construction; it nulls
 * the fragment's fields, removes every listener and leaves this binding unusable.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightInfoSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. It is set to null by `unbind`, which is how a repeated `unbind` call
   * is detected.
   */
  private FlightInfoSearchFragment target;

  /**
   * Keeps a view that was given a click listener so `unbind` can remove it again. The six fields
   * below each do the same for one other clickable view.
   */
  private View view2131231415;

  private View view2131231306;

  private View view2131231311;

  private View view2131231142;

  private View view2131231165;

  private View view2131231189;

  private View view2131231398;

  /**
   * Must run on the main thread because it reads views and sets listeners on them.
   */
  @UiThread
  public FlightInfoSearchFragment_ViewBinding(final FlightInfoSearchFragment target, View source) {
    this.target = target;

    // Temporary reused for each clickable view before it is copied into its own field.
    View view;
    // Each lookup throws `IllegalStateException`, naming the field, if the id is missing from
    // `source`. The typed variant also fails if the view is not of the given class, so a layout
    // change that drops or retypes a view fails here at bind time.
    target.departureCityTv = Utils.findRequiredViewAsType(source, R.id.departure_city_tv, "field 'departureCityTv'", TextView.class);
    target.departureAirportTv = Utils.findRequiredViewAsType(source, R.id.departure_airport_tv, "field 'departureAirportTv'", TextView.class);
    target.destinationCityTv = Utils.findRequiredViewAsType(source, R.id.destination_city_tv, "field 'destinationCityTv'", TextView.class);
    target.destinationAirportTv = Utils.findRequiredViewAsType(source, R.id.destination_airport_tv, "field 'destinationAirportTv'", TextView.class);
    target.flightCodeLl = Utils.findRequiredViewAsType(source, R.id.flight_code_ll, "field 'flightCodeLl'", LinearLayout.class);
    target.flightCodeTv = Utils.findRequiredViewAsType(source, R.id.flight_code_tv, "field 'flightCodeTv'", TextView.class);
    target.flightCodeCursor = Utils.findRequiredViewAsType(source, R.id.flight_code_cursor, "field 'flightCodeCursor'", TextView.class);
    target.flightDepArrTv = Utils.findRequiredViewAsType(source, R.id.flight_dep_arr_tv, "field 'flightDepArrTv'", TextView.class);
    target.flightDepArrCursor = Utils.findRequiredViewAsType(source, R.id.flight_dep_arr_cursor, "field 'flightDepArrCursor'", TextView.class);
    target.flightDepArrRl = Utils.findRequiredViewAsType(source, R.id.flight_dep_arr_rl, "field 'flightDepArrRl'", RelativeLayout.class);
    target.singleDateTv = Utils.findRequiredViewAsType(source, R.id.single_date_tv, "field 'singleDateTv'", TextView.class);
    target.singleWeekTv = Utils.findRequiredViewAsType(source, R.id.single_week_tv, "field 'singleWeekTv'", TextView.class);
    target.exchangeDepDisFl = Utils.findRequiredViewAsType(source, R.id.exchange_dep_dis_fl, "field 'exchangeDepDisFl'", FrameLayout.class);
    target.flightNumEt = Utils.findRequiredViewAsType(source, R.id.flight_num_et, "field 'flightNumEt'", EditText.class);
    // Clickable views are looked up untyped because only `setOnClickListener` is needed. The
    // description string names the handler and appears in the error message.
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    view2131231415 = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread has finished the current one. Rapid taps on two of these views therefore trigger
    // only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerBackIconRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_code_rv, "method 'flightCodeRv'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flightCodeRv();
      }
    });
    view = Utils.findRequiredView(source, R.id.flight_dep_arr_rv, "method 'flightDepArrRv'");
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flightDepArrRv();
      }
    });
    // The id and the handler name differ here. The pairing comes only from this call, so renaming
    // either side needs this line changed too.
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'singleLayout'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singleLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.dep_ll, "method 'depLl'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.depLl();
      }
    });
    view = Utils.findRequiredView(source, R.id.des_ll, "method 'des_ll'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.des_ll();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_search_flight_fl, "method 'goSearchFlightFl'");
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchFlightFl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightInfoSearchFragment target = this.target;
    // Calling `unbind` a second time fails fast here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above even if a step below throws.
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping it in
    // memory.
    target.departureCityTv = null;
    target.departureAirportTv = null;
    target.destinationCityTv = null;
    target.destinationAirportTv = null;
    target.flightCodeLl = null;
    target.flightCodeTv = null;
    target.flightCodeCursor = null;
    target.flightDepArrTv = null;
    target.flightDepArrCursor = null;
    target.flightDepArrRl = null;
    target.singleDateTv = null;
    target.singleWeekTv = null;
    target.exchangeDepDisFl = null;
    target.flightNumEt = null;

    // The anonymous listeners capture the fragment, so each one is removed from its view before
    // the field is cleared. Otherwise the views would keep the fragment reachable.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
  }
}
