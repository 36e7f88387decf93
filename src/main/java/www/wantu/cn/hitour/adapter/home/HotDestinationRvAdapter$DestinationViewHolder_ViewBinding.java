/*
 * Binds the hot destination card's image, two text views and container from the item view onto its
 * holder, and unbind releases them. Each required lookup throws with the quoted field name if the
 * id is missing or the view is of another type. unbind nulls target first, so a second call
 * throws.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HotDestinationRvAdapter$DestinationViewHolder_ViewBinding implements Unbinder {
  private HotDestinationRvAdapter.DestinationViewHolder target;

  @UiThread
  public HotDestinationRvAdapter$DestinationViewHolder_ViewBinding(
      HotDestinationRvAdapter.DestinationViewHolder target, View source) {
    this.target = target;

    target.hotDestinationIv = Utils.findRequiredViewAsType(source, R.id.hot_destination_iv, "field 'hotDestinationIv'", ImageView.class);
    target.destinationNameTv = Utils.findRequiredViewAsType(source, R.id.destination_name_tv, "field 'destinationNameTv'", TextView.class);
    target.destinationEnNameTv = Utils.findRequiredViewAsType(source, R.id.destination_en_name_tv, "field 'destinationEnNameTv'", TextView.class);
    target.destinationItemLl = Utils.findRequiredViewAsType(source, R.id.destination_item_ll, "field 'destinationItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDestinationRvAdapter.DestinationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the holder's references to the views, including the image view
    // that covers load into.
    target.hotDestinationIv = null;
    target.destinationNameTv = null;
    target.destinationEnNameTv = null;
    target.destinationItemLl = null;
  }
}
