/*
 * Binds the six view fields of the cabin-list row holder by finding each required view in the
 * inflated row by id and checking it against the field's type, and clears them again on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding once per holder, and unbind
 * may run only once afterwards.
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

public class FlightDetailMorePositionRecyclerViewAdapter$FlightDetailPlanePositionHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private FlightDetailMorePositionRecyclerViewAdapter.FlightDetailPlanePositionHolder target;

  @UiThread
  public FlightDetailMorePositionRecyclerViewAdapter$FlightDetailPlanePositionHolder_ViewBinding(
      FlightDetailMorePositionRecyclerViewAdapter.FlightDetailPlanePositionHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted field name appears in that error.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.departPositionDiscount = Utils.findRequiredViewAsType(source, R.id.depart_position_discount, "field 'departPositionDiscount'", TextView.class);
    target.reserve = Utils.findRequiredViewAsType(source, R.id.reserve_bt, "field 'reserve'", TextView.class);
    target.departLogo = Utils.findRequiredViewAsType(source, R.id.depart_logo, "field 'departLogo'", TextView.class);
    target.arrivePositionDiscount = Utils.findRequiredViewAsType(source, R.id.arrive_position_discount, "field 'arrivePositionDiscount'", TextView.class);
    target.arrivePositionDiscountLayout = Utils.findRequiredViewAsType(source, R.id.arrive_position_discount_layout, "field 'arrivePositionDiscountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailMorePositionRecyclerViewAdapter.FlightDetailPlanePositionHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;
    target.departPositionDiscount = null;
    target.reserve = null;
    target.departLogo = null;
    target.arrivePositionDiscount = null;
    target.arrivePositionDiscountLayout = null;
  }
}
