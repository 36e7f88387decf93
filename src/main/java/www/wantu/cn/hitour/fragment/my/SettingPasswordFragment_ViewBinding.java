/*
 * Binds the password fragment's three text inputs and header title. It also attaches debouncing
 * listeners that call headerBackIconRl on the back area and finish on the finish control. Those
 * two views are kept in private fields only so unbind can remove their listeners. unbind then
 * nulls every bound field and throws if it runs a second time.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SettingPasswordFragment_ViewBinding implements Unbinder {
    private SettingPasswordFragment target;

    /**
     * These two fields keep the clickable views that have no field on the fragment, so unbind can
     * still reach them.
     */
    private View view7f0802b7;
    private View view7f08023a;

    @UiThread
    public SettingPasswordFragment_ViewBinding(final SettingPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent from the layout or the
        // view has the wrong type.
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.againNewPassword = Utils.findRequiredViewAsType(source, R.id.again_new_password, "field 'againNewPassword'", EditText.class);
        target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
        // The back area is bound only for its click method. No fragment field receives it, and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
        view7f0802b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headerBackIconRl();
            }
        });
        // The finish control is bound the same way. A tap runs the fragment's finish, which
        // submits and then clears the inputs.
        view = Utils.findRequiredView(source, R.id.finish, "method 'finish'");
        view7f08023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind throws rather than
        // acting on state that is already cleared.
        SettingPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.oldPassword = null;
        target.newPassword = null;
        target.againNewPassword = null;
        target.headerTitleTv = null;

        // The listeners hold the fragment, so detaching them keeps the views from holding it.
        view7f0802b7.setOnClickListener(null);
        view7f0802b7 = null;
        view7f08023a.setOnClickListener(null);
        view7f08023a = null;
    }
}
