/*
 * Binds MyAccountFragment's seven TextView fields to views in its layout. It also wires four
 * tappable views to the fragment's no-argument handlers: back, bind phone, bind mail and set
 * password. The constructor looks up every required view by id and throws if one is missing or
 * mistyped. unbind may run only once: it nulls the fragment's fields and detaches the four
 * listeners.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * These four views are bound only for clicks and have no field in the fragment. These references
   * are the only way unbind can reach them to remove the listeners.
   */
  private View headerBackIconRlView;

  private View bindingPhoneLayoutView;

  private View bandingMailLayoutView;

  private View settingPasswordView;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // Field-only bindings: each is found by id and cast to TextView in one step, with no listener
    // attached.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.bandingPhoneTv = Utils.findRequiredViewAsType(source, R.id.banding_phone, "field 'bandingPhoneTv'", TextView.class);
    target.userMail = Utils.findRequiredViewAsType(source, R.id.user_mail, "field 'userMail'", TextView.class);
    target.bandingMailTv = Utils.findRequiredViewAsType(source, R.id.banding_mail, "field 'bandingMailTv'", TextView.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPassword'", TextView.class);
    target.passwordState = Utils.findRequiredViewAsType(source, R.id.password_state, "field 'passwordState'", TextView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    // The description names only the method, because this view is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    headerBackIconRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on. Each view maps to
        // its own method rather than to a shared dispatcher.
        target.headerBackIconRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_phone_layout, "method 'bindingPhone'");
    bindingPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.banding_mail_layout, "method 'bandingMailLayout'");
    bandingMailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bandingMailLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_password, "method 'settingPassword'");
    settingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's TextView references so it no longer holds the views.
    target.userPhone = null;
    target.bandingPhoneTv = null;
    target.userMail = null;
    target.bandingMailTv = null;
    target.userPassword = null;
    target.passwordState = null;
    target.headerTitleTv = null;

    // Removing the listeners drops the anonymous classes that captured the fragment.
    headerBackIconRlView.setOnClickListener(null);
    headerBackIconRlView = null;
    bindingPhoneLayoutView.setOnClickListener(null);
    bindingPhoneLayoutView = null;
    bandingMailLayoutView.setOnClickListener(null);
    bandingMailLayoutView = null;
    settingPasswordView.setOnClickListener(null);
    settingPasswordView = null;
  }
}
