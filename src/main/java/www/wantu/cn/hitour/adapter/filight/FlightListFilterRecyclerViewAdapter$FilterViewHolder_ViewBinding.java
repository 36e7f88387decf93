/*
 * Looks up the seven views of a FilterViewHolder row by id in its item view and stores them in the
 * holder's fields. unbind nulls those fields, so the holder no longer references the views.
 * Construction needs the UI thread and a source view that holds every id, and unbind works once
 * per binding.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightListFilterRecyclerViewAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private FlightListFilterRecyclerViewAdapter.FilterViewHolder target;

  @UiThread
  public FlightListFilterRecyclerViewAdapter$FilterViewHolder_ViewBinding(
      FlightListFilterRecyclerViewAdapter.FilterViewHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing from source or the view found has another class; the
    // quoted field name is used in that error message.
    target.flightFilterItemStartIv = Utils.findRequiredViewAsType(source, R.id.flight_filter_item_start_iv, "field 'flightFilterItemStartIv'", ImageView.class);
    target.flightFilterItemTv = Utils.findRequiredViewAsType(source, R.id.flight_filter_item_tv, "field 'flightFilterItemTv'", TextView.class);
    target.checkItemEndIv = Utils.findRequiredViewAsType(source, R.id.check_item_end_iv, "field 'checkItemEndIv'", ImageView.class);
    target.flightFilterViewHolderLl = Utils.findRequiredViewAsType(source, R.id.flight_filter_view_holder_ll, "field 'flightFilterViewHolderLl'", LinearLayout.class);
    target.flightFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.flight_filter_title_tv, "field 'flightFilterTitleTv'", TextView.class);
    target.flightFilterTitleLl = Utils.findRequiredViewAsType(source, R.id.flight_filter_title_ll, "field 'flightFilterTitleLl'", LinearLayout.class);
    // lineView is fetched as a plain View with no type check, unlike the other fields, which are
    // cast to ImageView, TextView or LinearLayout.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListFilterRecyclerViewAdapter.FilterViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind call throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightFilterItemStartIv = null;
    target.flightFilterItemTv = null;
    target.checkItemEndIv = null;
    target.flightFilterViewHolderLl = null;
    target.flightFilterTitleTv = null;
    target.flightFilterTitleLl = null;
    target.lineView = null;
  }
}
