/*
 * Binds a navigation row's title TextView and its line view into a NavigationViewHolder, and nulls
 * both again on unbind. The constructor keeps the holder so that unbind can clear its fields, and
 * unbind may succeed only once per binding.
 */
package www.wantu.cn.hitour.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SearchTitleRecyclerViewAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
    private SearchTitleRecyclerViewAdapter.NavigationViewHolder target;

    @UiThread
    public SearchTitleRecyclerViewAdapter$NavigationViewHolder_ViewBinding(SearchTitleRecyclerViewAdapter.NavigationViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // message names the field.
        target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchTitleRecyclerViewAdapter.NavigationViewHolder target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTv = null;
        target.line = null;
    }
}
