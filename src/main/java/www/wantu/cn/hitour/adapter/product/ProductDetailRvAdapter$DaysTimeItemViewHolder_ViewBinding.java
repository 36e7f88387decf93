/*
 * Wires the clock icon and title text of a day-timetable item row into its holder from the row
 * view, and nulls both again on unbind.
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

public class ProductDetailRvAdapter$DaysTimeItemViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.DaysTimeItemViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$DaysTimeItemViewHolder_ViewBinding(ProductDetailRvAdapter.DaysTimeItemViewHolder target,
      View source) {
    this.target = target;

    target.clockIcIv = Utils.findRequiredViewAsType(source, R.id.clock_ic_iv, "field 'clockIcIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.DaysTimeItemViewHolder target = this.target;
    // Guards against double release: the first unbind sets target to null, so a repeat call throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockIcIv = null;
    target.titleTv = null;
  }
}
