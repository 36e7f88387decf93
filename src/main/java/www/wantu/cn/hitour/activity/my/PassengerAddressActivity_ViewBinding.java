/*
 * Binds PassengerAddressActivity's tab layout and view pager to its fields, and routes clicks on
 * the header back icon to headerBackIconRl. The clicked view is kept in a field so unbind can
 * detach its listener. unbind also nulls the two view fields and throws if it is called twice.
 */
package www.wantu.cn.hitour.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;

public class PassengerAddressActivity_ViewBinding implements Unbinder {
  private PassengerAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View headerBackIconRlView;

  @UiThread
  public PassengerAddressActivity_ViewBinding(PassengerAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerAddressActivity_ViewBinding(final PassengerAddressActivity target, View source) {
    this.target = target;

    View view;
    target.homeTl = Utils.findRequiredViewAsType(source, R.id.home_tl, "field 'homeTl'", TabLayout.class);
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    headerBackIconRlView = view;
    // The anonymous listener captures the final target. DebouncingOnClickListener ignores further
    // clicks until the current one is handled, so a quick double tap runs headerBackIconRl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerBackIconRl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTl = null;
    target.homeVp = null;

    // Clearing the listener drops the reference to the activity that the listener captured.
    headerBackIconRlView.setOnClickListener(null);
    headerBackIconRlView = null;
  }
}
