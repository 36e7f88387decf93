/*
 * Binds the passenger-selection section of FlightDetailRecyclerViewAdapter. It holds the nested
 * RecyclerView of passengers, the section container and the add-new-passenger container. After
 * unbind, the holder no longer references these views.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$SelectPassengerViewHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$SelectPassengerViewHolder_ViewBinding(FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder target,
      View source) {
    this.target = target;

    // The nested list is only located here. Its adapter and layout manager must be set elsewhere
    // before it shows rows.
    target.flightSelectPassengerRv = Utils.findRequiredViewAsType(source, R.id.flight_select_passenger_rv, "field 'flightSelectPassengerRv'", RecyclerView.class);
    target.selectPassengerLl = Utils.findRequiredViewAsType(source, R.id.select_passenger_ll, "field 'selectPassengerLl'", LinearLayout.class);
    target.addNewPassengerLL = Utils.findRequiredViewAsType(source, R.id.add_new_passenger_ll, "field 'addNewPassengerLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder target = this.target;
    // Reading target into a local first lets the holder's fields be cleared after the shared
    // reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightSelectPassengerRv = null;
    target.selectPassengerLl = null;
    target.addNewPassengerLL = null;
  }
}
