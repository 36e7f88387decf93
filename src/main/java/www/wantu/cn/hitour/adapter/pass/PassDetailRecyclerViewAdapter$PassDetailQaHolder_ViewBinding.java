/*
 * Fills the Qa holder's four view fields from its item layout and empties them again on unbind().
 * Each lookup is by id under source, cast to the field's declared class. The target reference is
 * dropped before the fields are nulled, so clearing cannot happen twice.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailQaHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailQaHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailQaHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailQaHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailQaHolder target, View source) {
        this.target = target;

        // Fails with an exception naming 'qaAllLl' if qa_all_ll is absent or is not a
        // LinearLayout.
        target.qaAllLl = Utils.findRequiredViewAsType(source, R.id.qa_all_ll, "field 'qaAllLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.qaItemLl = Utils.findRequiredViewAsType(source, R.id.qa_item_ll, "field 'qaItemLl'", LinearLayout.class);
        target.qaAllTv = Utils.findRequiredViewAsType(source, R.id.qa_all_tv, "field 'qaAllTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailQaHolder target = this.target;
        // A null target here means unbind() already ran; a repeat is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qaAllLl = null;
        target.titleTv = null;
        target.qaItemLl = null;
        target.qaAllTv = null;
    }
}
