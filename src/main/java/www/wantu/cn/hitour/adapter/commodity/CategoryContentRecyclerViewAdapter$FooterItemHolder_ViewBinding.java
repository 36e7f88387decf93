/*
 * Binds the footer holder's layout and loading text by id, and nulls both on unbind. The
 * constructor runs on the UI thread once per footer holder.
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

public class CategoryContentRecyclerViewAdapter$FooterItemHolder_ViewBinding implements Unbinder {
    private CategoryContentRecyclerViewAdapter.FooterItemHolder target;

    /**
     * Lookups throw with the field name if recycler_footer_view lacks either id or holds a
     * different view type there.
     */
    @UiThread
    public CategoryContentRecyclerViewAdapter$FooterItemHolder_ViewBinding(
            CategoryContentRecyclerViewAdapter.FooterItemHolder target, View source) {
        this.target = target;

        target.footer_layout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryContentRecyclerViewAdapter.FooterItemHolder target = this.target;
        // Unbinding twice throws here, since the first call already cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.footer_layout = null;
        target.loadingText = null;
    }
}
