/*
 * Connects the four view fields of InfoFragment to the views with those ids in the inflated
 * layout, and clears them on unbind. It must be constructed on the UI thread.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    @UiThread
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and names the field
        // in the message.
        target.saveFl = Utils.findRequiredViewAsType(source, R.id.save_fl, "field 'saveFl'", FrameLayout.class);
        target.backHeadRl = Utils.findRequiredViewAsType(source, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.infoTitleTv = Utils.findRequiredViewAsType(source, R.id.info_title_tv, "field 'infoTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the references so the fragment no longer holds the destroyed view tree.
        target.saveFl = null;
        target.backHeadRl = null;
        target.contentTv = null;
        target.infoTitleTv = null;
    }
}
