/*
 * Fills a booking-notice row holder with its title and detail text views, found by id under the
 * row's root view, and later clears them through unbind, which may run only once per binding
 * object.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$BookingNoticeViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.BookingNoticeViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$BookingNoticeViewHolder_ViewBinding(ProductDetailRvAdapter.BookingNoticeViewHolder target,
      View source) {
    this.target = target;

    // Fails with an IllegalStateException naming the field if the layout lacks this id or the view
    // under it is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.BookingNoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.detailTv = null;
  }
}
