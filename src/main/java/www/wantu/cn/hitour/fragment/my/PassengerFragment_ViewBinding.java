/*
 * Binds PassengerFragment's only view field, the RecyclerView, by id from the inflated layout, and
 * clears it again in unbind. The lookup throws if the id is missing or the view is not a
 * RecyclerView.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerFragment_ViewBinding implements Unbinder {
  private PassengerFragment target;

  @UiThread
  public PassengerFragment_ViewBinding(PassengerFragment target, View source) {
    this.target = target;

    target.passengerRecyclerView = Utils.findRequiredViewAsType(source, R.id.passenger_recycler_view, "field 'passengerRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerFragment target = this.target;
    // unbind works only once: the first call sets target to null, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only field to clear. There are no listeners to detach, because this binding attaches
    // none.
    target.passengerRecyclerView = null;
  }
}
