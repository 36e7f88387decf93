/*
 * Fills the five view fields of a category-block holder from its inflated row and clears them on
 * unbind. Each lookup is required: a missing id, or a view that is not of the requested class,
 * makes the constructor throw with the quoted field description. The layout and the holder's
 * fields must therefore change together.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$BlockCategoryViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.BlockCategoryViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$BlockCategoryViewHolder_ViewBinding(
      DiscoveryRvAdapter.BlockCategoryViewHolder target, View source) {
    // The target is kept so that unbind can reach the same holder later.
    this.target = target;

    target.categoryIv = Utils.findRequiredViewAsType(source, R.id.category_iv, "field 'categoryIv'", ImageView.class);
    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", TextView.class);
    target.categorySummaryTv = Utils.findRequiredViewAsType(source, R.id.category_summary_tv, "field 'categorySummaryTv'", TextView.class);
    target.rightArrowIv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'rightArrowIv'", ImageView.class);
    target.categoryItemLayout = Utils.findRequiredViewAsType(source, R.id.category_item_layout, "field 'categoryItemLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.BlockCategoryViewHolder target = this.target;
    // Unbind runs once per binding; after it, target is null and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryIv = null;
    target.categoryNameTv = null;
    target.categorySummaryTv = null;
    target.rightArrowIv = null;
    target.categoryItemLayout = null;
  }
}
