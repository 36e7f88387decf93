/*
 * Connects a tab holder to the view in its row layout and later detaches it. The constructor looks
 * up the tab_tv view under source and stores it in the holder's tabTv. unbind clears that field.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightOrHotelTabRvAdapter$TabHolder_ViewBinding implements Unbinder {
  private FlightOrHotelTabRvAdapter.TabHolder target;

  @UiThread
  public FlightOrHotelTabRvAdapter$TabHolder_ViewBinding(FlightOrHotelTabRvAdapter.TabHolder target,
      View source) {
    this.target = target;

    target.tabTv = Utils.findRequiredViewAsType(source, R.id.tab_tv, "field 'tabTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightOrHotelTabRvAdapter.TabHolder target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTv = null;
  }
}
