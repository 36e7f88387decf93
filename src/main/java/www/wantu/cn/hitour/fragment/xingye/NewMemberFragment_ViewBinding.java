/*
 * Binds NewMemberFragment's hintTv field and wires the view with ID back to the fragment's back
 * method through a debounced click listener, keeping that view so unbind can remove the listener.
 */
package www.wantu.cn.hitour.fragment.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NewMemberFragment_ViewBinding implements Unbinder {
  private NewMemberFragment target;

  /**
   * Kept only so unbind can detach the listener, since the fragment has no field for this view.
   */
  private View backView;

  @UiThread
  public NewMemberFragment_ViewBinding(final NewMemberFragment target, View source) {
    this.target = target;

    View view;
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // Only the method is bound here, so the view is found but not cast to any type.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTv = null;

    // Detaching the listener drops the anonymous listener that holds the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
