/*
 * Connects a NoticeDialog to its views. It finds the title, content and confirm text views under a
 * root view, assigns them to the dialog's fields, and routes confirm clicks to onViewClicked
 * through a debounced listener. unbind reverses all of this once, clearing the fields and removing
 * the click listener.
 */
package www.wantu.cn.hitour.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View confirmView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    // Kept so that unbind can detach the click listener after the target reference is cleared.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.confirmTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
