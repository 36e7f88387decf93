/*
 * Looks up the three FrameLayouts that PassActivity marks with BindView and stores them in its
 * fields. unbind nulls them again and may be called only once.
 */
package www.wantu.cn.hitour.activity.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassActivity_ViewBinding implements Unbinder {
  private PassActivity target;

  @UiThread
  public PassActivity_ViewBinding(PassActivity target) {
    // The decor view is the lookup root, so the content view must be set first; any missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassActivity_ViewBinding(PassActivity target, View source) {
    this.target = target;

    target.statusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'statusBarBg'", FrameLayout.class);
    target.pineappleFl = Utils.findRequiredViewAsType(source, R.id.pineapple_fl, "field 'pineappleFl'", FrameLayout.class);
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassActivity target = this.target;
    // A repeat call is detected through the cleared target field and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarBg = null;
    target.pineappleFl = null;
    target.loadingFragmentContainer = null;
  }
}
