/*
 * Binds the one recommended-reason TextView of a holder to its item view by id. It releases the
 * view on unbind and refuses to unbind twice.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$RecommendedReasonViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.RecommendedReasonViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$RecommendedReasonViewHolder_ViewBinding(
      ProductDetailRvAdapter.RecommendedReasonViewHolder target, View source) {
    this.target = target;

    // Throws, naming recommendedReasonTv, if the layout has no view with this id or the view is
    // not a TextView.
    target.recommendedReasonTv = Utils.findRequiredViewAsType(source, R.id.recommended_reason_tv, "field 'recommendedReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.RecommendedReasonViewHolder target = this.target;
    // The reference is already null after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendedReasonTv = null;
  }
}
