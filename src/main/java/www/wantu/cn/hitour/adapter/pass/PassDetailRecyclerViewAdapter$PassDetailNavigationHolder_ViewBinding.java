/*
 * The constructor fills the navigation row holder's single RecyclerView field from its item view
 * by id, and unbind nulls it; a second unbind throws IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailNavigationHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailNavigationHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailNavigationHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailNavigationHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailNavigationHolder target, View source) {
        this.target = target;

        // Only the list view is looked up; no adapter or layout manager is set by this class.
        target.navigationRc = Utils.findRequiredViewAsType(source, R.id.navigation_rc, "field 'navigationRc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailNavigationHolder target = this.target;
        // The null target marks a binding already cleared, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationRc = null;
    }
}
