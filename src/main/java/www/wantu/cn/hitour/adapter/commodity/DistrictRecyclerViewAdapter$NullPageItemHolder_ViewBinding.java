/*
 * Binds the two text views of the empty-page holder, hide and hideGary, by id under the given root
 * view. unbind() nulls both fields and may run only once.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$NullPageItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.NullPageItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$NullPageItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.NullPageItemHolder target, View view) {
    this.target = target;

    target.hide = Utils.findRequiredViewAsType(view, R.id.hide, "field 'hide'", TextView.class);
    // The field hideGary pairs with id hide_gary. Both names are used as they stand, and the
    // quoted name must match the field for error messages.
    target.hideGary = Utils.findRequiredViewAsType(view, R.id.hide_gary, "field 'hideGary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.NullPageItemHolder target = this.target;
    // Rejects a repeated unbind(); the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hide = null;
    target.hideGary = null;
  }
}
