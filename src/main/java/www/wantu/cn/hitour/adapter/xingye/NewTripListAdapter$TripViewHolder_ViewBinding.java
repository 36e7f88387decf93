/*
 * Binds a trip card holder to its layout by looking up the image view by id in the constructor.
 * unbind drops the target first and then the image reference, so any later unbind throws.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.xingye.NewTripListAdapter.TripViewHolder;

public class NewTripListAdapter$TripViewHolder_ViewBinding implements Unbinder {
  private TripViewHolder target;

  @UiThread
  public NewTripListAdapter$TripViewHolder_ViewBinding(TripViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the view be released even while the holder object is still
    // reachable.
    target.image = null;
  }
}
