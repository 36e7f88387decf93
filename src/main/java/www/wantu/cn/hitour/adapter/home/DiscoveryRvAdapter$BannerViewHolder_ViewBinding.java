/*
 * Connects a banner row holder to its inflated views. The constructor looks up the pager, the
 * indicator track and the indicator bar by id and stores them on the holder, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor reaches this class by the holder's
 * name.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.BannerViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$BannerViewHolder_ViewBinding(DiscoveryRvAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", ViewPager.class);
    target.bannerIndicatorBg = Utils.findRequiredView(source, R.id.banner_indicator_bg, "field 'bannerIndicatorBg'");
    target.bannerIndicator = Utils.findRequiredView(source, R.id.banner_indicator, "field 'bannerIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerVp = null;
    target.bannerIndicatorBg = null;
    target.bannerIndicator = null;
  }
}
