/*
 * Attaches the six views of a passenger row, including its swipe layout, delete icon and delete
 * text, to the fields of FlightDetailRecyclerViewAdapter's PassengerViewHolder. It keeps the
 * holder in target from construction until unbind clears both the fields and that reference.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;

public class FlightDetailRecyclerViewAdapter$PassengerViewHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.PassengerViewHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$PassengerViewHolder_ViewBinding(FlightDetailRecyclerViewAdapter.PassengerViewHolder target,
      View source) {
    this.target = target;

    // The lookup is cast to SwipeItemLayout, so the view under this id in the passenger row must
    // be that class or its subclass. Otherwise binding throws before the other fields are set.
    target.passengerItemSwipeItemLayout = Utils.findRequiredViewAsType(source, R.id.passenger_item_swipe_item_layout, "field 'passengerItemSwipeItemLayout'", SwipeItemLayout.class);
    target.showDeleteIV = Utils.findRequiredViewAsType(source, R.id.show_delete_iv, "field 'showDeleteIV'", ImageView.class);
    target.passengerNameTv = Utils.findRequiredViewAsType(source, R.id.passenger_name_tv, "field 'passengerNameTv'", TextView.class);
    target.passengerIdCardInfoTv = Utils.findRequiredViewAsType(source, R.id.passenger_id_card_info_tv, "field 'passengerIdCardInfoTv'", TextView.class);
    target.passengerItemRl = Utils.findRequiredViewAsType(source, R.id.passenger_item_rl, "field 'passengerItemRl'", RelativeLayout.class);
    target.deletePassengerTv = Utils.findRequiredViewAsType(source, R.id.delete_passenger_tv, "field 'deletePassengerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.PassengerViewHolder target = this.target;
    // Throwing here makes repeated unbind calls fail loudly. The @CallSuper on this method
    // requires any override to still reach this body.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerItemSwipeItemLayout = null;
    target.showDeleteIV = null;
    target.passengerNameTv = null;
    target.passengerIdCardInfoTv = null;
    target.passengerItemRl = null;
    target.deletePassengerTv = null;
  }
}
