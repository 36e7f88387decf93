/*
 * Binds the service row's holder to its layout. The constructor looks up the phone and online
 * service containers by id and assigns them to the holder, and unbind nulls both fields so the
 * holder stops referencing those views.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.xingye.NewTripListAdapter.TripServiceViewHolder;

public class NewTripListAdapter$TripServiceViewHolder_ViewBinding implements Unbinder {
  private TripServiceViewHolder target;

  @UiThread
  public NewTripListAdapter$TripServiceViewHolder_ViewBinding(TripServiceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name if the layout lacks the id or if the view
    // found is not a LinearLayout.
    target.phoneServiceLl = Utils.findRequiredViewAsType(source, R.id.phone_service_ll, "field 'phoneServiceLl'", LinearLayout.class);
    target.onlineServiceLl = Utils.findRequiredViewAsType(source, R.id.online_service_ll, "field 'onlineServiceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripServiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind hits the null check
    // and throws.
    this.target = null;

    target.phoneServiceLl = null;
    target.onlineServiceLl = null;
  }
}
