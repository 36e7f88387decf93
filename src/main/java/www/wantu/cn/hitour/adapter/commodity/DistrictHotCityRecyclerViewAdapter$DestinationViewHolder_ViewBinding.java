/*
 * Connects a DestinationViewHolder's image, two text views and item layout to the views with
 * matching ids in its layout, and nulls them on unbind. Each binding object can be unbound once.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictHotCityRecyclerViewAdapter$DestinationViewHolder_ViewBinding implements
    Unbinder {
  /**
   * The holder being bound. unbind sets this to null, so a second unbind throws.
   */
  private DistrictHotCityRecyclerViewAdapter.DestinationViewHolder target;

  @UiThread
  public DistrictHotCityRecyclerViewAdapter$DestinationViewHolder_ViewBinding(
      DistrictHotCityRecyclerViewAdapter.DestinationViewHolder target, View source) {
    this.target = target;

    // Each id must be present with the stated view type, or the lookup fails and names the quoted
    // field in the error.
    target.hotDestinationIv = Utils.findRequiredViewAsType(source, R.id.hot_destination_iv, "field 'hotDestinationIv'", ImageView.class);
    target.destinationNameTv = Utils.findRequiredViewAsType(source, R.id.destination_name_tv, "field 'destinationNameTv'", TextView.class);
    target.destinationEnNameTv = Utils.findRequiredViewAsType(source, R.id.destination_en_name_tv, "field 'destinationEnNameTv'", TextView.class);
    target.destinationItemLl = Utils.findRequiredViewAsType(source, R.id.destination_item_ll, "field 'destinationItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictHotCityRecyclerViewAdapter.DestinationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotDestinationIv = null;
    target.destinationNameTv = null;
    target.destinationEnNameTv = null;
    target.destinationItemLl = null;
  }
}
