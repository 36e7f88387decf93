/*
 * Binds the four views of a day-title row (container, day label, title label and open/close icon)
 * to its holder, looked up by id under the row view, and unbinds them once. The holder's fields
 * are usable only between this constructor and unbind.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$DayTitleViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.DayTitleViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$DayTitleViewHolder_ViewBinding(ProductDetailRvAdapter.DayTitleViewHolder target,
      View source) {
    this.target = target;

    target.parentFl = Utils.findRequiredViewAsType(source, R.id.parent_fl, "field 'parentFl'", FrameLayout.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The icon is checked as an ImageView; a layout that puts another widget type under this id
    // makes the lookup throw rather than hand back a wrong cast.
    target.openCloseIv = Utils.findRequiredViewAsType(source, R.id.open_close_iv, "field 'openCloseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.DayTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFl = null;
    target.dayTv = null;
    target.titleTv = null;
    target.openCloseIv = null;
  }
}
