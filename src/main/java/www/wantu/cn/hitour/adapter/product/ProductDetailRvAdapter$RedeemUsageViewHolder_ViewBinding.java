/*
 * Puts the select TextView of a redeem-usage row into the holder's selectTv. unbind nulls it again
 * and throws if it is called twice.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$RedeemUsageViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.RedeemUsageViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$RedeemUsageViewHolder_ViewBinding(
      ProductDetailRvAdapter.RedeemUsageViewHolder target, View source) {
    this.target = target;

    // Uses the same select_tv id and field name as the type/date/quantity holder's binding, so
    // both rows can share this view id.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.RedeemUsageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
  }
}
