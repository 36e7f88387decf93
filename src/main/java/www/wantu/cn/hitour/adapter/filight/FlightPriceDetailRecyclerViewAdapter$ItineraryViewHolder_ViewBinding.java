/*
 * Looks up the delivery price TextView inside an ItineraryViewHolder's item view and assigns it to
 * the holder, then drops that reference on unbind, so the field is usable only between the two.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightPriceDetailRecyclerViewAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private FlightPriceDetailRecyclerViewAdapter.ItineraryViewHolder target;

  @UiThread
  public FlightPriceDetailRecyclerViewAdapter$ItineraryViewHolder_ViewBinding(FlightPriceDetailRecyclerViewAdapter.ItineraryViewHolder target,
      View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a TextView, rather than
    // leaving the field null.
    target.postItineraryPriceTv = Utils.findRequiredViewAsType(source, R.id.post_itinerary_price_tv, "field 'postItineraryPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightPriceDetailRecyclerViewAdapter.ItineraryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postItineraryPriceTv = null;
  }
}
