/*
 * Fills the navigation holder's text view and underline view from the item layout and nulls both
 * on unbind(). The adapter reads these two fields on every bind to set the colour and the
 * underline visibility.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of NavigationViewHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassNavigationRecyclerViewAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
    private PassNavigationRecyclerViewAdapter.NavigationViewHolder target;

    @UiThread
    public PassNavigationRecyclerViewAdapter$NavigationViewHolder_ViewBinding(PassNavigationRecyclerViewAdapter.NavigationViewHolder target, View source) {
        this.target = target;

        // navigation_text must be a TextView; the error names 'navigationText' otherwise.
        target.navigationText = Utils.findRequiredViewAsType(source, R.id.navigation_text, "field 'navigationText'", TextView.class);
        // Only presence is checked here, because no class is passed.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PassNavigationRecyclerViewAdapter.NavigationViewHolder target = this.target;
        // Null means already unbound, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationText = null;
        target.lineView = null;
    }
}
