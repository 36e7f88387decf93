/*
 * Binds CategorySortFragment's two lists and three clickable views by id, and wires each click to
 * the fragment's matching handler through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeat clicks. The clicked views are kept in fields so unbind can remove their listeners;
 * unbind also nulls the fragment's list fields and may run only once.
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

public class CategorySortFragment_ViewBinding implements Unbinder {
  private CategorySortFragment target;

  private View view2131231854;

  private View view2131231282;

  private View view2131231906;

  @UiThread
  public CategorySortFragment_ViewBinding(final CategorySortFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_layout, "method 'resetLayout'");
    view2131231854 = view;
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
    CategorySortFragment target = this.target;
    // A second unbind call throws; clearing target right after the check is what makes the next
    // call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRv = null;
    target.filterRv = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    view2131231854.setOnClickListener(null);
    view2131231854 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231906.setOnClickListener(null);
    view2131231906 = null;
  }
}
