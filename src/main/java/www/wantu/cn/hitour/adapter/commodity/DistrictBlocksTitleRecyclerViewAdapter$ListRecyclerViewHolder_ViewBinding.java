/*
 * ButterKnife binding for the district navigation holder. The constructor finds the item layout,
 * the title text and the underline view by id and assigns them to the holder, and unbind clears
 * all three. The line field is cast to TextView, so the layout's line view must be a TextView or
 * the lookup fails.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictBlocksTitleRecyclerViewAdapter$ListRecyclerViewHolder_ViewBinding implements Unbinder {
    private DistrictBlocksTitleRecyclerViewAdapter.ListRecyclerViewHolder target;

    @UiThread
    public DistrictBlocksTitleRecyclerViewAdapter$ListRecyclerViewHolder_ViewBinding(DistrictBlocksTitleRecyclerViewAdapter.ListRecyclerViewHolder target, View source) {
        this.target = target;

        target.navigationItemLl = Utils.findRequiredViewAsType(source, R.id.navigation_item, "field 'navigationItemLl'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistrictBlocksTitleRecyclerViewAdapter.ListRecyclerViewHolder target = this.target;
        // Clearing target first makes any later unbind throw, so each binding is released once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.navigationItemLl = null;
            target.title = null;
            target.line = null;
        }
    }
}
