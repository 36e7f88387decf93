/*
 * Connects the chat row holder's avatar ImageView and its name and text TextViews to the row's
 * views by id. unbind nulls all three fields and throws if it runs a second time.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailCustomerChatHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailCustomerChatHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailCustomerChatHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailCustomerChatHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailCustomerChatHolder target, View source) {
        this.target = target;

        // experience_riv is checked only as an ImageView, so any ImageView subclass in the layout
        // passes.
        target.experienceRiv = Utils.findRequiredViewAsType(source, R.id.experience_riv, "field 'experienceRiv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailCustomerChatHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as cleared from this point
        // on.
        this.target = null;

        target.experienceRiv = null;
        target.nameTv = null;
        target.textTv = null;
    }
}
