/*
 * ButterKnife.bind creates this helper for PassengerFragment. Its constructor finds the save
 * button, back header and field list in the inflated layout by id and assigns them to the
 * fragment's fields; a missing view or a view of the wrong type makes the lookup fail. unbind
 * nulls those fields and its own target.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerFragment_ViewBinding implements Unbinder {
    private PassengerFragment target;

    @UiThread
    public PassengerFragment_ViewBinding(PassengerFragment target, View source) {
        this.target = target;

        target.saveFl = Utils.findRequiredViewAsType(source, R.id.save_fl, "field 'saveFl'", FrameLayout.class);
        target.backHeadRl = Utils.findRequiredViewAsType(source, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
        target.passengerFieldsRl = Utils.findRequiredViewAsType(source, R.id.passenger_fields_rl, "field 'passengerFieldsRl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveFl = null;
        target.backHeadRl = null;
        target.passengerFieldsRl = null;
    }
}
