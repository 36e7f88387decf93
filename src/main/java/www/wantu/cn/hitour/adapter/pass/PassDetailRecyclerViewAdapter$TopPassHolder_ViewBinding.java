/*
 * Binds the top pass holder's title, brief text and info layout by id from its item view, and
 * clears all three on unbind(). Every lookup checks both that the view exists and its class, so a
 * layout change that drops or retypes one of these ids fails at bind time.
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
 * Binds the annotated views of TopPassHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$TopPassHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.TopPassHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$TopPassHolder_ViewBinding(PassDetailRecyclerViewAdapter.TopPassHolder target, View source) {
        this.target = target;

        target.passDetailTitle = Utils.findRequiredViewAsType(source, R.id.pass_detail_title, "field 'passDetailTitle'", TextView.class);
        target.passDetailBrief = Utils.findRequiredViewAsType(source, R.id.pass_detail_brief, "field 'passDetailBrief'", TextView.class);
        // info_ll must be a LinearLayout, or construction throws naming 'infoLl'.
        target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.TopPassHolder target = this.target;
        // The guard makes unbind() one-shot: target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passDetailTitle = null;
        target.passDetailBrief = null;
        target.infoLl = null;
    }
}
