/*
 * ButterKnife binding for the category title holder. The constructor finds the district name text,
 * the title layout and the bottom line in the item view by id and stores them in the holder, and
 * unbind clears them. The bottom line uses findRequiredView with no type cast, matching the
 * holder's plain View field.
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

public class CategoryTitleRecyclerViewAdapter$CategoryTitleItemHolder_ViewBinding implements Unbinder {
    private CategoryTitleRecyclerViewAdapter.CategoryTitleItemHolder target;

    @UiThread
    public CategoryTitleRecyclerViewAdapter$CategoryTitleItemHolder_ViewBinding(CategoryTitleRecyclerViewAdapter.CategoryTitleItemHolder target, View source) {
        this.target = target;

        target.districtName = Utils.findRequiredViewAsType(source, R.id.district_name, "field 'districtName'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryTitleRecyclerViewAdapter.CategoryTitleItemHolder target = this.target;
        // target doubles as the bound flag, so unbinding twice throws rather than clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.districtName = null;
            target.titleLayout = null;
            target.bottomLine = null;
        }
    }
}
