/*
 * Looks up the five views of the price-range row of an ExpenseViewHolder by id in its item view
 * and stores them in the holder's fields, then nulls those fields again on unbind. The constructor
 * must run on the UI thread with a source view that holds every id. unbind may be called only
 * once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.RangeSeekBar;

public class FlightListFilterRecyclerViewAdapter$ExpenseViewHolder_ViewBinding implements Unbinder {
  private FlightListFilterRecyclerViewAdapter.ExpenseViewHolder target;

  @UiThread
  public FlightListFilterRecyclerViewAdapter$ExpenseViewHolder_ViewBinding(
      FlightListFilterRecyclerViewAdapter.ExpenseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the given
    // class; the quoted field name goes into that error message.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
    target.flightPriceTv = Utils.findRequiredViewAsType(source, R.id.flight_price_tv, "field 'flightPriceTv'", TextView.class);
    target.flightFilterExpenseTv = Utils.findRequiredViewAsType(source, R.id.flight_filter_expense_tv, "field 'flightFilterExpenseTv'", TextView.class);
    target.lowPriceTv = Utils.findRequiredViewAsType(source, R.id.low_price_tv, "field 'lowPriceTv'", TextView.class);
    target.highPriceTv = Utils.findRequiredViewAsType(source, R.id.high_price_tv, "field 'highPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListFilterRecyclerViewAdapter.ExpenseViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.flightPriceTv = null;
    target.flightFilterExpenseTv = null;
    target.lowPriceTv = null;
    target.highPriceTv = null;
  }
}
