/*
 * Fills PassengerRecyclerViewAdapter.AddViewHolder's addText field with the add_text TextView from
 * the source view, and throws if the view is absent or not a TextView. unbind nulls the field
 * again. A second unbind finds the target already cleared and throws IllegalStateException, so the
 * pair can be used once.
 */
package www.wantu.cn.hitour.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerRecyclerViewAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private PassengerRecyclerViewAdapter.AddViewHolder target;

  @UiThread
  public PassengerRecyclerViewAdapter$AddViewHolder_ViewBinding(
      PassengerRecyclerViewAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerRecyclerViewAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addText = null;
  }
}
