/*
 * Fills ContentViewHolder's name and info fields with the TextViews found by id in the source
 * view, and throws if either is absent or of another type. unbind sets both fields back to null.
 * Because the binding drops its target reference first, unbind can run only once, and a later call
 * throws IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class AddressRecyclerViewAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private AddressRecyclerViewAdapter.ContentViewHolder target;

  @UiThread
  public AddressRecyclerViewAdapter$ContentViewHolder_ViewBinding(
      AddressRecyclerViewAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRecyclerViewAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.info = null;
  }
}
