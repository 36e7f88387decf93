/*
 * Fills the destination row holder with its city, country and flight text views, the two clickable
 * layouts and the divider, all found by id in the row view. unbind nulls the same six fields. A
 * second unbind on the same binding object throws because the stored target was already cleared.
 */
package www.wantu.cn.hitour.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SearchContextRecyclerViewAdapter$CityItemHolder_ViewBinding implements Unbinder {
  private SearchContextRecyclerViewAdapter.CityItemHolder target;

  @UiThread
  public SearchContextRecyclerViewAdapter$CityItemHolder_ViewBinding(SearchContextRecyclerViewAdapter.CityItemHolder target,
      View source) {
    this.target = target;

    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.flightName = Utils.findRequiredViewAsType(source, R.id.flight_name, "field 'flightName'", TextView.class);
    target.cityCl = Utils.findRequiredViewAsType(source, R.id.city_cl, "field 'cityCl'", ConstraintLayout.class);
    // The divider is stored as a plain View, so it uses the lookup that does no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.flightCl = Utils.findRequiredViewAsType(source, R.id.flight_cl, "field 'flightCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContextRecyclerViewAdapter.CityItemHolder target = this.target;
    // The target is read into a local before being nulled so the fields can still be cleared after
    // the instance field is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryName = null;
    target.cityName = null;
    target.flightName = null;
    target.cityCl = null;
    target.line = null;
    target.flightCl = null;
  }
}
