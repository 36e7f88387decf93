/*
 * Connects the select-detail fragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching fragment field, and wires debounced clicks on
 * select_tv and hide_select_layout to selectTv and hideSelectInfoTv. unbind reverses this by
 * clearing every field and both listeners.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightListSelectDetailFragment_ViewBinding implements Unbinder {
  private FlightListSelectDetailFragment target;

  /**
   * Kept only so unbind can remove the select_tv click listener.
   */
  private View view7f090310;

  /**
   * Kept only so unbind can remove the hide_select_layout click listener.
   */
  private View view7f090211;

  @UiThread
  public FlightListSelectDetailFragment_ViewBinding(final FlightListSelectDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout or the view has another type,
    // so the layout and these fields must stay in step.
    target.selectHint = Utils.findRequiredViewAsType(source, R.id.select_hint, "field 'selectHint'", TextView.class);
    target.depTime = Utils.findRequiredViewAsType(source, R.id.dep_time, "field 'depTime'", TextView.class);
    target.depCity = Utils.findRequiredViewAsType(source, R.id.dep_city, "field 'depCity'", TextView.class);
    target.arrTime = Utils.findRequiredViewAsType(source, R.id.arr_time, "field 'arrTime'", TextView.class);
    target.arrCity = Utils.findRequiredViewAsType(source, R.id.arr_city, "field 'arrCity'", TextView.class);
    // select_tv is fetched as a plain View first because it serves both as the selectTv field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'selectTv'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    view7f090310 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so a quick double tap runs selectTv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTv();
      }
    });
    target.addDay = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'addDay'", TextView.class);
    target.flightPriceTv = Utils.findRequiredViewAsType(source, R.id.flight_price_tv, "field 'flightPriceTv'", TextView.class);
    target.priceHint = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'priceHint'", TextView.class);
    target.transitText = Utils.findRequiredViewAsType(source, R.id.transit_text, "field 'transitText'", TextView.class);
    target.listDetailContain = Utils.findRequiredViewAsType(source, R.id.list_detail_contain, "field 'listDetailContain'", LinearLayout.class);
    // hide_select_layout has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.hide_select_layout, "method 'hideSelectInfoTv'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideSelectInfoTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListSelectDetailFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectHint = null;
    target.depTime = null;
    target.depCity = null;
    target.arrTime = null;
    target.arrCity = null;
    target.selectTv = null;
    target.addDay = null;
    target.flightPriceTv = null;
    target.priceHint = null;
    target.transitText = null;
    target.listDetailContain = null;

    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
