/*
 * Binds a partner row's holder to its layout. The constructor looks up the partner image view by
 * id and stores it in the holder, and unbind clears that field again.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.xingye.NewTripListAdapter.TripPartnersViewHolder;

public class NewTripListAdapter$TripPartnersViewHolder_ViewBinding implements Unbinder {
  private TripPartnersViewHolder target;

  @UiThread
  public NewTripListAdapter$TripPartnersViewHolder_ViewBinding(TripPartnersViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks this id or the view is not an ImageView, binding fails at once with an
    // exception naming the field.
    target.partnerIv = Utils.findRequiredViewAsType(source, R.id.partner_iv, "field 'partnerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripPartnersViewHolder target = this.target;
    // Unbinding may happen only once per binding. A second call finds the target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerIv = null;
  }
}
