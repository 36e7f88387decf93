/*
 * Connects a BandingMailFragment to its layout. The constructor fills the email and headerTitleTv
 * fields and attaches debounced click listeners to the back and finish views, which call
 * headerBackIconRl and finish. unbind may run once: it nulls those fields, removes both listeners
 * and drops the fragment reference, and a second call throws IllegalStateException.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class BandingMailFragment_ViewBinding implements Unbinder {
  private BandingMailFragment target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  private View headerBackIconView;
  private View finishView;

  @UiThread
  public BandingMailFragment_ViewBinding(final BandingMailFragment target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    // The back view has no field on the fragment; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconRl'");
    headerBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerBackIconRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'finish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandingMailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.headerTitleTv = null;

    headerBackIconView.setOnClickListener(null);
    headerBackIconView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
