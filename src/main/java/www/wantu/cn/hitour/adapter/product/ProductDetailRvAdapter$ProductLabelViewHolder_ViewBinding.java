/*
 * Looks up the label TextView in the item view and stores it in the holder's labelTv. unbind
 * clears both that field and the binding's own reference, so calling unbind a second time throws.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ProductLabelViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ProductLabelViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ProductLabelViewHolder_ViewBinding(
      ProductDetailRvAdapter.ProductLabelViewHolder target, View source) {
    this.target = target;

    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ProductLabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer keeps the item's TextView alive.
    target.labelTv = null;
  }
}
