/*
 * Connects the five view fields of the Asia product row holder to its item view by id: a product
 * title, an "all" text with its layout, and two RecyclerViews for navigation and products. The
 * constructor assigns them in one pass. unbind nulls the same five fields and throws
 * IllegalStateException if it has already run.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailAsiaProductHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailAsiaProductHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailAsiaProductHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailAsiaProductHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailAsiaProductHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a wrong view type throws with the quoted
        // field name.
        target.productTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitle'", TextView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
        target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
        // Only the two list views are bound here; their adapters and layout managers are not set
        // by this class.
        target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
        target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailAsiaProductHolder target = this.target;
        // Checking before clearing makes a double unbind an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productTitle = null;
        target.all = null;
        target.allLayout = null;
        target.navigationRv = null;
        target.productRv = null;
    }
}
