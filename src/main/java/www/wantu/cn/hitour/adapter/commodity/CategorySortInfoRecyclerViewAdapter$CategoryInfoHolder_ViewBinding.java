/*
 * ButterKnife binding for the category info holder. The constructor looks up the text view and the
 * row layout in the item view by id and assigns them to the holder's fields, and unbind clears
 * those fields again. findRequiredViewAsType fails when the layout lacks an id or the view has
 * another type, so the layout and the field types must match.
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

public class CategorySortInfoRecyclerViewAdapter$CategoryInfoHolder_ViewBinding implements Unbinder {
    private CategorySortInfoRecyclerViewAdapter.CategoryInfoHolder target;

    @UiThread
    public CategorySortInfoRecyclerViewAdapter$CategoryInfoHolder_ViewBinding(CategorySortInfoRecyclerViewAdapter.CategoryInfoHolder target, View source) {
        this.target = target;

        target.categoryFilterItemTv = Utils.findRequiredViewAsType(source, R.id.category_filter_item_tv, "field 'categoryFilterItemTv'", TextView.class);
        target.categoryFilterViewHolderLl = Utils.findRequiredViewAsType(source, R.id.category_filter_view_holder_ll, "field 'categoryFilterViewHolderLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategorySortInfoRecyclerViewAdapter.CategoryInfoHolder target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws; each
        // binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.categoryFilterItemTv = null;
            target.categoryFilterViewHolderLl = null;
        }
    }
}
