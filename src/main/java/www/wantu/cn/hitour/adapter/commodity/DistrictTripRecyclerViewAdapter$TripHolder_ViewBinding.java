/*
 * Binds the four views of a trip card to the matching fields of a TripHolder by resource id, and
 * clears them again on unbind. The constructor looks up each view in the given source, checks that
 * it is present and of the expected type, and stores it on the holder.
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

public class DistrictTripRecyclerViewAdapter$TripHolder_ViewBinding implements Unbinder {
  private DistrictTripRecyclerViewAdapter.TripHolder target;

  @UiThread
  public DistrictTripRecyclerViewAdapter$TripHolder_ViewBinding(
      DistrictTripRecyclerViewAdapter.TripHolder target, View source) {
    this.target = target;

    target.tripItemLayout = Utils.findRequiredViewAsType(source, R.id.trip_item_layout, "field 'tripItemLayout'", LinearLayout.class);
    target.tripTitle = Utils.findRequiredViewAsType(source, R.id.trip_title, "field 'tripTitle'", TextView.class);
    target.tripInfo = Utils.findRequiredViewAsType(source, R.id.trip_info, "field 'tripInfo'", TextView.class);
    target.tripPrice = Utils.findRequiredViewAsType(source, R.id.trip_price, "field 'tripPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictTripRecyclerViewAdapter.TripHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind call ends here with an
    // exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripItemLayout = null;
    target.tripTitle = null;
    target.tripInfo = null;
    target.tripPrice = null;
  }
}
