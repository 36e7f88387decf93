/*
 * Finds LoginActivity's three container FrameLayouts in a view tree, stores them in its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. A missing or mistyped view throws with the field's name
 * in the message. unbind works once and throws on a repeat call.
 */
package www.wantu.cn.hitour.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginFragmentContainer = Utils.findRequiredViewAsType(source, R.id.login_fragment_container, "field 'loginFragmentContainer'", FrameLayout.class);
    target.registeredFragmentContainer = Utils.findRequiredViewAsType(source, R.id.registered_fragment_container, "field 'registeredFragmentContainer'", FrameLayout.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The null target field is the only marker of an earlier unbind, so this check must run before
    // the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFragmentContainer = null;
    target.registeredFragmentContainer = null;
    target.fragmentBackgroundFl = null;
  }
}
