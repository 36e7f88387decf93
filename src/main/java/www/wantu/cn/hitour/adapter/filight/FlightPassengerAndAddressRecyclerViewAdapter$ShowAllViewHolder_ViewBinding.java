/*
 * Connects the add-new row's RelativeLayout and its label TextView to a ShowAllViewHolder, and
 * nulls both on unbind. A missing id or a view of the wrong class makes the constructor fail with
 * a message naming the field.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightPassengerAndAddressRecyclerViewAdapter$ShowAllViewHolder_ViewBinding implements Unbinder {
  private FlightPassengerAndAddressRecyclerViewAdapter.ShowAllViewHolder target;

  @UiThread
  public FlightPassengerAndAddressRecyclerViewAdapter$ShowAllViewHolder_ViewBinding(
      FlightPassengerAndAddressRecyclerViewAdapter.ShowAllViewHolder target, View source) {
    // The holder is kept only so that unbind can reach it.
    this.target = target;

    target.addNewRl = Utils.findRequiredViewAsType(source, R.id.add_new_rl, "field 'addNewRl'", RelativeLayout.class);
    target.addNewTv = Utils.findRequiredViewAsType(source, R.id.add_new_tv, "field 'addNewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPassengerAndAddressRecyclerViewAdapter.ShowAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind throws at the check above.
    this.target = null;

    target.addNewRl = null;
    target.addNewTv = null;
  }
}
