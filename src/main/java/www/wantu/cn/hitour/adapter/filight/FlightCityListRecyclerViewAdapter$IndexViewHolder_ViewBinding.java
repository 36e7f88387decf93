/*
 * Binds the index label and the divider of an index-heading holder from the given view, and nulls
 * both in unbind. As with the other bindings, unbind may run only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightCityListRecyclerViewAdapter$IndexViewHolder_ViewBinding implements Unbinder {
  private FlightCityListRecyclerViewAdapter.IndexViewHolder target;

  @UiThread
  public FlightCityListRecyclerViewAdapter$IndexViewHolder_ViewBinding(
      FlightCityListRecyclerViewAdapter.IndexViewHolder target, View source) {
    this.target = target;

    target.flightIndexItemTv = Utils.findRequiredViewAsType(source, R.id.flight_index_item_tv, "field 'flightIndexItemTv'", TextView.class);
    // The divider field is a plain View, so the untyped lookup is used and no class check is made.
    target.dividingLineView = Utils.findRequiredView(source, R.id.dividing_line_view, "field 'dividingLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightCityListRecyclerViewAdapter.IndexViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightIndexItemTv = null;
    target.dividingLineView = null;
  }
}
