/*
 * Binds NewTripFragment's tripRv field to the RecyclerView with ID trip_rv, throwing if it is
 * missing or of another type, and unbind clears it once.
 */
package www.wantu.cn.hitour.fragment.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NewTripFragment_ViewBinding implements Unbinder {
  private NewTripFragment target;

  @UiThread
  public NewTripFragment_ViewBinding(NewTripFragment target, View source) {
    this.target = target;

    target.tripRv = Utils.findRequiredViewAsType(source, R.id.trip_rv, "field 'tripRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTripFragment target = this.target;
    // A second unbind throws here because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripRv = null;
  }
}
