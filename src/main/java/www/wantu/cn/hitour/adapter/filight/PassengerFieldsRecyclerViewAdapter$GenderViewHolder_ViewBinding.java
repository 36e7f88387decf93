/*
 * Resolves the two gender option containers of a GenderViewHolder row, stores them in the holder
 * and releases them in unbind. The holder's click listeners depend on both fields being set before
 * they run.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerFieldsRecyclerViewAdapter$GenderViewHolder_ViewBinding implements Unbinder {
  private PassengerFieldsRecyclerViewAdapter.GenderViewHolder target;

  @UiThread
  public PassengerFieldsRecyclerViewAdapter$GenderViewHolder_ViewBinding(
      PassengerFieldsRecyclerViewAdapter.GenderViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds something other than a LinearLayout
    // there.
    target.genderManLl = Utils.findRequiredViewAsType(source, R.id.gender_man_ll, "field 'genderManLl'", LinearLayout.class);
    target.genderWomanLl = Utils.findRequiredViewAsType(source, R.id.gender_woman_ll, "field 'genderWomanLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerFieldsRecyclerViewAdapter.GenderViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderManLl = null;
    target.genderWomanLl = null;
  }
}
