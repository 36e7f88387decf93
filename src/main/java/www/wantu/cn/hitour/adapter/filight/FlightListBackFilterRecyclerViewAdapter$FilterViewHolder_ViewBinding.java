/*
 * Connects a FilterViewHolder to the views of one filter-option row: the leading icon, the label,
 * the check icon, the clickable row container, the section title with its container, and a
 * divider. The constructor fills all seven holder fields from the item view. unbind() sets the
 * same seven fields back to null and forgets the holder. Construction must come first. unbind()
 * may then be called once, because a second call throws instead of clearing again.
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

public class FlightListBackFilterRecyclerViewAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private FlightListBackFilterRecyclerViewAdapter.FilterViewHolder target;

  @UiThread
  public FlightListBackFilterRecyclerViewAdapter$FilterViewHolder_ViewBinding(
      FlightListBackFilterRecyclerViewAdapter.FilterViewHolder target, View source) {
    this.target = target;

    target.flightFilterItemStartIv = Utils.findRequiredViewAsType(source, R.id.flight_filter_item_start_iv, "field 'flightFilterItemStartIv'", ImageView.class);
    target.flightFilterItemTv = Utils.findRequiredViewAsType(source, R.id.flight_filter_item_tv, "field 'flightFilterItemTv'", TextView.class);
    target.checkItemEndIv = Utils.findRequiredViewAsType(source, R.id.check_item_end_iv, "field 'checkItemEndIv'", ImageView.class);
    target.flightFilterViewHolderLl = Utils.findRequiredViewAsType(source, R.id.flight_filter_view_holder_ll, "field 'flightFilterViewHolderLl'", LinearLayout.class);
    target.flightFilterTitleTv = Utils.findRequiredViewAsType(source, R.id.flight_filter_title_tv, "field 'flightFilterTitleTv'", TextView.class);
    target.flightFilterTitleLl = Utils.findRequiredViewAsType(source, R.id.flight_filter_title_ll, "field 'flightFilterTitleLl'", LinearLayout.class);
    // The divider is looked up with no type check, unlike the other six views, because the field
    // is a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListBackFilterRecyclerViewAdapter.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns every later unbind() call into the IllegalStateException above.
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
