/*
 * Wires a related-product row: its container, product image, type and tag labels, name, current
 * and original price, and divider. The views come from the source by id and are written into the
 * holder's eight fields. The holder depends on this wiring before it shows a product. unbind
 * clears the same eight fields and throws if the bindings are already gone.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$RelatedProductViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.RelatedProductViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$RelatedProductViewHolder_ViewBinding(
      ProductDetailRvAdapter.RelatedProductViewHolder target, View source) {
    this.target = target;

    // Required lookup: if parent_ll is missing or is not a LinearLayout, construction throws with
    // a message naming parentLl.
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
    // The divider is kept as a plain View, so no class check is done on it.
    target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.RelatedProductViewHolder target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the holder no longer keeps this row's views.
    target.parentLl = null;
    target.productIv = null;
    target.typeNameTv = null;
    target.tagNameTv = null;
    target.productNameTv = null;
    target.priceTv = null;
    target.orgPriceTv = null;
    target.dividingLine = null;
  }
}
