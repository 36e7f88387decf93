/*
 * Binds the date header holder's one text view from its item view and clears it again on unbind,
 * so the constructor must run before the field is read and unbind may run only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightInfoWatchRecyclerViewAdapter$DateHolder_ViewBinding implements Unbinder {
  private FlightInfoWatchRecyclerViewAdapter.DateHolder target;

  @UiThread
  public FlightInfoWatchRecyclerViewAdapter$DateHolder_ViewBinding(
      FlightInfoWatchRecyclerViewAdapter.DateHolder target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightInfoWatchRecyclerViewAdapter.DateHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
