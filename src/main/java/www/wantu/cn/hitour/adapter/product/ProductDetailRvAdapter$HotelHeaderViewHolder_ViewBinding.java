/*
 * Binds the title, show-all label and nested tab RecyclerView of a hotel header row into its
 * holder, using the same ids as the flight header binding, and nulls them on unbind.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$HotelHeaderViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.HotelHeaderViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$HotelHeaderViewHolder_ViewBinding(ProductDetailRvAdapter.HotelHeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.showAllTv = Utils.findRequiredViewAsType(source, R.id.show_all_tv, "field 'showAllTv'", TextView.class);
    // A missing tab_rv in the row layout makes construction throw, so the holder is never left
    // partly bound.
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.HotelHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.showAllTv = null;
    target.tabRv = null;
  }
}
