/*
 * Binds DistrictFragment's grid, title layout, tab strip, header title and refresh layout by id,
 * and routes clicks on the back view to headerBackIconRl through a DebouncingOnClickListener that
 * drops rapid repeat clicks. unbind nulls those fields, removes the listener and throws if called
 * a second time.
 */
package www.wantu.cn.hitour.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictFragment_ViewBinding implements Unbinder {
  private DistrictFragment target;

  private View view2131231415;

  @UiThread
  public DistrictFragment_ViewBinding(final DistrictFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, so
    // layout mismatches fail at bind time.
    target.districtRv = Utils.findRequiredViewAsType(source, R.id.district_rv, "field 'districtRv'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_Rv, "field 'navigationRv'", RecyclerView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.districtSwipe = Utils.findRequiredViewAsType(source, R.id.district_swipe, "field 'districtSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    view2131231415 = view;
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
    DistrictFragment target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.districtRv = null;
    target.titleLayout = null;
    target.navigationRv = null;
    target.headerTitleTv = null;
    target.districtSwipe = null;

    // Clearing the listener drops the view's reference back to the fragment.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
  }
}
