/*
 * Binds the views of a DistrictActivity layout to the activity's fields and wires a click on the
 * sort layout to the activity's sortLayout method. The constructor finds each required view under
 * a source view, casts it and assigns it to the matching field. unbind reverses this by nulling
 * every field and removing the click listener. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package www.wantu.cn.hitour.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null here marks the bindings as already released.
     */
    private DistrictActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's own sortLayout field
     * has been nulled.
     */
    private View sortLayoutView;

    @UiThread
    public DistrictActivity_ViewBinding(DistrictActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistrictActivity_ViewBinding(final DistrictActivity target, View source) {
        this.target = target;

        target.districtContain = Utils.findRequiredViewAsType(source, R.id.district_contain, "field 'districtContain'", FrameLayout.class);
        target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
        target.districtSortContain = Utils.findRequiredViewAsType(source, R.id.district_sort_contain, "field 'districtSortContain'", FrameLayout.class);
        target.selectedFilterNumber = Utils.findRequiredViewAsType(source, R.id.selected_filter_number, "field 'selectedFilterNumber'", TextView.class);
        target.filterIconIv = Utils.findRequiredViewAsType(source, R.id.filter_icon_iv, "field 'filterIconIv'", ImageView.class);
        // One lookup serves both the field and the click handler, which is why the error text
        // names both if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.sort_layout, "field 'sortLayout' and method 'sortLayout'");
        target.sortLayout = Utils.castView(view, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
        sortLayoutView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap calls sortLayout only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortLayout();
            }
        });

        target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
        target.searchLoadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.search_loading_fragment_container, "field 'searchLoadingFragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistrictActivity target = this.target;
        // The target is read into a local and cleared before the fields are nulled, so a repeated
        // unbind fails at once instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.districtContain = null;
        target.fragmentBackgroundFl = null;
        target.districtSortContain = null;
        target.selectedFilterNumber = null;
        target.filterIconIv = null;
        target.sortLayout = null;
        target.loadingFragmentContainer = null;
        target.searchLoadingFragmentContainer = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        sortLayoutView.setOnClickListener(null);
        sortLayoutView = null;
    }
}
