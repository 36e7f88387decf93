/*
 * Attaches a PackageTypeViewHolder to its spec-type heading and spec TextViews in the row view,
 * and clears both on unbind.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassContentRvAdapter$PackageTypeViewHolder_ViewBinding implements Unbinder {
  private PassContentRvAdapter.PackageTypeViewHolder target;

  @UiThread
  public PassContentRvAdapter$PackageTypeViewHolder_ViewBinding(
      PassContentRvAdapter.PackageTypeViewHolder target, View source) {
    this.target = target;

    // Both ids must be TextViews inside source, or the lookup throws while the holder is being
    // built.
    target.specTypeTv = Utils.findRequiredViewAsType(source, R.id.spec_type_tv, "field 'specTypeTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.spec_tv, "field 'specTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassContentRvAdapter.PackageTypeViewHolder target = this.target;
    // Only one unbind is allowed; the target field is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specTypeTv = null;
    target.specTv = null;
  }
}
