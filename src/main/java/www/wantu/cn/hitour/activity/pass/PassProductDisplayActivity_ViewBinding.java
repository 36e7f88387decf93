/*
 * Links the activity's annotated view fields to views in its layout and later releases them. A
 * constructor looks up each view by id under a root view and writes it into the activity's field.
 * unbind nulls the same fields and may run only once per binding object.
 */
package www.wantu.cn.hitour.activity.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassProductDisplayActivity_ViewBinding implements Unbinder {
  private PassProductDisplayActivity target;

  @UiThread
  public PassProductDisplayActivity_ViewBinding(PassProductDisplayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassProductDisplayActivity_ViewBinding(PassProductDisplayActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is absent; the AsType form
    // also checks that the view has the expected class.
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    target.groupTitleTv = Utils.findRequiredViewAsType(source, R.id.group_title_tv, "field 'groupTitleTv'", TextView.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
    // These two fields are plain View, so only presence is checked.
    target.bannerIndicatorBg = Utils.findRequiredView(source, R.id.banner_indicator_bg, "field 'bannerIndicatorBg'");
    target.bannerIndicator = Utils.findRequiredView(source, R.id.banner_indicator, "field 'bannerIndicator'");
    target.productVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'productVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassProductDisplayActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.groupTitleTv = null;
    target.headerRl = null;
    target.bannerIndicatorBg = null;
    target.bannerIndicator = null;
    target.productVp = null;
  }
}
