/*
 * Connects RetrievePasswordActivity's annotated fields to views found by id under a root view and
 * sends clicks on the three clickable views to onViewClicked. The constructor looks up every view
 * and fails at once if any is missing or has the wrong type. unbind reverses this by nulling the
 * activity's fields and removing the click listeners, and it may run only once.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private RetrievePasswordActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View view2131231077;

  private View view2131231861;

  private View view2131231076;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.loginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'loginTitleTv'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.close_fl, "field 'closeFl' and method 'onViewClicked'");
    target.closeFl = Utils.castView(view, R.id.close_fl, "field 'closeFl'", FrameLayout.class);
    view2131231077 = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.accountInputEt = Utils.findRequiredViewAsType(source, R.id.account_input_et, "field 'accountInputEt'", TextInputEditText.class);
    target.accountInputLayout = Utils.findRequiredViewAsType(source, R.id.account_input_layout, "field 'accountInputLayout'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retrieve_password_tv, "field 'retrievePasswordTv' and method 'onViewClicked'");
    target.retrievePasswordTv = Utils.castView(view, R.id.retrieve_password_tv, "field 'retrievePasswordTv'", TextView.class);
    view2131231861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorMsgTv = Utils.findRequiredViewAsType(source, R.id.error_msg_tv, "field 'errorMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_error_iv, "field 'closeErrorIv' and method 'onViewClicked'");
    target.closeErrorIv = Utils.castView(view, R.id.close_error_iv, "field 'closeErrorIv'", ImageView.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", RelativeLayout.class);
    target.loginParentCl = Utils.findRequiredViewAsType(source, R.id.login_parent_cl, "field 'loginParentCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // Throws on a repeated call rather than failing later on the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTitleTv = null;
    target.closeFl = null;
    target.hintTv = null;
    target.accountInputEt = null;
    target.accountInputLayout = null;
    target.progressBar = null;
    target.retrievePasswordTv = null;
    target.errorMsgTv = null;
    target.closeErrorIv = null;
    target.errorRl = null;
    target.loginParentCl = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231861.setOnClickListener(null);
    view2131231861 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
  }
}
