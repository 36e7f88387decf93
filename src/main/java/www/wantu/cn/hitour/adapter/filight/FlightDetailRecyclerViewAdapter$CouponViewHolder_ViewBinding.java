/*
 * Looks up the coupon holder's two text views, number and name, under a root view by id and stores
 * them in the holder. `unbind` drops both references and may be called only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.CouponViewHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$CouponViewHolder_ViewBinding(FlightDetailRecyclerViewAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist and be TextViews in the inflated layout, or Butter Knife throws before
    // the holder is usable.
    target.couponNumberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'couponNumberTv'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.CouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling `target` first makes a repeated `unbind` throw "Bindings already cleared." instead
    // of silently clearing twice.
    this.target = null;

    target.couponNumberTv = null;
    target.couponNameTv = null;
  }
}
