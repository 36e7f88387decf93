/*
 * Binds the login screen's views into the fields of a TelephoneLoginActivity and sends clicks on
 * seven of them to that activity's single onViewClicked handler. The constructor looks up each
 * view under a root view and checks its type before storing it in the activity. For each clickable
 * view it also keeps a reference and sets a debouncing listener. unbind undoes this once: it nulls
 * the activity's view fields and removes the seven listeners, and a second call throws. Binding
 * must happen after the layout is set, or the required lookups fail.
 */
package www.wantu.cn.hitour.activity.my;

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

public class TelephoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private TelephoneLoginActivity target;

  /**
   * Only the views that got a click listener are kept, so that unbind can detach those listeners;
   * the other bound views have no listener to remove.
   */
  private View imgVerifyCodeIvClickView;
  private View verifyCodeTvClickView;
  private View loginLlClickView;
  private View loginTvClickView;
  private View closeLoginFlClickView;
  private View closeLoginErrorIvClickView;
  private View loginParentClClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView.
   */
  @UiThread
  public TelephoneLoginActivity_ViewBinding(TelephoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelephoneLoginActivity_ViewBinding(final TelephoneLoginActivity target, View source) {
    // Every lookup is required: a missing id throws IllegalStateException naming the field from
    // its description string, and a view of another type fails in the cast.
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast into the
    // field, saved for unbind and given its listener.
    View view;
    target.defaultAvatarIv = Utils.findRequiredViewAsType(source, R.id.default_avatar_iv, "field 'defaultAvatarIv'", ImageView.class);
    target.accountInputEt = Utils.findRequiredViewAsType(source, R.id.account_input_et, "field 'accountInputEt'", TextInputEditText.class);
    target.accountInputLayout = Utils.findRequiredViewAsType(source, R.id.account_input_layout, "field 'accountInputLayout'", TextInputLayout.class);
    target.imgVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.img_verify_code_et, "field 'imgVerifyCodeEt'", TextInputEditText.class);
    target.imgVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_verify_code_layout, "field 'imgVerifyCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.img_verify_code_iv, "field 'imgVerifyCodeIv' and method 'onViewClicked'");
    target.imgVerifyCodeIv = Utils.castView(view, R.id.img_verify_code_iv, "field 'imgVerifyCodeIv'", ImageView.class);
    imgVerifyCodeIvClickView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // fast double tap reaches onViewClicked once. All seven listeners call the same handler and
    // pass the clicked view, so the handler has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVerifyCodeRl = Utils.findRequiredViewAsType(source, R.id.img_verify_code_rl, "field 'imgVerifyCodeRl'", RelativeLayout.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", TextInputEditText.class);
    target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verifyCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_code_tv, "field 'verifyCodeTv' and method 'onViewClicked'");
    target.verifyCodeTv = Utils.castView(view, R.id.verify_code_tv, "field 'verifyCodeTv'", TextView.class);
    verifyCodeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyCodeRl = Utils.findRequiredViewAsType(source, R.id.verify_code_rl, "field 'verifyCodeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_ll, "field 'loginLl' and method 'onViewClicked'");
    target.loginLl = Utils.castView(view, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    loginLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'loginProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'loginTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_login_fl, "field 'closeLoginFl' and method 'onViewClicked'");
    target.closeLoginFl = Utils.castView(view, R.id.close_login_fl, "field 'closeLoginFl'", FrameLayout.class);
    closeLoginFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginErrorMsgTv = Utils.findRequiredViewAsType(source, R.id.login_error_msg_tv, "field 'loginErrorMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_login_error_iv, "field 'closeLoginErrorIv' and method 'onViewClicked'");
    target.closeLoginErrorIv = Utils.castView(view, R.id.close_login_error_iv, "field 'closeLoginErrorIv'", ImageView.class);
    closeLoginErrorIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginErrorRl = Utils.findRequiredViewAsType(source, R.id.login_error_rl, "field 'loginErrorRl'", RelativeLayout.class);
    // The ConstraintLayout container also gets a listener routed to the same handler, so a tap on
    // it that no child view takes reaches onViewClicked too.
    view = Utils.findRequiredView(source, R.id.login_parent_cl, "field 'loginParentCl' and method 'onViewClicked'");
    target.loginParentCl = Utils.castView(view, R.id.login_parent_cl, "field 'loginParentCl'", ConstraintLayout.class);
    loginParentClClickView = view;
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
    // Copies the field to a local and clears it before anything else, so the method can run only
    // once; a second call finds null and throws.
    TelephoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy, and code that
    // reads them after unbind gets null.
    target.defaultAvatarIv = null;
    target.accountInputEt = null;
    target.accountInputLayout = null;
    target.imgVerifyCodeEt = null;
    target.imgVerifyCodeLayout = null;
    target.imgVerifyCodeIv = null;
    target.imgVerifyCodeRl = null;
    target.verifyCodeEt = null;
    target.verifyCodeLayout = null;
    target.verifyCodeTv = null;
    target.verifyCodeRl = null;
    target.loginLl = null;
    target.loginProgressBar = null;
    target.loginTv = null;
    target.loginTitleTv = null;
    target.closeLoginFl = null;
    target.loginErrorMsgTv = null;
    target.closeLoginErrorIv = null;
    target.loginErrorRl = null;
    target.loginParentCl = null;

    // Each listener is an anonymous class that holds the activity, so it is removed from its view
    // before the saved reference is dropped.
    imgVerifyCodeIvClickView.setOnClickListener(null);
    imgVerifyCodeIvClickView = null;
    verifyCodeTvClickView.setOnClickListener(null);
    verifyCodeTvClickView = null;
    loginLlClickView.setOnClickListener(null);
    loginLlClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    closeLoginFlClickView.setOnClickListener(null);
    closeLoginFlClickView = null;
    closeLoginErrorIvClickView.setOnClickListener(null);
    closeLoginErrorIvClickView = null;
    loginParentClClickView.setOnClickListener(null);
    loginParentClClickView = null;
  }
}
