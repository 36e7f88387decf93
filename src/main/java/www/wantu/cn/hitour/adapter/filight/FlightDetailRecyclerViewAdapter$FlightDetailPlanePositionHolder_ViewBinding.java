/*
 * Assigns the plane position holder five TextViews and one `LinearLayout`, found by id under a
 * root view. It releases them on `unbind`, which throws if called after the bindings are already
 * cleared.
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

public class FlightDetailRecyclerViewAdapter$FlightDetailPlanePositionHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.FlightDetailPlanePositionHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$FlightDetailPlanePositionHolder_ViewBinding(FlightDetailRecyclerViewAdapter.FlightDetailPlanePositionHolder target,
      View source) {
    this.target = target;

    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.departPositionDiscount = Utils.findRequiredViewAsType(source, R.id.depart_position_discount, "field 'departPositionDiscount'", TextView.class);
    // The field `reserve` comes from the id `reserve_bt`, and `departLogo` is a `TextView`. The
    // id, not the field name, decides which view is found, and the class decides the cast.
    target.reserve = Utils.findRequiredViewAsType(source, R.id.reserve_bt, "field 'reserve'", TextView.class);
    target.departLogo = Utils.findRequiredViewAsType(source, R.id.depart_logo, "field 'departLogo'", TextView.class);
    target.arrivePositionDiscount = Utils.findRequiredViewAsType(source, R.id.arrive_position_discount, "field 'arrivePositionDiscount'", TextView.class);
    // `arrivePositionDiscountLayout` must be a `LinearLayout`; any other class at that id throws
    // when the holder is bound, after the five TextViews are already set.
    target.arrivePositionDiscountLayout = Utils.findRequiredViewAsType(source, R.id.arrive_position_discount_layout, "field 'arrivePositionDiscountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.FlightDetailPlanePositionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` first turns a second `unbind` into an `IllegalStateException`.
    this.target = null;

    target.priceText = null;
    target.departPositionDiscount = null;
    target.reserve = null;
    target.departLogo = null;
    target.arrivePositionDiscount = null;
    target.arrivePositionDiscountLayout = null;
  }
}
