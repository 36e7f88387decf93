/*
 * Points a title row holder's titleTv at the TextView with id title_tv in the row view, and
 * releases it on unbind. Because target is nulled on the first unbind, calling it again throws
 * IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NavsRvAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private NavsRvAdapter.TitleViewHolder target;

  @UiThread
  public NavsRvAdapter$TitleViewHolder_ViewBinding(NavsRvAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavsRvAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
