/*
 * Connects a flight header holder to its inflated row. The constructor finds the title text view
 * under source and stores it in the holder, and unbind later drops that reference.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightOrHotelInfoRvAdapter$FlightHeaderViewHolder_ViewBinding implements Unbinder {
  private FlightOrHotelInfoRvAdapter.FlightHeaderViewHolder target;

  @UiThread
  public FlightOrHotelInfoRvAdapter$FlightHeaderViewHolder_ViewBinding(FlightOrHotelInfoRvAdapter.FlightHeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightOrHotelInfoRvAdapter.FlightHeaderViewHolder target = this.target;
    // Only one unbind is allowed. Clearing target first makes a second call fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
