/*
 * Binds the plane position title holder's `morePosition` `TextView` and `positionIcon` `ImageView`
 * from a root view, and nulls both when `unbind` is called once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$FlightDetailPlanePositionTitleHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.FlightDetailPlanePositionTitleHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$FlightDetailPlanePositionTitleHolder_ViewBinding(FlightDetailRecyclerViewAdapter.FlightDetailPlanePositionTitleHolder target,
      View source) {
    this.target = target;

    // Lookup order matters only for failures: a missing `more_position` throws before
    // `position_icon` is tried, leaving `positionIcon` unassigned.
    target.morePosition = Utils.findRequiredViewAsType(source, R.id.more_position, "field 'morePosition'", TextView.class);
    target.positionIcon = Utils.findRequiredViewAsType(source, R.id.position_icon, "field 'positionIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.FlightDetailPlanePositionTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the holder is detached, and any further `unbind` throws at the null check.
    this.target = null;

    target.morePosition = null;
    target.positionIcon = null;
  }
}
