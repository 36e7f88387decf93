/*
 * Binds the single RecyclerView field of PassengerAndAddressSelectListFragment by id and clears it
 * on unbind. Construct it on the UI thread.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerAndAddressSelectListFragment_ViewBinding implements Unbinder {
    private PassengerAndAddressSelectListFragment target;

    @UiThread
    public PassengerAndAddressSelectListFragment_ViewBinding(PassengerAndAddressSelectListFragment target, View source) {
        this.target = target;

        // Throws if list_rv is missing or is not a RecyclerView.
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerAndAddressSelectListFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRv = null;
    }
}
