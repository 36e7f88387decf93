/*
 * Binds the title and detail text views of an info row into its holder and clears them on unbind.
 * It mirrors the booking-notice binding field for field, differing only in the holder type.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.InfoViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$InfoViewHolder_ViewBinding(ProductDetailRvAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The lookup throws if detail_tv is absent or not a TextView, so the row layout must contain
    // both ids.
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.detailTv = null;
  }
}
