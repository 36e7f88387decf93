/*
 * Looks up the nationality row's name text view in the item view and stores it on its holder, and
 * unbind later clears that field. The target is nulled first, so a second unbind throws instead of
 * running again.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerNationalityListRVAdapter$NationalityViewHolder_ViewBinding implements Unbinder {
  private PassengerNationalityListRVAdapter.NationalityViewHolder target;

  @UiThread
  public PassengerNationalityListRVAdapter$NationalityViewHolder_ViewBinding(
      PassengerNationalityListRVAdapter.NationalityViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks name_tv or that view is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerNationalityListRVAdapter.NationalityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
