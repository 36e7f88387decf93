/*
 * Finds the online-service and phone-service cards of a PassServiceHolder by id and nulls them on
 * unbind, which may run only once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassRecyclerViewAdapter$PassServiceHolder_ViewBinding implements Unbinder {
  private PassRecyclerViewAdapter.PassServiceHolder target;

  @UiThread
  public PassRecyclerViewAdapter$PassServiceHolder_ViewBinding(
      PassRecyclerViewAdapter.PassServiceHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a CardView, makes the lookup throw with the quoted field
    // name.
    target.onlineServiceCv = Utils.findRequiredViewAsType(source, R.id.online_service_cv, "field 'onlineServiceCv'", CardView.class);
    target.phoneServiceCv = Utils.findRequiredViewAsType(source, R.id.phone_service_cv, "field 'phoneServiceCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecyclerViewAdapter.PassServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.onlineServiceCv = null;
    target.phoneServiceCv = null;
  }
}
