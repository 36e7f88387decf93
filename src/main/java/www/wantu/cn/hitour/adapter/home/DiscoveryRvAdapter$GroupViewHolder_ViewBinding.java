/*
 * Wires a product-group row to its title, brief and nested RecyclerView, and releases them in
 * unbind. The holder uses groupRv right after binding to install its layout manager and adapter,
 * so this lookup must succeed first.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.GroupViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$GroupViewHolder_ViewBinding(DiscoveryRvAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", TextView.class);
    target.groupBrief = Utils.findRequiredViewAsType(source, R.id.group_brief, "field 'groupBrief'", TextView.class);
    // The nested list is cast to RecyclerView; a different element type in the layout makes this
    // throw.
    target.groupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'groupRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitle = null;
    target.groupBrief = null;
    target.groupRv = null;
  }
}
