/*
 * Binds CategoryFragment's content RecyclerView from the fragment's view by id, and nulls the
 * field on unbind(). The constructor fails at once if the id is missing or the view is not a
 * RecyclerView.
 */
package www.wantu.cn.hitour.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of CategoryFragment by id.
 * unbind() undoes it and may run only once.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        // The error message names 'categoryContentRecyclerView' if the lookup fails.
        target.categoryContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_content_recycler_view, "field 'categoryContentRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        // Calling unbind() twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryContentRecyclerView = null;
    }
}
