/*
 * Sets AddressFragment's RecyclerView field from its view by id and clears it on unbind(). A
 * missing or wrongly typed view fails at construction.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of AddressFragment by id.
 * unbind() undoes it and may run only once.
 */
public class AddressFragment_ViewBinding implements Unbinder {
    private AddressFragment target;

    @UiThread
    public AddressFragment_ViewBinding(AddressFragment target, View source) {
        this.target = target;

        // The id is address_recycler_view while the field is addressRv; the message names the
        // field.
        target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressRv = null;
    }
}
