/*
 * Binds the single cancel-follow text view of the status list's bottom row into its holder, and
 * clears it again in unbind(), which may run only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightStatusRvAdapter$FlightStatusBottomViewHolder_ViewBinding implements Unbinder {
  private FlightStatusRvAdapter.FlightStatusBottomViewHolder target;

  @UiThread
  public FlightStatusRvAdapter$FlightStatusBottomViewHolder_ViewBinding(FlightStatusRvAdapter.FlightStatusBottomViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks cancel_follow_tv or if that view is not a TextView, naming the
    // quoted field in the error.
    target.cancelFollowTv = Utils.findRequiredViewAsType(source, R.id.cancel_follow_tv, "field 'cancelFollowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightStatusRvAdapter.FlightStatusBottomViewHolder target = this.target;
    // Repeated unbinding is rejected because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelFollowTv = null;
  }
}
