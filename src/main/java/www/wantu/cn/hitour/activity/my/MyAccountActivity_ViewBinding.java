/*
 * Looks up MyAccountActivity's three sub-screen container FrameLayouts in a view tree, stores them
 * in its fields, and nulls them on unbind. With only the activity given, the window's decor view
 * is searched, which needs the content view already set. A missing or mistyped view throws an
 * exception naming the field. A second unbind throws.
 */
package www.wantu.cn.hitour.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.bindingPhoneContain = Utils.findRequiredViewAsType(source, R.id.binding_phone_contain, "field 'bindingPhoneContain'", FrameLayout.class);
    target.bindingMailContain = Utils.findRequiredViewAsType(source, R.id.binding_mail_contain, "field 'bindingMailContain'", FrameLayout.class);
    target.settingPasswordContain = Utils.findRequiredViewAsType(source, R.id.setting_password_contain, "field 'settingPasswordContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Nulling target right after the check turns any later unbind into this exception rather than
    // a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingPhoneContain = null;
    target.bindingMailContain = null;
    target.settingPasswordContain = null;
  }
}
