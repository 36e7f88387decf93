/*
 * Wires a HomeActivity to its layout. The two-argument constructor looks up each required view
 * under a source root, casts it to the field's type and stores it on the activity. It also
 * attaches click listeners that send four popup views to target.onViewClicked. The four View
 * fields keep those clickable views so unbind can detach their listeners later. unbind clears
 * every view field it set on the activity and may run only once.
 */
package www.wantu.cn.hitour.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Keeps the popup_iv view so unbind can remove its click listener; the three fields below do the
   * same for popup_btn_tv, popup_cl and popup_back_icon_fl.
   */
  private View view2131231760;

  private View view2131231758;

  private View view2131231759;

  private View view2131231756;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", NoScrollViewPager.class);
    target.homeTl = Utils.findRequiredViewAsType(source, R.id.home_tl, "field 'homeTl'", TabLayout.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.loginFragmentContainer = Utils.findRequiredViewAsType(source, R.id.login_fragment_container, "field 'loginFragmentContainer'", FrameLayout.class);
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
    // The view is fetched once as a plain View so the same reference can fill the typed field and
    // carry the listener; the description names both field and method, so a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.popup_iv, "field 'popupIv' and method 'onViewClicked'");
    target.popupIv = Utils.castView(view, R.id.popup_iv, "field 'popupIv'", ImageView.class);
    view2131231760 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; all four
    // popup views share one onViewClicked handler, which has to tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_btn_tv, "field 'popupBtnTv' and method 'onViewClicked'");
    target.popupBtnTv = Utils.castView(view, R.id.popup_btn_tv, "field 'popupBtnTv'", TextView.class);
    view2131231758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_cl, "field 'popupCl' and method 'onViewClicked'");
    target.popupCl = Utils.castView(view, R.id.popup_cl, "field 'popupCl'", ConstraintLayout.class);
    view2131231759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popup_back_icon_fl, "field 'popupBackIconFl' and method 'onViewClicked'");
    target.popupBackIconFl = Utils.castView(view, R.id.popup_back_icon_fl, "field 'popupBackIconFl'", FrameLayout.class);
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentCl = Utils.findRequiredViewAsType(source, R.id.parent_cl, "field 'parentCl'", ConstraintLayout.class);
    target.popupBackIconIv = Utils.findRequiredViewAsType(source, R.id.popup_back_icon_iv, "field 'popupBackIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above trip on any later call.
    this.target = null;

    target.homeVp = null;
    target.homeTl = null;
    target.containerLl = null;
    target.blurBgIv = null;
    target.fragmentBackgroundFl = null;
    target.loginFragmentContainer = null;
    target.loadingFragmentContainer = null;
    target.popupIv = null;
    target.popupBtnTv = null;
    target.popupCl = null;
    target.popupBackIconFl = null;
    target.parentCl = null;
    target.popupBackIconIv = null;

    // The anonymous listeners capture the activity, so they are detached before the references are
    // dropped; otherwise the views would keep the activity reachable.
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231758.setOnClickListener(null);
    view2131231758 = null;
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
  }
}
