/*
 * Binds the hot-destination row's title, brief and horizontal list to the holder and clears them
 * on unbind. The lookups run inside the holder's constructor before it gives hotDestinationRv a
 * layout manager, an adapter and a height.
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

public class DiscoveryRvAdapter$HotDestinationViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.HotDestinationViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$HotDestinationViewHolder_ViewBinding(
      DiscoveryRvAdapter.HotDestinationViewHolder target, View source) {
    this.target = target;

    target.hotDestinationTitle = Utils.findRequiredViewAsType(source, R.id.hot_destination_title, "field 'hotDestinationTitle'", TextView.class);
    target.hotDestinationBrief = Utils.findRequiredViewAsType(source, R.id.hot_destination_brief, "field 'hotDestinationBrief'", TextView.class);
    // A missing id or a non-RecyclerView element here throws, naming hotDestinationRv in the
    // message.
    target.hotDestinationRv = Utils.findRequiredViewAsType(source, R.id.hot_destination_rv, "field 'hotDestinationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.HotDestinationViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotDestinationTitle = null;
    target.hotDestinationBrief = null;
    target.hotDestinationRv = null;
  }
}
