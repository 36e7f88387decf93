/*
 * Butter Knife view binding for FlightStateListActivity: the constructor finds each required view
 * by id inside source, assigns it to the activity's matching field, and attaches debouncing click
 * listeners that forward taps on the date picker layout, the date row and the back icon to the
 * activity's @OnClick methods. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind nulls every bound field and listener, and may run only once; a
 * second call throws.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightStateListActivity_ViewBinding implements Unbinder {
  private FlightStateListActivity target;

  private View datePickerLayoutView;

  private View dateLlView;

  private View headerBackIconRlView;

  @UiThread
  public FlightStateListActivity_ViewBinding(FlightStateListActivity target) {
    // Default source is the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightStateListActivity_ViewBinding(final FlightStateListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the quoted text names the field for that
    // error message.
    target.flightStatusListRv = Utils.findRequiredViewAsType(source, R.id.flight_status_list_rv, "field 'flightStatusListRv'", RecyclerView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.beforeDayLl = Utils.findRequiredViewAsType(source, R.id.before_day_ll, "field 'beforeDayLl'", LinearLayout.class);
    target.afterDayLl = Utils.findRequiredViewAsType(source, R.id.after_day_ll, "field 'afterDayLl'", LinearLayout.class);
    target.errorLl = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLl'", LinearLayout.class);
    target.fragmentBackgroundFlBottom = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl_bottom, "field 'fragmentBackgroundFlBottom'", FrameLayout.class);
    // This id is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.date_picker_layout, "field 'datePickerLayout' and method 'date_picker_layout'");
    target.datePickerLayout = Utils.castView(view, R.id.date_picker_layout, "field 'datePickerLayout'", FrameLayout.class);
    datePickerLayoutView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_picker_layout();
      }
    });
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
    // date_ll has no field, only a click method, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'dateLl'");
    dateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateLl();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    headerBackIconRlView = view;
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
    FlightStateListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of reaching the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightStatusListRv = null;
    target.headerTitleTv = null;
    target.dateTv = null;
    target.beforeDayLl = null;
    target.afterDayLl = null;
    target.errorLl = null;
    target.fragmentBackgroundFlBottom = null;
    target.datePickerLayout = null;
    target.fragmentBackgroundFl = null;
    target.blurBgIv = null;
    target.containerLl = null;

    // Listeners are removed so these views no longer hold the activity through the anonymous
    // classes.
    datePickerLayoutView.setOnClickListener(null);
    datePickerLayoutView = null;
    dateLlView.setOnClickListener(null);
    dateLlView = null;
    headerBackIconRlView.setOnClickListener(null);
    headerBackIconRlView = null;
  }
}
