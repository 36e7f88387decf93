/*
 * Wires the views of a login dialog layout into the fields of a DialogLoginFragment and routes
 * taps on seven of those views to its single onViewClicked method. The constructor looks up each
 * view by id in the source hierarchy and casts it to the field's type. For clickable views it also
 * keeps its own reference, so the listener can be detached later. unbind clears the target's
 * fields and then those listeners, and it may run only once per binding.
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

public class DialogLoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DialogLoginFragment target;

  /**
   * These views carry a click listener and are held here apart from the target's fields. That lets
   * unbind detach their listeners after the fields themselves have been nulled.
   */
  private View closeLoginFlClickView;
  private View imgVerifyCodeIvClickView;
  private View verifyCodeTvClickView;
  private View loginTvClickView;
  private View goOtherLoginRlClickView;
  private View closeLoginErrorIvClickView;
  private View loginParentClClickView;

  /**
   * Must run on the UI thread with a source view that contains every id below.
   * Utils.findRequiredView throws if one is missing, so the layout and these ids must change
   * together. The descriptive string passed with each lookup only feeds that failure message.
   */
  @UiThread
  public DialogLoginFragment_ViewBinding(final DialogLoginFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split for clickable views because the raw View is also needed to attach
    // the listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.close_login_fl, "field 'closeLoginFl' and method 'onViewClicked'");
    target.closeLoginFl = Utils.castView(view, R.id.close_login_fl, "field 'closeLoginFl'", FrameLayout.class);
    closeLoginFlClickView = view;
    // Taps pass through ButterKnife's debouncing listener, which suppresses rapid repeat clicks.
    // The tapped view is forwarded so the fragment can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only a typed lookup. This also fails if the view found is
    // not of the field's class.
    target.loginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'loginTitleTv'", TextView.class);
    target.accountInputEt = Utils.findRequiredViewAsType(source, R.id.account_input_et, "field 'accountInputEt'", TextInputEditText.class);
    target.accountInputLayout = Utils.findRequiredViewAsType(source, R.id.account_input_layout, "field 'accountInputLayout'", TextInputLayout.class);
    target.imgVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.img_verify_code_et, "field 'imgVerifyCodeEt'", TextInputEditText.class);
    target.imgVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_verify_code_layout, "field 'imgVerifyCodeLayout'", TextInputLayout.class);
    // This uses the same find, cast, store and listen pattern as above. All seven clickable views
    // share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.img_verify_code_iv, "field 'imgVerifyCodeIv' and method 'onViewClicked'");
    target.imgVerifyCodeIv = Utils.castView(view, R.id.img_verify_code_iv, "field 'imgVerifyCodeIv'", ImageView.class);
    imgVerifyCodeIvClickView = view;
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
    view = Utils.findRequiredView(source, R.id.go_other_login_rl, "field 'goOtherLoginRl' and method 'onViewClicked'");
    target.goOtherLoginRl = Utils.castView(view, R.id.go_other_login_rl, "field 'goOtherLoginRl'", RelativeLayout.class);
    goOtherLoginRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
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
    // The root container is clickable too, so taps on empty space also reach onViewClicked.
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
    DialogLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above instead of
    // nulling everything again.
    this.target = null;

    // Nulling the fields lets the views be collected even though the fragment object outlives
    // them.
    target.closeLoginFl = null;
    target.loginTitleTv = null;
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
    target.loginProgressBar = null;
    target.loginTv = null;
    target.goOtherLoginRl = null;
    target.loginLl = null;
    target.loginErrorMsgTv = null;
    target.closeLoginErrorIv = null;
    target.loginErrorRl = null;
    target.loginParentCl = null;

    // Listeners are removed through the stored views, because the target's fields are already
    // null. Each anonymous listener captures the target, so leaving them attached would keep the
    // fragment reachable.
    closeLoginFlClickView.setOnClickListener(null);
    closeLoginFlClickView = null;
    imgVerifyCodeIvClickView.setOnClickListener(null);
    imgVerifyCodeIvClickView = null;
    verifyCodeTvClickView.setOnClickListener(null);
    verifyCodeTvClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    goOtherLoginRlClickView.setOnClickListener(null);
    goOtherLoginRlClickView = null;
    closeLoginErrorIvClickView.setOnClickListener(null);
    closeLoginErrorIvClickView = null;
    loginParentClClickView.setOnClickListener(null);
    loginParentClClickView = null;
  }
}
