/*
 * Wires a HomeUserFragment to its inflated layout. The constructor looks up views by resource id,
 * stores four of them in the fragment's fields, and attaches debounced click listeners to seven
 * views, each forwarding a tap to a no-argument fragment method. The binding keeps its own
 * reference to each of those seven clickable views so that unbind can later detach their
 * listeners. unbind may run once after construction: it clears the fragment's view fields and
 * every listener, and a second call throws IllegalStateException.
 */
package www.wantu.cn.hitour.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HomeUserFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HomeUserFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; of these views, only the
   * logout view is also stored on the fragment, as logoutLayout.
   */
  private View logoutLayoutView;
  private View myAccountLayoutView;
  private View passengerAddressLayoutView;
  private View callInternationalPhoneView;
  private View callDomesticPhoneView;
  private View myOrdersView;
  private View discountsLayoutView;

  @UiThread
  public HomeUserFragment_ViewBinding(final HomeUserFragment target, View source) {
    this.target = target;

    View view;
    // A layout that lacks any of these ids makes the required lookup fail, and the quoted
    // description names the field or method in that error.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", ImageView.class);
    // The logout view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout' and method 'logoutLayout'");
    target.logoutLayout = Utils.castView(view, R.id.logout_layout, "field 'logoutLayout'", LinearLayout.class);
    logoutLayoutView = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap normally reaches
    // logoutLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutLayout();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    // The remaining six views only carry click handlers, and the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.my_account_layout, "method 'myAccountLayoutRl'");
    myAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAccountLayoutRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.passenger_address_layout, "method 'passengerAddressLayout'");
    passengerAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passengerAddressLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_international_phone, "method 'callInternationalPhone'");
    callInternationalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callInternationalPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_domestic_phone, "method 'callDomesticPhone'");
    callDomesticPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDomesticPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orders, "method 'myOrders'");
    myOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrders();
      }
    });
    view = Utils.findRequiredView(source, R.id.discounts_layout, "method 'discountsLayout'");
    discountsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountsLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, while the local copy still lets the
    // fragment's fields be nulled below.
    this.target = null;

    target.headPortrait = null;
    target.logoutLayout = null;
    target.userName = null;
    target.couponCount = null;

    // Removing each listener drops an anonymous listener that captures the fragment, so the views
    // no longer keep it reachable.
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    myAccountLayoutView.setOnClickListener(null);
    myAccountLayoutView = null;
    passengerAddressLayoutView.setOnClickListener(null);
    passengerAddressLayoutView = null;
    callInternationalPhoneView.setOnClickListener(null);
    callInternationalPhoneView = null;
    callDomesticPhoneView.setOnClickListener(null);
    callDomesticPhoneView = null;
    myOrdersView.setOnClickListener(null);
    myOrdersView = null;
    discountsLayoutView.setOnClickListener(null);
    discountsLayoutView = null;
  }
}
