/*
 * Binds FlightSubscribeListActivity's view fields and click handlers to its layout. Seven fields
 * are looked up by id and type. Four views get listeners that call addFlight, login_tv,
 * headerBackIconRl and addWatchFlightInfoBt. The back icon and the add button are bound only for
 * clicks, with no field on the activity. Click views are held here so that unbind can remove their
 * listeners after nulling the activity's fields, and unbind works only once.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightSubscribeListActivity_ViewBinding implements Unbinder {
  private FlightSubscribeListActivity target;

  private View addFlightClickView;

  private View loginClickView;

  private View headerBackIconClickView;

  private View addWatchFlightInfoBtClickView;

  @UiThread
  public FlightSubscribeListActivity_ViewBinding(FlightSubscribeListActivity target) {
    // Looks views up from the window's decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightSubscribeListActivity_ViewBinding(final FlightSubscribeListActivity target,
      View source) {
    this.target = target;

    // Any id missing from the layout or of another type throws here, naming the field in the
    // message.
    target.flightInfoListRv = Utils.findRequiredViewAsType(source, R.id.flight_info_list_rv, "field 'flightInfoListRv'", RecyclerView.class);
    target.addWatchFlightInfo = Utils.findRequiredViewAsType(source, R.id.add_watch_flight_info, "field 'addWatchFlightInfo'", RelativeLayout.class);
    View view;
    // The add-flight view serves as both the addFlightTv field and the addFlight click target, so
    // it is cast as well as given a listener.
    view = Utils.findRequiredView(source, R.id.add_flight, "field 'addFlightTv' and method 'addFlight'");
    target.addFlightTv = Utils.castView(view, R.id.add_flight, "field 'addFlightTv'", TextView.class);
    addFlightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'login_tv'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_tv();
      }
    });
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    // The back icon has no field on the activity; the only reference to it is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    headerBackIconClickView = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a fast
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerBackIconRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_watch_flight_info_bt, "method 'addWatchFlightInfoBt'");
    addWatchFlightInfoBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWatchFlightInfoBt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSubscribeListActivity target = this.target;
    // A second unbind throws instead of failing on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's seven bound fields are nulled so it keeps no views after unbinding.
    target.flightInfoListRv = null;
    target.addWatchFlightInfo = null;
    target.addFlightTv = null;
    target.loginTv = null;
    target.fragmentBackgroundFl = null;
    target.containerLl = null;
    target.blurBgIv = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    addFlightClickView.setOnClickListener(null);
    addFlightClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    headerBackIconClickView.setOnClickListener(null);
    headerBackIconClickView = null;
    addWatchFlightInfoBtClickView.setOnClickListener(null);
    addWatchFlightInfoBtClickView = null;
  }
}
