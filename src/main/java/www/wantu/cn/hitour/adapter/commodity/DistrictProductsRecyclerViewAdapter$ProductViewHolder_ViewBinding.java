/*
 * Wires the six views of a product card into the holder's fields and releases them. The
 * constructor looks up the image, type, tag, name, price and original price views by id and stores
 * them on the target. unbind clears those fields and the target reference, so calling it twice
 * throws IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictProductsRecyclerViewAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private DistrictProductsRecyclerViewAdapter.ProductViewHolder target;

  @UiThread
  public DistrictProductsRecyclerViewAdapter$ProductViewHolder_ViewBinding(DistrictProductsRecyclerViewAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the card layout or the view has another class,
    // and the message names the field.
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
    DistrictProductsRecyclerViewAdapter.ProductViewHolder target = this.target;
    // Clearing target first makes unbind a one-shot call: a repeated call sees null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInGroupIv = null;
    target.typeNameTv = null;
    target.tagNameTv = null;
    target.productNameTv = null;
    target.priceTv = null;
    target.orgPriceTv = null;
  }
}
