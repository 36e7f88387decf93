/*
 * Binds the seven view fields of a FlightListSortFragment to the views with matching ids inside a
 * given root view, and clears them again on unbind. The constructor must run on the UI thread
 * after the layout is inflated. After that, unbind is the only way to release the views, and it
 * can run once per instance.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightListSortFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment. unbind sets it to null, which is how a second
     * unbind is detected.
     */
    private FlightListSortFragment target;

    @UiThread
    public FlightListSortFragment_ViewBinding(FlightListSortFragment target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing from source
        // or the view is not of the given class, and the quoted field name goes into that error
        // message.
        target.sortHeaderRl = Utils.findRequiredViewAsType(source, R.id.sort_header_rl, "field 'sortHeaderRl'", RelativeLayout.class);
        target.hideSortTv = Utils.findRequiredViewAsType(source, R.id.hide_sort_tv, "field 'hideSortTv'", ImageView.class);
        target.intelligentSortLl = Utils.findRequiredViewAsType(source, R.id.intelligent_sort_ll, "field 'intelligentSortLl'", LinearLayout.class);
        target.priceSortLowToHighLl = Utils.findRequiredViewAsType(source, R.id.price_sort_low_to_high_ll, "field 'priceSortLowToHighLl'", LinearLayout.class);
        target.priceSortHighToLowLl = Utils.findRequiredViewAsType(source, R.id.price_sort_high_to_low_ll, "field 'priceSortHighToLowLl'", LinearLayout.class);
        target.timeSortEarlyToLateLl = Utils.findRequiredViewAsType(source, R.id.time_sort_early_to_late_ll, "field 'timeSortEarlyToLateLl'", LinearLayout.class);
        target.timeSortLateToEarlyLl = Utils.findRequiredViewAsType(source, R.id.time_sort_late_to_early_ll, "field 'timeSortLateToEarlyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightListSortFragment target = this.target;
        // A second call throws instead of doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so those views
        // are not kept alive after the view is destroyed.
        target.sortHeaderRl = null;
        target.hideSortTv = null;
        target.intelligentSortLl = null;
        target.priceSortLowToHighLl = null;
        target.priceSortHighToLowLl = null;
        target.timeSortEarlyToLateLl = null;
        target.timeSortLateToEarlyLl = null;
    }
}
