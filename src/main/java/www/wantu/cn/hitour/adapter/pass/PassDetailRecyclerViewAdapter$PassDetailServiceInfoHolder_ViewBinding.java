/*
 * Wires the service info holder's three text views, a divider view and a ConstraintLayout from the
 * item layout, and nulls the same five fields on unbind(). Four of the lookups also check the
 * view's class; the divider is only checked for presence. Once unbound, the object cannot be
 * reused.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailServiceInfoHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailServiceInfoHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailServiceInfoHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailServiceInfoHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailServiceInfoHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.numTitle = Utils.findRequiredViewAsType(source, R.id.num_title, "field 'numTitle'", TextView.class);
        target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
        // Fetched without a class argument, so only the view's presence is checked, not its type.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        // pass_info_cl has to be a ConstraintLayout, or construction throws naming 'passInfoCl'.
        target.passInfoCl = Utils.findRequiredViewAsType(source, R.id.pass_info_cl, "field 'passInfoCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailServiceInfoHolder target = this.target;
        // Null here means the fields were already cleared; calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.numTitle = null;
        target.briefTv = null;
        target.lineView = null;
        target.passInfoCl = null;
    }
}
