/*
 * Binds the views of a flight-information row, from the flight number and times to the airports
 * and stop city, into its holder. Each lookup runs once in the constructor by id under the row
 * view and fails with an IllegalStateException if the id is missing or the widget has another
 * type. Unbind nulls the same eleven fields in the same order and may be called only once per
 * binding.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$FlightInfoViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.FlightInfoViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$FlightInfoViewHolder_ViewBinding(ProductDetailRvAdapter.FlightInfoViewHolder target,
      View source) {
    this.target = target;

    // This field and rightArrowIv are checked against ImageView and the other nine against
    // TextView, so changing a widget type in the layout requires changing the matching class
    // argument and holder field type too.
    target.goOrBackIcon = Utils.findRequiredViewAsType(source, R.id.go_or_back_icon, "field 'goOrBackIcon'", ImageView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.airlineNumberTv = Utils.findRequiredViewAsType(source, R.id.airline_number_tv, "field 'airlineNumberTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.crossDaysTv = Utils.findRequiredViewAsType(source, R.id.cross_days_tv, "field 'crossDaysTv'", TextView.class);
    target.rightArrowIv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'rightArrowIv'", ImageView.class);
    target.stopTv = Utils.findRequiredViewAsType(source, R.id.stop_tv, "field 'stopTv'", TextView.class);
    target.startAirportTv = Utils.findRequiredViewAsType(source, R.id.start_airport_tv, "field 'startAirportTv'", TextView.class);
    target.stopCityTv = Utils.findRequiredViewAsType(source, R.id.stop_city_tv, "field 'stopCityTv'", TextView.class);
    target.endAirportTv = Utils.findRequiredViewAsType(source, R.id.end_airport_tv, "field 'endAirportTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.FlightInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no holder, so a second unbind throws before touching any
    // field.
    this.target = null;

    target.goOrBackIcon = null;
    target.dayTv = null;
    target.airlineNumberTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.crossDaysTv = null;
    target.rightArrowIv = null;
    target.stopTv = null;
    target.startAirportTv = null;
    target.stopCityTv = null;
    target.endAirportTv = null;
  }
}
