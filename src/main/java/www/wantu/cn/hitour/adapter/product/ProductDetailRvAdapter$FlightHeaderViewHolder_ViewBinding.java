/*
 * Binds a flight header row's title, show-all label and nested tab RecyclerView into its holder
 * and releases them on unbind. The ids and field names match the hotel header binding one for one,
 * differing only in the holder type.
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

public class ProductDetailRvAdapter$FlightHeaderViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.FlightHeaderViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$FlightHeaderViewHolder_ViewBinding(ProductDetailRvAdapter.FlightHeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.showAllTv = Utils.findRequiredViewAsType(source, R.id.show_all_tv, "field 'showAllTv'", TextView.class);
    // Only the reference to the nested list is stored; unbind later nulls it but does not touch
    // its adapter.
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.FlightHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.showAllTv = null;
    target.tabRv = null;
  }
}
