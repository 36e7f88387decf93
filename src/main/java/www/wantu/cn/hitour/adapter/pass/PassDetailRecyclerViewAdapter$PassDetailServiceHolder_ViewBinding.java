/*
 * Binds the service holder's two CardViews, online and phone, from its item layout and releases
 * them on unbind(). Both lookups require the view to exist and to be a CardView; otherwise
 * construction throws.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailServiceHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailServiceHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind() sets it back to null so the binding no longer keeps it
     * reachable.
     */
    private PassDetailRecyclerViewAdapter.PassDetailServiceHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailServiceHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailServiceHolder target, View source) {
        this.target = target;

        target.onlineServiceCv = Utils.findRequiredViewAsType(source, R.id.online_service_cv, "field 'onlineServiceCv'", CardView.class);
        target.phoneServiceCv = Utils.findRequiredViewAsType(source, R.id.phone_service_cv, "field 'phoneServiceCv'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailServiceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the holder's references to the item's views.
        target.onlineServiceCv = null;
        target.phoneServiceCv = null;
    }
}
