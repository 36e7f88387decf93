/*
 * Binds the single show_all_tv text view that onBindViewHolder fills with the item count or leaves
 * blank, and releases it on unbind.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class XingYeGroupRVAdapter$ShowAllViewHolder_ViewBinding implements Unbinder {
  private XingYeGroupRVAdapter.ShowAllViewHolder target;

  @UiThread
  public XingYeGroupRVAdapter$ShowAllViewHolder_ViewBinding(
      XingYeGroupRVAdapter.ShowAllViewHolder target, View source) {
    this.target = target;

    target.showAllTv = Utils.findRequiredViewAsType(source, R.id.show_all_tv, "field 'showAllTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeGroupRVAdapter.ShowAllViewHolder target = this.target;
    // Because target is nulled first, calling unbind a second time throws rather than succeeding
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showAllTv = null;
  }
}
