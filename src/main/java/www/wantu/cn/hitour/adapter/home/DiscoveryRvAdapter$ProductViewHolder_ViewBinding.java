/*
 * Binds the eight views of a product tile and clears them in unbind: container, image, type and
 * tag labels, name, price, original price and divider. The ids parent_ll and dividing_line are
 * also used by the pass tile. Each binding searches only its own source row, so the shared names
 * do not collide.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.ProductViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$ProductViewHolder_ViewBinding(DiscoveryRvAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // orgPriceTv must be found before the holder sets the strike-through flag on its paint, which
    // happens right after binding.
    target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
    // Looked up untyped because the adapter only switches its visibility.
    target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.ProductViewHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
