/*
 * Binds the six views of a normal flight-notification row into a NormalViewHolder and clears them
 * on unbind; the six include a top line that the card row lacks. Each lookup is by resource id and
 * fails when the view is absent. The description string names the holder field in that failure
 * message.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightNotificationListRvAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private FlightNotificationListRvAdapter.NormalViewHolder target;

  @UiThread
  public FlightNotificationListRvAdapter$NormalViewHolder_ViewBinding(
      FlightNotificationListRvAdapter.NormalViewHolder target, View source) {
    // The holder is kept only so that unbind can reach it, and this reference becomes null after
    // the first unbind.
    this.target = target;

    target.flightIconIv = Utils.findRequiredViewAsType(source, R.id.flight_icon_iv, "field 'flightIconIv'", ImageView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.flightTipTv = Utils.findRequiredViewAsType(source, R.id.flight_tip_tv, "field 'flightTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightNotificationListRvAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    target.flightIconIv = null;
    target.topLine = null;
    target.bottomLine = null;
    target.hintTv = null;
    target.timeTv = null;
    target.flightTipTv = null;
  }
}
