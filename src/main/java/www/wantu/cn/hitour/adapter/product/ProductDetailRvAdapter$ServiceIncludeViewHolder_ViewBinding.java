/*
 * Finds the title and detail TextViews of a service-included row by id. It stores them in the
 * holder and nulls both on unbind. Calling unbind more than once throws.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ServiceIncludeViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ServiceIncludeViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ServiceIncludeViewHolder_ViewBinding(
      ProductDetailRvAdapter.ServiceIncludeViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming its field, if the id is absent from source or the view
    // is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ServiceIncludeViewHolder target = this.target;
    // After the first unbind, target is null, so this rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.detailTv = null;
  }
}
