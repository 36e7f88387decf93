/*
 * Connects DistrictSortFragment to its layout. It looks up the two RecyclerViews and stores them
 * in the fragment's fields, then attaches click listeners to three views that call resetLayout,
 * filterHeaderRl and searchFilterCategoryTv. The clicked views are kept in fields so that unbind
 * can detach their listeners.
 */
package www.wantu.cn.hitour.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictSortFragment_ViewBinding implements Unbinder {
  private DistrictSortFragment target;

  private View view2131231854;

  private View view2131231282;

  private View view2131231906;

  @UiThread
  public DistrictSortFragment_ViewBinding(final DistrictSortFragment target, View source) {
    this.target = target;

    View view;
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_layout, "method 'resetLayout'");
    view2131231854 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_header_rl, "method 'filterHeaderRl'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterHeaderRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_category_tv, "method 'searchFilterCategoryTv'");
    view2131231906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchFilterCategoryTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictSortFragment target = this.target;
    // Works once only; a second call throws. Clearing the fields and listeners stops the views and
    // the fragment from holding references to each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRv = null;
    target.filterRv = null;

    view2131231854.setOnClickListener(null);
    view2131231854 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231906.setOnClickListener(null);
    view2131231906 = null;
  }
}
