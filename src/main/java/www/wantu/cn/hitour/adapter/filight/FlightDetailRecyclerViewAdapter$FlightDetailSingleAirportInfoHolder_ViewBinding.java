/*
 * Binds thirteen views of the single airport info holder under a root view. These are an untyped
 * title view, nine TextViews for number, times, day offset, cities, airports and date, a transfer
 * `LinearLayout`, and two transit texts. Several ids, such as `title_view`, `airport_number`,
 * `depart_time` and `transit`, are the same ones the `FlightDetailAirportInfoHolder` binding looks
 * up. Renaming one of them therefore requires changing both bindings. `unbind` nulls the same
 * thirteen fields and can run only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$FlightDetailSingleAirportInfoHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.FlightDetailSingleAirportInfoHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$FlightDetailSingleAirportInfoHolder_ViewBinding(FlightDetailRecyclerViewAdapter.FlightDetailSingleAirportInfoHolder target,
      View source) {
    this.target = target;

    // `findRequiredView` takes no class, so any View at `title_view` satisfies it; only a missing
    // view throws.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.airportNumber = Utils.findRequiredViewAsType(source, R.id.airport_number, "field 'airportNumber'", TextView.class);
    target.departTime = Utils.findRequiredViewAsType(source, R.id.depart_time, "field 'departTime'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.addDay = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'addDay'", TextView.class);
    target.departCity = Utils.findRequiredViewAsType(source, R.id.depart_city, "field 'departCity'", TextView.class);
    target.arriveCity = Utils.findRequiredViewAsType(source, R.id.arrive_city, "field 'arriveCity'", TextView.class);
    target.departAirportName = Utils.findRequiredViewAsType(source, R.id.depart_airport_name, "field 'departAirportName'", TextView.class);
    target.arriveAirportName = Utils.findRequiredViewAsType(source, R.id.arrive_airport_name, "field 'arriveAirportName'", TextView.class);
    target.departDate = Utils.findRequiredViewAsType(source, R.id.depart_date, "field 'departDate'", TextView.class);
    // `transferLayout` wraps the transit views here. The other airport binding has no field for a
    // `transfer_layout` id, so this container is specific to this holder.
    target.transferLayout = Utils.findRequiredViewAsType(source, R.id.transfer_layout, "field 'transferLayout'", LinearLayout.class);
    target.transitTv = Utils.findRequiredViewAsType(source, R.id.transit, "field 'transitTv'", TextView.class);
    target.transitText = Utils.findRequiredViewAsType(source, R.id.transit_text, "field 'transitText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.FlightDetailSingleAirportInfoHolder target = this.target;
    // Rejects a second `unbind`, because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Adding a lookup above without a matching
    // line would keep that view referenced after `unbind`.
    target.titleView = null;
    target.airportNumber = null;
    target.departTime = null;
    target.arriveTime = null;
    target.addDay = null;
    target.departCity = null;
    target.arriveCity = null;
    target.departAirportName = null;
    target.arriveAirportName = null;
    target.departDate = null;
    target.transferLayout = null;
    target.transitTv = null;
    target.transitText = null;
  }
}
