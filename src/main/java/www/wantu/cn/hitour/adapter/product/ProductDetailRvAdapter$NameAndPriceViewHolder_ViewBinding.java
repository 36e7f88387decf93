/*
 * Binds the views of a product's name-and-price row into its holder: the name text, tag and
 * related-activity containers, current price with its unit label, original price, sales count, and
 * the price and info container layouts. All nine lookups happen once in the constructor against
 * the row view. Unbind then nulls the same nine fields and refuses a second call.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$NameAndPriceViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.NameAndPriceViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$NameAndPriceViewHolder_ViewBinding(
      ProductDetailRvAdapter.NameAndPriceViewHolder target, View source) {
    this.target = target;

    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    // The four LinearLayout fields are type-checked as LinearLayout, so swapping the container
    // type in the layout makes construction throw.
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.relatedActivityLabelLl = Utils.findRequiredViewAsType(source, R.id.related_activity_label_ll, "field 'relatedActivityLabelLl'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceUnitLabelTv = Utils.findRequiredViewAsType(source, R.id.price_unit_label_tv, "field 'priceUnitLabelTv'", TextView.class);
    target.origPriceTv = Utils.findRequiredViewAsType(source, R.id.orig_price_tv, "field 'origPriceTv'", TextView.class);
    target.saleNumberTv = Utils.findRequiredViewAsType(source, R.id.sale_number_tv, "field 'saleNumberTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.productInfoLl = Utils.findRequiredViewAsType(source, R.id.product_info_ll, "field 'productInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.NameAndPriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here turns any repeat unbind into an IllegalStateException rather than a
    // silent no-op.
    this.target = null;

    target.productNameTv = null;
    target.tagLl = null;
    target.relatedActivityLabelLl = null;
    target.priceTv = null;
    target.priceUnitLabelTv = null;
    target.origPriceTv = null;
    target.saleNumberTv = null;
    target.priceLl = null;
    target.productInfoLl = null;
  }
}
