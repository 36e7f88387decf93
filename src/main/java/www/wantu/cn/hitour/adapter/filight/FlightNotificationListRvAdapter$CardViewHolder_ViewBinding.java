/*
 * Copies view references from a card row's inflated layout into a CardViewHolder's fields and
 * clears them again later. The constructor looks up the icon, the bottom line and three text views
 * by id, and the lookup fails when a view is missing or has another type. unbind nulls the same
 * fields and may run only once per binding.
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

public class FlightNotificationListRvAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private FlightNotificationListRvAdapter.CardViewHolder target;

  @UiThread
  public FlightNotificationListRvAdapter$CardViewHolder_ViewBinding(
      FlightNotificationListRvAdapter.CardViewHolder target, View source) {
    // The target is kept so that unbind can find the holder whose fields it must clear.
    this.target = target;

    target.flightIconIv = Utils.findRequiredViewAsType(source, R.id.flight_icon_iv, "field 'flightIconIv'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.flightTipTv = Utils.findRequiredViewAsType(source, R.id.flight_tip_tv, "field 'flightTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightNotificationListRvAdapter.CardViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightIconIv = null;
    target.bottomLine = null;
    target.hintTv = null;
    target.timeTv = null;
    target.flightTipTv = null;
  }
}
