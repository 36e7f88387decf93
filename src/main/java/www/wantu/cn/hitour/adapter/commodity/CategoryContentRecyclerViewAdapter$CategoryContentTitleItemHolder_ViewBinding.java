/*
 * Binds the title row holder's title and hint text views by id and nulls both on unbind, with the
 * same once-only unbind rule.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class CategoryContentRecyclerViewAdapter$CategoryContentTitleItemHolder_ViewBinding implements Unbinder {
    private CategoryContentRecyclerViewAdapter.CategoryContentTitleItemHolder target;

    /**
     * Either lookup throws, naming the field, when its id is missing from the title layout or is
     * not a TextView.
     */
    @UiThread
    public CategoryContentRecyclerViewAdapter$CategoryContentTitleItemHolder_ViewBinding(
            CategoryContentRecyclerViewAdapter.CategoryContentTitleItemHolder target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryContentRecyclerViewAdapter.CategoryContentTitleItemHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.hintTv = null;
    }
}
