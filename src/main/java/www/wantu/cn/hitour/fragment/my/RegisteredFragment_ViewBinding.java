/*
 * Connects the registration fragment's views to its fields and sends clicks on ten of them to the
 * fragment's single onViewClicked handler, which receives the clicked View. The constructor looks
 * up each view by id under the given root and assigns it to the matching fragment field. For each
 * clickable view it also keeps a private reference and installs a debouncing listener. unbind
 * undoes all of this. The constructor runs once on an inflated layout, and unbind may run at most
 * once after it, because a second call throws.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class RegisteredFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private RegisteredFragment target;

    /**
     * Each of these ten fields holds a view that was given a click listener, so unbind can detach
     * it later. Views that are bound only as fields get no such reference.
     */
    private View view7f08000a;
    private View view7f08000b;
    private View view7f0803f5;
    private View view7f0803f6;
    private View view7f080170;
    private View view7f080171;
    private View view7f08046a;
    private View view7f08029f;
    private View view7f080169;
    private View view7f080467;

    @UiThread
    public RegisteredFragment_ViewBinding(final RegisteredFragment target, View source) {
        this.target = target;

        // Reused for every clickable view. It holds the untyped lookup result so the same View can
        // be cast into the fragment field and also stored for unbind.
        View view;
        // findRequiredViewAsType looks up and casts in one step. The quoted description goes into
        // the exception if the id is missing from the layout or the view has another type.
        target.defaultAvatarIv = Utils.findRequiredViewAsType(source, R.id.default_avatar_iv, "field 'defaultAvatarIv'", ImageView.class);
        // The description names both the field and the method because this one view feeds a field
        // and a click handler.
        view = Utils.findRequiredView(source, R.id.account_input_et, "field 'accountInputEt' and method 'onViewClicked'");
        target.accountInputEt = Utils.castView(view, R.id.account_input_et, "field 'accountInputEt'", TextInputEditText.class);
        view7f08000a = view;
        // Every listener calls the same onViewClicked with the tapped view. The fragment must tell
        // the views apart from that argument, not from which listener fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_input_layout, "field 'accountInputLayout' and method 'onViewClicked'");
        target.accountInputLayout = Utils.castView(view, R.id.account_input_layout, "field 'accountInputLayout'", TextInputLayout.class);
        view7f08000b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_input_et, "field 'passwordInputEt' and method 'onViewClicked'");
        target.passwordInputEt = Utils.castView(view, R.id.password_input_et, "field 'passwordInputEt'", TextInputEditText.class);
        view7f0803f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_input_layout, "field 'passwordInputLayout' and method 'onViewClicked'");
        target.passwordInputLayout = Utils.castView(view, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
        view7f0803f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_password_input_et, "field 'confirmPasswordInputEt' and method 'onViewClicked'");
        target.confirmPasswordInputEt = Utils.castView(view, R.id.confirm_password_input_et, "field 'confirmPasswordInputEt'", TextInputEditText.class);
        view7f080170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_password_input_layout, "field 'confirmPasswordInputLayout' and method 'onViewClicked'");
        target.confirmPasswordInputLayout = Utils.castView(view, R.id.confirm_password_input_layout, "field 'confirmPasswordInputLayout'", TextInputLayout.class);
        view7f080171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar is bound as a field only, with no listener and no stored reference, so
        // unbind just nulls it.
        target.registeredProgressBar = Utils.findRequiredViewAsType(source, R.id.registered_progress_bar, "field 'registeredProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.registered_tv, "field 'registeredTv' and method 'onViewClicked'");
        target.registeredTv = Utils.castView(view, R.id.registered_tv, "field 'registeredTv'", TextView.class);
        view7f08046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container and title below are also plain field bindings that need no listener
        // cleanup.
        target.registeredCl = Utils.findRequiredViewAsType(source, R.id.registered_cl, "field 'registeredCl'", ConstraintLayout.class);
        target.registeredTitleTv = Utils.findRequiredViewAsType(source, R.id.registered_title_tv, "field 'registeredTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_login_fl, "field 'goLoginFl' and method 'onViewClicked'");
        target.goLoginFl = Utils.castView(view, R.id.go_login_fl, "field 'goLoginFl'", FrameLayout.class);
        view7f08029f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The error text and its enclosing layout are plain fields. Only the close icon between
        // them gets a listener.
        target.registeredErrorMsgTv = Utils.findRequiredViewAsType(source, R.id.registered_error_msg_tv, "field 'registeredErrorMsgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_registered_error_iv, "field 'closeRegisteredErrorIv' and method 'onViewClicked'");
        target.closeRegisteredErrorIv = Utils.castView(view, R.id.close_registered_error_iv, "field 'closeRegisteredErrorIv'", ImageView.class);
        view7f080169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registeredErrorRl = Utils.findRequiredViewAsType(source, R.id.registered_error_rl, "field 'registeredErrorRl'", RelativeLayout.class);
        // The outer parent layout is clickable too and goes to the same handler, so taps that land
        // on it rather than on a child also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.registered_parent_cl, "field 'registeredParentCl' and method 'onViewClicked'");
        target.registeredParentCl = Utils.castView(view, R.id.registered_parent_cl, "field 'registeredParentCl'", ConstraintLayout.class);
        view7f080467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields and removes every listener set in the constructor. After
     * this, neither side holds the other.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local and then nulled before any clearing starts, so a second
        // call sees null and throws instead of touching already-cleared views.
        RegisteredFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All sixteen fields the constructor assigned are reset, so the fragment no longer refers
        // to views of the dropped layout.
        target.defaultAvatarIv = null;
        target.accountInputEt = null;
        target.accountInputLayout = null;
        target.passwordInputEt = null;
        target.passwordInputLayout = null;
        target.confirmPasswordInputEt = null;
        target.confirmPasswordInputLayout = null;
        target.registeredProgressBar = null;
        target.registeredTv = null;
        target.registeredCl = null;
        target.registeredTitleTv = null;
        target.goLoginFl = null;
        target.registeredErrorMsgTv = null;
        target.closeRegisteredErrorIv = null;
        target.registeredErrorRl = null;
        target.registeredParentCl = null;

        // Each anonymous listener captures the fragment, so it is removed from its view before the
        // stored reference is dropped.
        view7f08000a.setOnClickListener(null);
        view7f08000a = null;
        view7f08000b.setOnClickListener(null);
        view7f08000b = null;
        view7f0803f5.setOnClickListener(null);
        view7f0803f5 = null;
        view7f0803f6.setOnClickListener(null);
        view7f0803f6 = null;
        view7f080170.setOnClickListener(null);
        view7f080170 = null;
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
        view7f08046a.setOnClickListener(null);
        view7f08046a = null;
        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
        view7f080169.setOnClickListener(null);
        view7f080169 = null;
        view7f080467.setOnClickListener(null);
        view7f080467 = null;
    }
}
