/*
 * Looks up the title, save, header and list views of PassengerAndAddressSelectFragment by id in
 * the inflated layout, assigns them to its fields, and clears them on unbind. Construct it on the
 * UI thread and unbind it once.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerAndAddressSelectFragment_ViewBinding implements Unbinder {
    private PassengerAndAddressSelectFragment target;

    @UiThread
    public PassengerAndAddressSelectFragment_ViewBinding(PassengerAndAddressSelectFragment target, View source) {
        this.target = target;

        // Throws if any id is missing or the view has the wrong class, quoting the field name in
        // the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.saveFl = Utils.findRequiredViewAsType(source, R.id.save_fl, "field 'saveFl'", FrameLayout.class);
        target.backHeadRl = Utils.findRequiredViewAsType(source, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerAndAddressSelectFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the old views be collected after onDestroyView.
        target.titleTv = null;
        target.saveFl = null;
        target.backHeadRl = null;
        target.listRv = null;
    }
}
