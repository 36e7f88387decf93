/*
 * Looks up the tab row's text view and indicator view in the item view, stores them in a holder,
 * and clears them on unbind. Each binding can be unbound only once.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class XingYeGroupTabRVAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private XingYeGroupTabRVAdapter.TabViewHolder target;

  @UiThread
  public XingYeGroupTabRVAdapter$TabViewHolder_ViewBinding(XingYeGroupTabRVAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the inflated layout, and the quoted field
    // name goes into the error message.
    target.tabTv = Utils.findRequiredViewAsType(source, R.id.tab_tv, "field 'tabTv'", TextView.class);
    target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeGroupTabRVAdapter.TabViewHolder target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTv = null;
    target.indicatorView = null;
  }
}
