/*
 * Looks up PassDetailActivity's five bound views and stores them in its fields: the detail,
 * background, content list and login containers and the blur image. unbind clears them. No click
 * listeners are set here, so unbind only nulls fields.
 */
package www.wantu.cn.hitour.activity.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassDetailActivity_ViewBinding implements Unbinder {
  private PassDetailActivity target;

  @UiThread
  public PassDetailActivity_ViewBinding(PassDetailActivity target) {
    // Binding against the decor view requires the content view to be set already; a missing id
    // throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassDetailActivity_ViewBinding(PassDetailActivity target, View source) {
    this.target = target;

    target.passDetailFl = Utils.findRequiredViewAsType(source, R.id.pass_detail_fl, "field 'passDetailFl'", FrameLayout.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.passContentListFragmentContainer = Utils.findRequiredViewAsType(source, R.id.pass_content_list_fragment_container, "field 'passContentListFragmentContainer'", FrameLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.loginFragmentContainer = Utils.findRequiredViewAsType(source, R.id.login_fragment_container, "field 'loginFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passDetailFl = null;
    target.fragmentBackgroundFl = null;
    target.passContentListFragmentContainer = null;
    target.blurBgIv = null;
    target.loginFragmentContainer = null;
  }
}
