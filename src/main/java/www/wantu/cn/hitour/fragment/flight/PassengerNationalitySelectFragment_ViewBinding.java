/*
 * ButterKnife.bind creates this helper for PassengerNationalitySelectFragment. Its constructor
 * finds the title text, back header, country list and IndexView in the inflated layout by id and
 * assigns them to the fragment's fields; a missing view or a view of the wrong type makes the
 * lookup fail. unbind clears those fields and drops its own target reference.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.IndexView;

public class PassengerNationalitySelectFragment_ViewBinding implements Unbinder {
    private PassengerNationalitySelectFragment target;

    @UiThread
    public PassengerNationalitySelectFragment_ViewBinding(PassengerNationalitySelectFragment target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.backHeadRl = Utils.findRequiredViewAsType(source, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", IndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerNationalitySelectFragment target = this.target;
        // target becomes null after the first unbind, so a second call throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backHeadRl = null;
        target.listRv = null;
        target.indexView = null;
    }
}
