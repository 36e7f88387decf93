/*
 * Fills AddViewHolder's addText field with the add_text TextView found in the source view, and
 * throws if that view is missing or not a TextView. unbind sets the field back to null. unbind
 * works only once, because it first clears its own target and a second call then throws
 * IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class AddressRecyclerViewAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AddressRecyclerViewAdapter.AddViewHolder target;

  @UiThread
  public AddressRecyclerViewAdapter$AddViewHolder_ViewBinding(
      AddressRecyclerViewAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRecyclerViewAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addText = null;
  }
}
