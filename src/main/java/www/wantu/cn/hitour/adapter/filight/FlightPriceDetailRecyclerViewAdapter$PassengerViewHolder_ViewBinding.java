/*
 * Wires the eight views a PassengerViewHolder writes to during binding, seven TextViews and the
 * LinearLayout that receives the insurance rows, by looking each one up in the passed item view,
 * and releases all of them in unbind. The target reference doubles as the bound flag: the
 * constructor sets it and unbind clears it first.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightPriceDetailRecyclerViewAdapter$PassengerViewHolder_ViewBinding implements Unbinder {
  private FlightPriceDetailRecyclerViewAdapter.PassengerViewHolder target;

  @UiThread
  public FlightPriceDetailRecyclerViewAdapter$PassengerViewHolder_ViewBinding(FlightPriceDetailRecyclerViewAdapter.PassengerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated passenger layout or has another
    // view type, so every id here must exist in that layout.
    target.passengerNameTv = Utils.findRequiredViewAsType(source, R.id.passenger_name_tv, "field 'passengerNameTv'", TextView.class);
    target.ticketTypeTv = Utils.findRequiredViewAsType(source, R.id.ticket_type_tv, "field 'ticketTypeTv'", TextView.class);
    target.ticketPriceTv = Utils.findRequiredViewAsType(source, R.id.ticket_price_tv, "field 'ticketPriceTv'", TextView.class);
    target.taxesTv = Utils.findRequiredViewAsType(source, R.id.taxes_tv, "field 'taxesTv'", TextView.class);
    target.taxesPriceTv = Utils.findRequiredViewAsType(source, R.id.taxes_price_tv, "field 'taxesPriceTv'", TextView.class);
    target.fuelSurchargeTv = Utils.findRequiredViewAsType(source, R.id.fuel_surcharge_tv, "field 'fuelSurchargeTv'", TextView.class);
    target.fuelSurchargePriceTv = Utils.findRequiredViewAsType(source, R.id.fuel_surcharge_price_tv, "field 'fuelSurchargePriceTv'", TextView.class);
    target.insuranceItemLl = Utils.findRequiredViewAsType(source, R.id.insurance_item_ll, "field 'insuranceItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPriceDetailRecyclerViewAdapter.PassengerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is rejected by the check above.
    this.target = null;

    target.passengerNameTv = null;
    target.ticketTypeTv = null;
    target.ticketPriceTv = null;
    target.taxesTv = null;
    target.taxesPriceTv = null;
    target.fuelSurchargeTv = null;
    target.fuelSurchargePriceTv = null;
    target.insuranceItemLl = null;
  }
}
