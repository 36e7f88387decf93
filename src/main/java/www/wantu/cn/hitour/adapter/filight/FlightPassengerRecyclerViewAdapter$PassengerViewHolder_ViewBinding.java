/*
 * Binds the four views of a passenger row into the holder's fields when it is built, and clears
 * them again on unbind. Each view is looked up in the row by resource id and cast to the field's
 * type. Unbinding more than once is rejected, so it must run once per binding.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightPassengerRecyclerViewAdapter$PassengerViewHolder_ViewBinding implements Unbinder {
  private FlightPassengerRecyclerViewAdapter.PassengerViewHolder target;

  @UiThread
  public FlightPassengerRecyclerViewAdapter$PassengerViewHolder_ViewBinding(FlightPassengerRecyclerViewAdapter.PassengerViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids or using another widget
    // type fails at bind time; the quoted field name is used only in that error.
    target.flightPassengerNameRl = Utils.findRequiredViewAsType(source, R.id.flight_passenger_name_rl, "field 'flightPassengerNameRl'", RelativeLayout.class);
    target.flightPassengerNameTv = Utils.findRequiredViewAsType(source, R.id.flight_passenger_name_tv, "field 'flightPassengerNameTv'", TextView.class);
    target.deletePassengerIv = Utils.findRequiredViewAsType(source, R.id.delete_passenger_iv, "field 'deletePassengerIv'", ImageView.class);
    target.deletePassengerFl = Utils.findRequiredViewAsType(source, R.id.delete_passenger_fl, "field 'deletePassengerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPassengerRecyclerViewAdapter.PassengerViewHolder target = this.target;
    // A cleared target marks a second unbind, which throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views.
    target.flightPassengerNameRl = null;
    target.flightPassengerNameTv = null;
    target.deletePassengerIv = null;
    target.deletePassengerFl = null;
  }
}
