/*
 * Looks up the name, edit and info text views and the row's LinearLayout in a passenger-or-address
 * row, stores them in a PassengerViewHolder, and clears them on unbind. Each lookup fails with a
 * message naming the field if the id is missing or the view has the wrong type. The same holder
 * serves both passenger and address rows, so this binding runs for both.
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

public class FlightPassengerAndAddressRecyclerViewAdapter$PassengerViewHolder_ViewBinding implements Unbinder {
  private FlightPassengerAndAddressRecyclerViewAdapter.PassengerViewHolder target;

  @UiThread
  public FlightPassengerAndAddressRecyclerViewAdapter$PassengerViewHolder_ViewBinding(
      FlightPassengerAndAddressRecyclerViewAdapter.PassengerViewHolder target, View source) {
    // The holder is remembered so that unbind can null its fields.
    this.target = target;

    target.passengerAndAddressNameTv = Utils.findRequiredViewAsType(source, R.id.passenger_and_address_name_tv, "field 'passengerAndAddressNameTv'", TextView.class);
    target.editPassengerAndAddressTv = Utils.findRequiredViewAsType(source, R.id.edit_passenger_and_address_tv, "field 'editPassengerAndAddressTv'", TextView.class);
    target.passengerAndAddressInfoTv = Utils.findRequiredViewAsType(source, R.id.passenger_and_address_info_tv, "field 'passengerAndAddressInfoTv'", TextView.class);
    target.passengerAndAddressItemLl = Utils.findRequiredViewAsType(source, R.id.passenger_and_address_item_ll, "field 'passengerAndAddressItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPassengerAndAddressRecyclerViewAdapter.PassengerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of touching a released
    // holder.
    this.target = null;

    target.passengerAndAddressNameTv = null;
    target.editPassengerAndAddressTv = null;
    target.passengerAndAddressInfoTv = null;
    target.passengerAndAddressItemLl = null;
  }
}
