/*
 * ButterKnife binding for the sort type holder. The constructor finds the title text, the row
 * layout and the icon in the item view by id and assigns them to the holder, and unbind sets all
 * three back to null. Each lookup fails when the id is missing or the view has another type.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class CategorySortTypeRecyclerViewAdapter$CategoryTypeHolder_ViewBinding implements Unbinder {
    private CategorySortTypeRecyclerViewAdapter.CategoryTypeHolder target;

    @UiThread
    public CategorySortTypeRecyclerViewAdapter$CategoryTypeHolder_ViewBinding(CategorySortTypeRecyclerViewAdapter.CategoryTypeHolder target, View source) {
        this.target = target;

        target.sortType = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortType'", TextView.class);
target.sortTypeLayout = Utils.findRequiredViewAsType(source, R.id.sort_type_layout, "field 'sortTypeLayout'", LinearLayout.class);        target.sortIcon = Utils.findRequiredViewAsType(source, R.id.sort_icon, "field 'sortIcon'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CategorySortTypeRecyclerViewAdapter.CategoryTypeHolder target = this.target;
        // A null target means unbind already ran, so a repeat call throws IllegalStateException
        // instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.sortType = null;
            target.sortTypeLayout = null;
            target.sortIcon = null;

        }
    }
}
