/*
 * Binds HoshinoDetailHeadViewHolder's header image, product pager and tag list by id, casting the
 * pager to MultiViewPager, and clears all three on unbind.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.MultiViewPager;

public class HoshinoDetailContentAdapter$HoshinoDetailHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. A null value marks the bindings as already released.
   */
  private HoshinoDetailContentAdapter.HoshinoDetailHeadViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$HoshinoDetailHeadViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.HoshinoDetailHeadViewHolder target, View source) {
    this.target = target;

    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    // The view with id products_vp must be a MultiViewPager, or the lookup fails with an error
    // naming productsVp.
    target.productsVp = Utils.findRequiredViewAsType(source, R.id.products_vp, "field 'productsVp'", MultiViewPager.class);
    target.tagsRv = Utils.findRequiredViewAsType(source, R.id.tags_rv, "field 'tagsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.HoshinoDetailHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a repeated unbind throws.
    this.target = null;

    target.headerIv = null;
    target.productsVp = null;
    target.tagsRv = null;
  }
}
