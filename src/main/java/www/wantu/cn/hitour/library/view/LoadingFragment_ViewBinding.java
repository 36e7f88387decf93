/*
 * Binds and releases the three views of a LoadingFragment. The constructor looks up the reload
 * text, the loading layout and the failed layout under the given root view and stores them on the
 * fragment, and unbind clears those fields again. The binding keeps its target until unbind, which
 * can succeed only once; a second call throws.
 */
package www.wantu.cn.hitour.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class LoadingFragment_ViewBinding implements Unbinder {
  private LoadingFragment target;

  @UiThread
  public LoadingFragment_ViewBinding(LoadingFragment target, View source) {
    this.target = target;

    target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reloading_tv, "field 'reloadTv'", TextView.class);
    target.loadingRl = Utils.findRequiredViewAsType(source, R.id.loading_rl, "field 'loadingRl'", RelativeLayout.class);
    target.failedLl = Utils.findRequiredViewAsType(source, R.id.failed_ll, "field 'failedLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reloadTv = null;
    target.loadingRl = null;
    target.failedLl = null;
  }
}
