/*
 * Connects CategoryActivity's view fields and click handlers to its layout. The constructor looks
 * up each id in the source view, assigns the typed views to the activity's fields, and installs
 * click listeners that forward to headerBackIconRl and sortLayout. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException. The one-argument constructor searches
 * the window's decor view, so the content view must already be set.
 */
package www.wantu.cn.hitour.activity.commodity;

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

/**
 * Binds the annotated views and clicks of CategoryActivity by id.
 * unbind() undoes it and may run only once.
 */
public class CategoryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the binding as cleared.
     */
    private CategoryActivity target;

    /**
     * Kept only so unbind can remove the listener installed on each view.
     */
    private View view_header_back_icon_rl;
    private View view_sort_layout;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        // Searches the whole window, so it has to run after setContentView, as in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted name appears in that error.
        target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
        target.categoryTitleRv = Utils.findRequiredViewAsType(source, R.id.category_title_rv, "field 'categoryTitleRv'", RecyclerView.class);
        target.categoryContain = Utils.findRequiredViewAsType(source, R.id.category_contain, "field 'categoryContain'", FrameLayout.class);
        target.errorLl = Utils.findRequiredViewAsType(source, R.id.error_ll, "field 'errorLl'", LinearLayout.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
        target.filterIconIv = Utils.findRequiredViewAsType(source, R.id.filter_icon_iv, "field 'filterIconIv'", ImageView.class);
        target.selectedFilterNumber = Utils.findRequiredViewAsType(source, R.id.selected_filter_number, "field 'selectedFilterNumber'", TextView.class);
        target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
        target.categorySortContain = Utils.findRequiredViewAsType(source, R.id.category_sort_contain, "field 'categorySortContain'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
        view_header_back_icon_rl = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headerBackIconRl();
            }
        });
        // sort_layout is both a field and a click target, so it is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.sort_layout, "field 'sortLayout' and method 'sortLayout'");
        target.sortLayout = Utils.castView(view, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
        view_sort_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target first makes a repeat call fail at the check
        // instead of nulling the fields again.
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitleTv = null;
        target.categoryTitleRv = null;
        target.categoryContain = null;
        target.errorLl = null;
        target.errorTv = null;
        target.sortLayout = null;
        target.filterIconIv = null;
        target.selectedFilterNumber = null;
        target.fragmentBackgroundFl = null;
        target.categorySortContain = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view_header_back_icon_rl.setOnClickListener(null);
        view_header_back_icon_rl = null;

        view_sort_layout.setOnClickListener(null);
        view_sort_layout = null;
    }
}
