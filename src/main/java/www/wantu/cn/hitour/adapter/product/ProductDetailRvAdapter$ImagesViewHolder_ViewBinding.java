/*
 * Binds an image carousel row into its holder: the ViewPager plus its indicator background and
 * indicator, and clears them on unbind. The same three ids and field names appear in the
 * hotel-information binding.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ImagesViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ImagesViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ImagesViewHolder_ViewBinding(ProductDetailRvAdapter.ImagesViewHolder target,
      View source) {
    this.target = target;

    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", ViewPager.class);
    // The indicator views come back as plain View without a type check, unlike the ViewPager,
    // which must be a ViewPager or the lookup throws.
    target.bannerIndicatorBg = Utils.findRequiredView(source, R.id.banner_indicator_bg, "field 'bannerIndicatorBg'");
    target.bannerIndicator = Utils.findRequiredView(source, R.id.banner_indicator, "field 'bannerIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ImagesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerVp = null;
    target.bannerIndicatorBg = null;
    target.bannerIndicator = null;
  }
}
