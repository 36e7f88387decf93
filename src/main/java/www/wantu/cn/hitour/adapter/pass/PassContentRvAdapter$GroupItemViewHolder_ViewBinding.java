/*
 * Attaches a GroupItemViewHolder to the price and product-name TextViews in its row and, on
 * unbind, detaches them; unbind works once, then throws because the holder reference is cleared
 * first.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassContentRvAdapter$GroupItemViewHolder_ViewBinding implements Unbinder {
  private PassContentRvAdapter.GroupItemViewHolder target;

  @UiThread
  public PassContentRvAdapter$GroupItemViewHolder_ViewBinding(
      PassContentRvAdapter.GroupItemViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or is not a TextView, so the row layout must
    // contain both.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassContentRvAdapter.GroupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.productNameTv = null;
  }
}
