/*
 * Binds LoginFragment's view fields to views looked up by id in its inflated layout, and sends
 * clicks on ten of them to the fragment's single onViewClicked(View) handler. The constructor
 * finds each required view, casts it to the field's type, and stores it in the fragment. For
 * clickable views it also keeps its own reference and attaches a debouncing listener. unbind
 * reverses this once: it nulls the fragment's fields, then detaches every listener through the
 * kept references, and a second call throws IllegalStateException.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled in; unbind sets it back to null, and that null is how a
   * repeated unbind is detected.
   */
  private LoginFragment target;

  /**
   * Each *ClickView field keeps the view that got a listener. unbind nulls the fragment's fields
   * before it removes the listeners, so these separate references are what it uses to reach the
   * views.
   */
  private View closeLoginFlClickView;

  private View accountInputEtClickView;

  private View passwordInputEtClickView;

  private View loginTvClickView;

  private View weixinLoginLlClickView;

  private View telephoneLoginLlClickView;

  private View goRegisteredFlClickView;

  private View closeLoginErrorIvClickView;

  private View loginParentClClickView;

  private View forgotPasswordTvClickView;

  /**
   * Must run on the UI thread. Utils throws as soon as an id is missing from source or has the
   * wrong view type, so any fields bound before that point stay set.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up, cast into the fragment
    // field, saved for unbind, then given a listener.
    View view;
    // The description string is used only in the exception message when the view is absent or
    // mistyped.
    view = Utils.findRequiredView(source, R.id.close_login_fl, "field 'closeLoginFl' and method 'onViewClicked'");
    target.closeLoginFl = Utils.castView(view, R.id.close_login_fl, "field 'closeLoginFl'", FrameLayout.class);
    closeLoginFlClickView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click was accepted just
    // before it, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler and passes the clicked view, so
        // onViewClicked must tell the sources apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_input_et, "field 'accountInputEt' and method 'onViewClicked'");
    target.accountInputEt = Utils.castView(view, R.id.account_input_et, "field 'accountInputEt'", TextInputEditText.class);
    accountInputEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout wrapper is bound as a field only and gets no listener, so it has no matching
    // click reference.
    target.accountInputLayout = Utils.findRequiredViewAsType(source, R.id.account_input_layout, "field 'accountInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_input_et, "field 'passwordInputEt' and method 'onViewClicked'");
    target.passwordInputEt = Utils.castView(view, R.id.password_input_et, "field 'passwordInputEt'", TextInputEditText.class);
    passwordInputEtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'loginProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.weixin_login_ll, "field 'weixinLoginLl' and method 'onViewClicked'");
    target.weixinLoginLl = Utils.castView(view, R.id.weixin_login_ll, "field 'weixinLoginLl'", LinearLayout.class);
    weixinLoginLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telephone_login_ll, "field 'telephoneLoginLl' and method 'onViewClicked'");
    target.telephoneLoginLl = Utils.castView(view, R.id.telephone_login_ll, "field 'telephoneLoginLl'", LinearLayout.class);
    telephoneLoginLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_registered_fl, "field 'goRegisteredFl' and method 'onViewClicked'");
    target.goRegisteredFl = Utils.castView(view, R.id.go_registered_fl, "field 'goRegisteredFl'", FrameLayout.class);
    goRegisteredFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are display-only: they are bound and cast in one call and have no click
    // handling.
    target.loginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'loginTitleTv'", TextView.class);
    target.defaultAvatarIv = Utils.findRequiredViewAsType(source, R.id.default_avatar_iv, "field 'defaultAvatarIv'", ImageView.class);
    target.loginCl = Utils.findRequiredViewAsType(source, R.id.login_cl, "field 'loginCl'", ConstraintLayout.class);
    target.loginErrorRl = Utils.findRequiredViewAsType(source, R.id.login_error_rl, "field 'loginErrorRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_login_error_iv, "field 'closeLoginErrorIv' and method 'onViewClicked'");
    target.closeLoginErrorIv = Utils.castView(view, R.id.close_login_error_iv, "field 'closeLoginErrorIv'", ImageView.class);
    closeLoginErrorIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginErrorMsgTv = Utils.findRequiredViewAsType(source, R.id.login_error_msg_tv, "field 'loginErrorMsgTv'", TextView.class);
    // The parent ConstraintLayout also forwards clicks to onViewClicked. A tap on a child that has
    // its own listener is handled by that child.
    view = Utils.findRequiredView(source, R.id.login_parent_cl, "field 'loginParentCl' and method 'onViewClicked'");
    target.loginParentCl = Utils.castView(view, R.id.login_parent_cl, "field 'loginParentCl'", ConstraintLayout.class);
    loginParentClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPasswordTv' and method 'onViewClicked'");
    target.forgotPasswordTv = Utils.castView(view, R.id.forgot_password_tv, "field 'forgotPasswordTv'", TextView.class);
    forgotPasswordTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind, since the click-view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bound state is marked as gone even if a later step fails.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from keeping references to views after
    // its layout is released.
    target.closeLoginFl = null;
    target.accountInputEt = null;
    target.accountInputLayout = null;
    target.passwordInputEt = null;
    target.passwordInputLayout = null;
    target.loginTv = null;
    target.loginProgressBar = null;
    target.weixinLoginLl = null;
    target.telephoneLoginLl = null;
    target.goRegisteredFl = null;
    target.loginTitleTv = null;
    target.defaultAvatarIv = null;
    target.loginCl = null;
    target.loginErrorRl = null;
    target.closeLoginErrorIv = null;
    target.loginErrorMsgTv = null;
    target.loginParentCl = null;
    target.forgotPasswordTv = null;

    // Setting each listener to null drops the anonymous listeners, which hold the fragment through
    // the captured target.
    closeLoginFlClickView.setOnClickListener(null);
    closeLoginFlClickView = null;
    accountInputEtClickView.setOnClickListener(null);
    accountInputEtClickView = null;
    passwordInputEtClickView.setOnClickListener(null);
    passwordInputEtClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    weixinLoginLlClickView.setOnClickListener(null);
    weixinLoginLlClickView = null;
    telephoneLoginLlClickView.setOnClickListener(null);
    telephoneLoginLlClickView = null;
    goRegisteredFlClickView.setOnClickListener(null);
    goRegisteredFlClickView = null;
    closeLoginErrorIvClickView.setOnClickListener(null);
    closeLoginErrorIvClickView = null;
    loginParentClClickView.setOnClickListener(null);
    loginParentClClickView = null;
    forgotPasswordTvClickView.setOnClickListener(null);
    forgotPasswordTvClickView = null;
  }
}
