/*
 * Looks up the header row's logo image, search icon and search container by id and stores them on
 * the header holder. Unbind drops them and marks the binding cleared.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.HeaderViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$HeaderViewHolder_ViewBinding(DiscoveryRvAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.discoveryHeaderIv = Utils.findRequiredViewAsType(source, R.id.discovery_header_iv, "field 'discoveryHeaderIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    // The adapter gives searchLl the click listener that opens the search screen, so this view
    // must exist in the layout.
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.HeaderViewHolder target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoveryHeaderIv = null;
    target.searchIv = null;
    target.searchLl = null;
  }
}
