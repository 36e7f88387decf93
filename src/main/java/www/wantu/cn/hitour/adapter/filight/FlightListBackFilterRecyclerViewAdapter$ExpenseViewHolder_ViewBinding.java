/*
 * Connects an ExpenseViewHolder to the price-filter views inside its item view, and later releases
 * them. The constructor looks up each of the five views by resource id and stores it in the
 * matching holder field. unbind() clears those same fields. A binding can be cleared only once.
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

public class FlightListBackFilterRecyclerViewAdapter$ExpenseViewHolder_ViewBinding implements Unbinder {
  private FlightListBackFilterRecyclerViewAdapter.ExpenseViewHolder target;

  @UiThread
  public FlightListBackFilterRecyclerViewAdapter$ExpenseViewHolder_ViewBinding(
      FlightListBackFilterRecyclerViewAdapter.ExpenseViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail at once. The quoted field
    // name is used in that error.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
    target.flightPriceTv = Utils.findRequiredViewAsType(source, R.id.flight_price_tv, "field 'flightPriceTv'", TextView.class);
    target.flightFilterExpenseTv = Utils.findRequiredViewAsType(source, R.id.flight_filter_expense_tv, "field 'flightFilterExpenseTv'", TextView.class);
    target.lowPriceTv = Utils.findRequiredViewAsType(source, R.id.low_price_tv, "field 'lowPriceTv'", TextView.class);
    target.highPriceTv = Utils.findRequiredViewAsType(source, R.id.high_price_tv, "field 'highPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListBackFilterRecyclerViewAdapter.ExpenseViewHolder target = this.target;
    // this.target is set to null before the fields are cleared, so a second unbind() call always
    // reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.flightPriceTv = null;
    target.flightFilterExpenseTv = null;
    target.lowPriceTv = null;
    target.highPriceTv = null;
  }
}
