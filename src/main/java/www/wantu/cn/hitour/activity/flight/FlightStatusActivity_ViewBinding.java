/*
 * Binds the views of a FlightStatusActivity layout to the activity's fields, wires four clickable
 * views to its onViewClicked handler, and undoes all of it in unbind. The constructor looks up
 * each view by resource id under the source view and fails at once if one is missing or has the
 * wrong type. The four click targets are also kept in fields of this object so that unbind can
 * detach their listeners. unbind may run only once; a second call throws.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class FlightStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private FlightStatusActivity target;

  /**
   * This and the next three fields exist only so unbind can remove the click listeners; they are
   * never read elsewhere.
   */
  private View headerNotificationIconRlClickView;

  private View headerBackIconWhiteRlClickView;

  private View headerShareIconWhiteRlClickView;

  private View followTvClickView;

  @UiThread
  public FlightStatusActivity_ViewBinding(FlightStatusActivity target) {
    // Uses the window's decor view as the root so an id anywhere in the activity's content is
    // found; the layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightStatusActivity_ViewBinding(final FlightStatusActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // without any of these ids fails here rather than with a later null view.
    target.baseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'baseLineView'");
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.loginFragmentContainer = Utils.findRequiredViewAsType(source, R.id.login_fragment_container, "field 'loginFragmentContainer'", FrameLayout.class);
    target.containerCl = Utils.findRequiredViewAsType(source, R.id.container_cl, "field 'containerCl'", ConstraintLayout.class);
    target.headerNotificationIconIv = Utils.findRequiredViewAsType(source, R.id.header_notification_icon_iv, "field 'headerNotificationIconIv'", ImageView.class);
    View view;
    // The description names both the field and the handler, so an error for a missing view reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.header_notification_icon_rl, "field 'headerNotificationIconRl' and method 'onViewClicked'");
    // castView checks that the view found above really is a RelativeLayout before it is stored in
    // the typed field.
    target.headerNotificationIconRl = Utils.castView(view, R.id.header_notification_icon_rl, "field 'headerNotificationIconRl'", RelativeLayout.class);
    headerNotificationIconRlClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four targets share one handler and pass the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusTimeTv = Utils.findRequiredViewAsType(source, R.id.status_time_tv, "field 'statusTimeTv'", TextView.class);
    target.statusBarView1 = Utils.findRequiredView(source, R.id.status_bar_view1, "field 'statusBarView1'");
    target.headerBackIconWhiteIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_white_iv, "field 'headerBackIconWhiteIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_back_icon_white_rl, "field 'headerBackIconWhiteRl' and method 'onViewClicked'");
    target.headerBackIconWhiteRl = Utils.castView(view, R.id.header_back_icon_white_rl, "field 'headerBackIconWhiteRl'", RelativeLayout.class);
    headerBackIconWhiteRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitleWhiteTv = Utils.findRequiredViewAsType(source, R.id.header_title_white_tv, "field 'headerTitleWhiteTv'", TextView.class);
    target.headerShareIconWhiteIv = Utils.findRequiredViewAsType(source, R.id.header_share_icon_white_iv, "field 'headerShareIconWhiteIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_share_icon_white_rl, "field 'headerShareIconWhiteRl' and method 'onViewClicked'");
    target.headerShareIconWhiteRl = Utils.castView(view, R.id.header_share_icon_white_rl, "field 'headerShareIconWhiteRl'", RelativeLayout.class);
    headerShareIconWhiteRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
    target.flightStatusRv = Utils.findRequiredViewAsType(source, R.id.flight_status_rv, "field 'flightStatusRv'", RecyclerView.class);
    // The follow text is both a typed field and a click target, so it goes through the same find,
    // cast, keep and listen steps as the header icons.
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.follow_tv, "field 'followTv'", TextView.class);
    followTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followFl = Utils.findRequiredViewAsType(source, R.id.follow_fl, "field 'followFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightStatusActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled
    // click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer holds the activity, even though the local copy
    // is still used below.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after
    // unbinding.
    target.baseLineView = null;
    target.loadingFragmentContainer = null;
    target.blurBgIv = null;
    target.fragmentBackgroundFl = null;
    target.loginFragmentContainer = null;
    target.containerCl = null;
    target.headerNotificationIconIv = null;
    target.headerNotificationIconRl = null;
    target.statusTv = null;
    target.statusTimeTv = null;
    target.statusBarView1 = null;
    target.headerBackIconWhiteIv = null;
    target.headerBackIconWhiteRl = null;
    target.headerTitleWhiteTv = null;
    target.headerShareIconWhiteIv = null;
    target.headerShareIconWhiteRl = null;
    target.headerRl = null;
    target.flightStatusRv = null;
    target.followTv = null;
    target.followFl = null;

    // The anonymous listeners hold the activity through target, so they are removed from each view
    // before the view reference is dropped.
    headerNotificationIconRlClickView.setOnClickListener(null);
    headerNotificationIconRlClickView = null;
    headerBackIconWhiteRlClickView.setOnClickListener(null);
    headerBackIconWhiteRlClickView = null;
    headerShareIconWhiteRlClickView.setOnClickListener(null);
    headerShareIconWhiteRlClickView = null;
    followTvClickView.setOnClickListener(null);
    followTvClickView = null;
  }
}
