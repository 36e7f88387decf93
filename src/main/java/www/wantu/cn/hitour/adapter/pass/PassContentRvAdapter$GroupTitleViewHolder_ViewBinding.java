/*
 * Attaches a GroupTitleViewHolder to its title TextView and its dividing line in the row view, and
 * clears both on unbind, which may run only once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassContentRvAdapter$GroupTitleViewHolder_ViewBinding implements Unbinder {
  private PassContentRvAdapter.GroupTitleViewHolder target;

  @UiThread
  public PassContentRvAdapter$GroupTitleViewHolder_ViewBinding(
      PassContentRvAdapter.GroupTitleViewHolder target, View source) {
    this.target = target;

    // The dividing line is fetched as a plain View with no type check because the holder field is
    // declared as View, but it must still exist in source.
    target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassContentRvAdapter.GroupTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividingLine = null;
    target.titleTv = null;
  }
}
