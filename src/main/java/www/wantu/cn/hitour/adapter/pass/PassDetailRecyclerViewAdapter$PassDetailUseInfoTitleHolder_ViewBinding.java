/*
 * Sets the use-info title holder's one TextView from R.id.title in the item layout and clears it
 * on unbind().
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
 * Binds the annotated views of PassDetailUseInfoTitleHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailUseInfoTitleHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailUseInfoTitleHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailUseInfoTitleHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailUseInfoTitleHolder target, View source) {
        this.target = target;

        // Throws, naming 'title', if the view is missing or is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailUseInfoTitleHolder target = this.target;
        // Null target means unbind() already ran, and running it again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
