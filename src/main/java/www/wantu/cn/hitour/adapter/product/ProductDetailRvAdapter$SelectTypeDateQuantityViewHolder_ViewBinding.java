/*
 * Binds the select TextView of the type, date and quantity row to the holder's selectTv. unbind
 * releases it, and a second unbind throws.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$SelectTypeDateQuantityViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.SelectTypeDateQuantityViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$SelectTypeDateQuantityViewHolder_ViewBinding(
      ProductDetailRvAdapter.SelectTypeDateQuantityViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming selectTv if select_tv is missing or is not a TextView.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.SelectTypeDateQuantityViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
  }
}
