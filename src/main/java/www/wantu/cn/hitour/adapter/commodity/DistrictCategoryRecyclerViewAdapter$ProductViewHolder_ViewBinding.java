/*
 * Connects a ProductViewHolder's six view fields to the views with matching ids in its item
 * layout, and clears those fields again on unbind. The constructor looks up each id in the source
 * view and stores the typed result in the holder. unbind drops its reference to the holder and
 * nulls the same six fields, so it can run only once per binding.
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

public class DistrictCategoryRecyclerViewAdapter$ProductViewHolder_ViewBinding implements
        Unbinder {
  /**
   * The holder whose fields are filled. The first unbind sets it to null, so any later call fails
   * at the check.
   */
  private DistrictCategoryRecyclerViewAdapter.ProductViewHolder target;

  @UiThread
  public DistrictCategoryRecyclerViewAdapter$ProductViewHolder_ViewBinding(
      DistrictCategoryRecyclerViewAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type. Otherwise it fails,
    // and the quoted field description names which binding broke.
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
    DistrictCategoryRecyclerViewAdapter.ProductViewHolder target = this.target;
    // A second unbind is an error rather than a silent no-op.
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
