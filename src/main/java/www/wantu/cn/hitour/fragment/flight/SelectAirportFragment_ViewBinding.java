/*
 * Connects the airport selection fragment to its layout. The constructor looks up fourteen views
 * by id and stores each one in the fragment's matching field, and unbind() sets the same fields
 * back to null. SelectAirportFragment calls unbind() from onDestroyView, so its view fields stay
 * null until onCreateView binds again.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.IndexView;

/**
 * Holds the fragment only from construction until unbind(), which clears this reference.
 */
public class SelectAirportFragment_ViewBinding implements Unbinder {
  private SelectAirportFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has a
   * different type. A layout that drops any of these ids therefore fails when the view is created
   * instead of leaving a null field.
   */
  @UiThread
  public SelectAirportFragment_ViewBinding(SelectAirportFragment target, View source) {
    this.target = target;

    target.selectAirportTitle = Utils.findRequiredViewAsType(source, R.id.select_airport_title, "field 'selectAirportTitle'", TextView.class);
    target.searchAirportTv = Utils.findRequiredViewAsType(source, R.id.search_airport_tv, "field 'searchAirportTv'", EditText.class);
    target.deleteSearchTextIv = Utils.findRequiredViewAsType(source, R.id.delete_search_text_iv, "field 'deleteSearchTextIv'", ImageView.class);
    target.cityListRv = Utils.findRequiredViewAsType(source, R.id.city_list_rv, "field 'cityListRv'", RecyclerView.class);
    target.cityListIndexView = Utils.findRequiredViewAsType(source, R.id.city_list_index_view, "field 'cityListIndexView'", IndexView.class);
    target.selectCityRl = Utils.findRequiredViewAsType(source, R.id.select_city_rl, "field 'selectCityRl'", RelativeLayout.class);
    target.airportListRv = Utils.findRequiredViewAsType(source, R.id.airport_list_rv, "field 'airportListRv'", RecyclerView.class);
    target.selectAirportLl = Utils.findRequiredViewAsType(source, R.id.select_airport_ll, "field 'selectAirportLl'", LinearLayout.class);
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.flight_layout, "field 'flightLayout'", LinearLayout.class);
    target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
    target.headerBackIconRl = Utils.findRequiredViewAsType(source, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    target.domesticInternationalTabLayout = Utils.findRequiredViewAsType(source, R.id.domestic_international_tabLayout, "field 'domesticInternationalTabLayout'", TabLayout.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.domesticInternationalTabLayoutRl = Utils.findRequiredViewAsType(source, R.id.domestic_international_tabLayout_rl, "field 'domesticInternationalTabLayoutRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAirportFragment target = this.target;
    // target is cleared before the fields, so this check rejects any later call. Clearing the
    // fields drops the fragment's references to views of the destroyed hierarchy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAirportTitle = null;
    target.searchAirportTv = null;
    target.deleteSearchTextIv = null;
    target.cityListRv = null;
    target.cityListIndexView = null;
    target.selectCityRl = null;
    target.airportListRv = null;
    target.selectAirportLl = null;
    target.flightLayout = null;
    target.headerBackIconIv = null;
    target.headerBackIconRl = null;
    target.domesticInternationalTabLayout = null;
    target.titleLl = null;
    target.domesticInternationalTabLayoutRl = null;
  }
}
