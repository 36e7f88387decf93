/*
 * Binds the bottom holder's two RelativeLayouts, `callRl` and `onlineServiceRl`, under a root
 * view, and clears both on a single permitted `unbind`.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$FlightDetailBottomHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.FlightDetailBottomHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$FlightDetailBottomHolder_ViewBinding(FlightDetailRecyclerViewAdapter.FlightDetailBottomHolder target,
      View source) {
    this.target = target;

    // The id here is `call` while the field is `callRl`. The field-name string only feeds the
    // error message if the view is missing or is not a `RelativeLayout`.
    target.callRl = Utils.findRequiredViewAsType(source, R.id.call, "field 'callRl'", RelativeLayout.class);
    target.onlineServiceRl = Utils.findRequiredViewAsType(source, R.id.online_service_rl, "field 'onlineServiceRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.FlightDetailBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the fields makes any repeat call throw at the check above.
    this.target = null;

    target.callRl = null;
    target.onlineServiceRl = null;
  }
}
