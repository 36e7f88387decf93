/*
 * Binds the error holder's single image view from the given root and clears it in unbind().
 * unbind() works once and throws after that.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$ErrorItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.ErrorItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$ErrorItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.ErrorItemHolder target, View view) {
    this.target = target;

    // A missing error_iv id, or a view under it that is not an ImageView, makes construction fail
    // with an exception naming errorIv.
    target.errorIv = Utils.findRequiredViewAsType(view, R.id.error_iv, "field 'errorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.ErrorItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorIv = null;
  }
}
