/*
 * Fills the six view fields of the plain product holder in ProductGroupRvAdapter from the item
 * layout and clears them again on unbind. Binding happens once in the constructor. unbind works
 * once and throws on a second call because it finds target already null.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductGroupRvAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductGroupRvAdapter.ProductViewHolder target;

  @UiThread
  public ProductGroupRvAdapter$ProductViewHolder_ViewBinding(
      ProductGroupRvAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Every view is required and cast to its field's class, so a layout lacking one of these ids
    // fails here rather than when an item is bound.
    target.productInGroupIv = Utils.findRequiredViewAsType(source, R.id.product_in_group_iv, "field 'productInGroupIv'", ImageView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupRvAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes the check above reject a
    // second unbind.
    this.target = null;

    target.productInGroupIv = null;
    target.typeNameTv = null;
    target.tagNameTv = null;
    target.productNameTv = null;
    target.priceTv = null;
    target.orgPriceTv = null;
  }
}
