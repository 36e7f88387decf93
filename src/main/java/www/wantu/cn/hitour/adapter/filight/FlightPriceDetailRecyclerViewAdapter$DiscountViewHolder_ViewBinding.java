/*
 * Connects the discount price TextView of a DiscountViewHolder to its item view and later releases
 * it. The constructor fills the field from the view tree and unbind clears it, so unbind must
 * follow construction and may run only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightPriceDetailRecyclerViewAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private FlightPriceDetailRecyclerViewAdapter.DiscountViewHolder target;

  @UiThread
  public FlightPriceDetailRecyclerViewAdapter$DiscountViewHolder_ViewBinding(FlightPriceDetailRecyclerViewAdapter.DiscountViewHolder target,
      View source) {
    this.target = target;

    target.discoutonPriceTv = Utils.findRequiredViewAsType(source, R.id.discouton_price_tv, "field 'discoutonPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPriceDetailRecyclerViewAdapter.DiscountViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoutonPriceTv = null;
  }
}
