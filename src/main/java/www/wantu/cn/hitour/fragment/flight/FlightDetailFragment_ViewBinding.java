/*
 * Binds the views of a flight detail layout onto fields of FlightDetailFragment and sends taps on
 * its back and share header layouts to the fragment's onViewClicked. The constructor looks up
 * every id in the given source view, and each lookup fails if the id is missing or the view has
 * the wrong type. unbind later nulls the same fields and detaches both click listeners. The two
 * view fields keep the clickable layouts only so their listeners can be removed, and unbind may
 * run once per binding.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null to reject a second call.
   */
  private FlightDetailFragment target;

  /**
   * Holds the back-icon layout only so unbind can remove its click listener after the field is
   * nulled.
   */
  private View view2131231415;

  /**
   * Holds the share-icon layout for the same reason as the back-icon layout.
   */
  private View view2131231432;

  @UiThread
  public FlightDetailFragment_ViewBinding(final FlightDetailFragment target, View source) {
    this.target = target;

    View view;
    target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "field 'headerBackIconRl' and method 'onViewClicked'");
    target.headerBackIconRl = Utils.castView(view, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    view2131231415 = view;
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice. The
    // handler receives the tapped view, so onViewClicked must tell back from share by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_share_icon_rl, "field 'headerShareIconRl' and method 'onViewClicked'");
    target.headerShareIconRl = Utils.castView(view, R.id.header_share_icon_rl, "field 'headerShareIconRl'", RelativeLayout.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.detail_header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.flightDetailRv = Utils.findRequiredViewAsType(source, R.id.flight_detail_rv, "field 'flightDetailRv'", RecyclerView.class);
    target.bookingFlightFl = Utils.findRequiredViewAsType(source, R.id.booking_flight_fl, "field 'bookingFlightFl'", FrameLayout.class);
    target.showPriceTv = Utils.findRequiredViewAsType(source, R.id.show_price_tv, "field 'showPriceTv'", TextView.class);
    target.fundPriceTv = Utils.findRequiredViewAsType(source, R.id.fund_price_tv, "field 'fundPriceTv'", TextView.class);
    target.showPriceLl = Utils.findRequiredViewAsType(source, R.id.show_price_rl, "field 'showPriceLl'", RelativeLayout.class);
    target.goPayFl = Utils.findRequiredViewAsType(source, R.id.go_pay_fl, "field 'goPayFl'", FrameLayout.class);
    target.payFl = Utils.findRequiredViewAsType(source, R.id.pay_fl, "field 'payFl'", FrameLayout.class);
    target.bookingFlightTv = Utils.findRequiredViewAsType(source, R.id.booking_flight_tv, "field 'bookingFlightTv'", TextView.class);
    // The two status-bar views are bound as plain View, with no type check.
    target.statusBarView1 = Utils.findRequiredView(source, R.id.status_bar_view1, "field 'statusBarView1'");
    target.statusBarView2 = Utils.findRequiredView(source, R.id.status_bar_view2, "field 'statusBarView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailFragment target = this.target;
    // Checking before clearing makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIconIv = null;
    target.headerBackIconRl = null;
    target.headerShareIconRl = null;
    target.headerTitleTv = null;
    target.headerLayout = null;
    target.flightDetailRv = null;
    target.bookingFlightFl = null;
    target.showPriceTv = null;
    target.fundPriceTv = null;
    target.showPriceLl = null;
    target.goPayFl = null;
    target.payFl = null;
    target.bookingFlightTv = null;
    target.statusBarView1 = null;
    target.statusBarView2 = null;

    // Removing the listeners drops their captured reference to the fragment along with the views.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
