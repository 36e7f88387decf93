/*
 * Binds the total price TextView of a TotalViewHolder from its item view and clears it on unbind.
 * Unbind may run once, since a second call sees the cleared target and throws.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightPriceDetailRecyclerViewAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private FlightPriceDetailRecyclerViewAdapter.TotalViewHolder target;

  @UiThread
  public FlightPriceDetailRecyclerViewAdapter$TotalViewHolder_ViewBinding(FlightPriceDetailRecyclerViewAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent.
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPriceDetailRecyclerViewAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceTv = null;
  }
}
