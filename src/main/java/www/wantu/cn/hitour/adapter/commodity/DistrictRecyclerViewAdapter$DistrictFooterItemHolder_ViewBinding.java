/*
 * Binds the footer holder's LinearLayout and loading text from the given root view, and releases
 * both in unbind(). unbind() may be called once after construction.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictFooterItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictFooterItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictFooterItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictFooterItemHolder target, View view) {
    this.target = target;

    // The field footer_layout keeps the same snake-case spelling as its id, unlike the other
    // fields in these holders; the quoted name must match the field for the error message.
    target.footer_layout = Utils.findRequiredViewAsType(view, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(view, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictFooterItemHolder target = this.target;
    // A second unbind() throws here because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer_layout = null;
    target.loadingText = null;
  }
}
