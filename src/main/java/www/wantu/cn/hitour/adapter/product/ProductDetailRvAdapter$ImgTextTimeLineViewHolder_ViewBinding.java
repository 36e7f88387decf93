/*
 * Binds the single time-line view of an image-and-text timeline row into its holder and nulls it
 * on unbind; the lookup accepts any widget type because findRequiredView does no cast.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ImgTextTimeLineViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ImgTextTimeLineViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ImgTextTimeLineViewHolder_ViewBinding(
      ProductDetailRvAdapter.ImgTextTimeLineViewHolder target, View source) {
    this.target = target;

    target.timeLineView = Utils.findRequiredView(source, R.id.time_line_view, "field 'timeLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ImgTextTimeLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, since target is already null here.
    this.target = null;

    target.timeLineView = null;
  }
}
