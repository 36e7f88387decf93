/*
 * Binds the clock icon ImageView and the title TextView of a time item to its holder by id. unbind
 * sets both fields back to null, and a repeated unbind throws.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$TimeItemViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.TimeItemViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$TimeItemViewHolder_ViewBinding(
      ProductDetailRvAdapter.TimeItemViewHolder target, View source) {
    this.target = target;

    // The icon must be an ImageView and the title a TextView, or construction fails with an
    // exception naming the field.
    target.clockIcIv = Utils.findRequiredViewAsType(source, R.id.clock_ic_iv, "field 'clockIcIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.TimeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the next unbind hits the check above.
    this.target = null;

    // Dropping these references means the holder no longer keeps the item's views once unbind
    // returns.
    target.clockIcIv = null;
    target.titleTv = null;
  }
}
