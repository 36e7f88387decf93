/*
 * Fills NewMemberActivity's view fields by looking up ids in a root view, which is the window's
 * decor view when only the activity is given. It also routes taps on back_ll and obtain_ll to the
 * matching activity methods through debouncing listeners. unbind reverses this exactly once: it
 * nulls every bound field and removes both click listeners, and a second call throws
 * IllegalStateException.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.ExpandableGridView;

public class NewMemberActivity_ViewBinding implements Unbinder {
  private NewMemberActivity target;

  /**
   * Holds the back_ll view so that unbind can remove its listener.
   */
  private View view2131230861;

  /**
   * Holds the obtain_ll view for the same reason.
   */
  private View view2131231662;

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberActivity_ViewBinding(final NewMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or of the wrong type, and the
    // quoted text names the field in that error.
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.topPriceTv = Utils.findRequiredViewAsType(source, R.id.top_price_tv, "field 'topPriceTv'", TextView.class);
    target.topUseDescTv = Utils.findRequiredViewAsType(source, R.id.top_use_desc_tv, "field 'topUseDescTv'", TextView.class);
    target.validityTv = Utils.findRequiredViewAsType(source, R.id.validity_tv, "field 'validityTv'", TextView.class);
    target.hint1Tv = Utils.findRequiredViewAsType(source, R.id.hint1_tv, "field 'hint1Tv'", TextView.class);
    target.blackBgView = Utils.findRequiredView(source, R.id.black_bg_view, "field 'blackBgView'");
    target.lockIv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lockIv'", ImageView.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", RelativeLayout.class);
    target.couponGv = Utils.findRequiredViewAsType(source, R.id.coupon_gv, "field 'couponGv'", ExpandableGridView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'back_ll'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_ll();
      }
    });
    view = Utils.findRequiredView(source, R.id.obtain_ll, "method 'obtain_ll'");
    view2131231662 = view;
    // The debouncing listener ignores a burst of repeated taps, so a double tap does not start two
    // status checks through obtain_ll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obtain_ll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberActivity target = this.target;
    // The target is cleared first, so any later call fails fast instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTv = null;
    target.topPriceTv = null;
    target.topUseDescTv = null;
    target.validityTv = null;
    target.hint1Tv = null;
    target.blackBgView = null;
    target.lockIv = null;
    target.fragmentBackgroundFl = null;
    target.blurBgIv = null;
    target.memberRv = null;
    target.couponGv = null;
    target.fragmentContainer = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // their callbacks.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
  }
}
