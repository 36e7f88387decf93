/*
 * Binds the refund change holder's `LinearLayout` container and two TextViews, refund change info
 * and baggage info, under a root view. `unbind` nulls them and rejects a second call.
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

public class FlightDetailRecyclerViewAdapter$InternationalRefundChangeHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.InternationalRefundChangeHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$InternationalRefundChangeHolder_ViewBinding(FlightDetailRecyclerViewAdapter.InternationalRefundChangeHolder target,
      View source) {
    this.target = target;

    // If any of the three ids is absent or is the wrong class, Butter Knife throws with the quoted
    // field name in the message, and the fields after it remain unassigned.
    target.refundChangeLayout = Utils.findRequiredViewAsType(source, R.id.refund_change_layout, "field 'refundChangeLayout'", LinearLayout.class);
    target.ticketRefundChangeInfo = Utils.findRequiredViewAsType(source, R.id.ticket_refund_change_info, "field 'ticketRefundChangeInfo'", TextView.class);
    target.baggageInfo = Utils.findRequiredViewAsType(source, R.id.baggage_info, "field 'baggageInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.InternationalRefundChangeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` before the fields ensures the check above catches a repeat `unbind`.
    this.target = null;

    target.refundChangeLayout = null;
    target.ticketRefundChangeInfo = null;
    target.baggageInfo = null;
  }
}
