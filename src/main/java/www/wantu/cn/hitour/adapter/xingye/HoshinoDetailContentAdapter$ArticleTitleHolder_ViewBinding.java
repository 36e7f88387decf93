/*
 * Connects ArticleTitleHolder's two fields to the views with ids background_view and title_tv in
 * the item view, and clears them on unbind. ButterKnife.bind in the holder's constructor finds and
 * creates this class by its name.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailContentAdapter$ArticleTitleHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private HoshinoDetailContentAdapter.ArticleTitleHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$ArticleTitleHolder_ViewBinding(
      HoshinoDetailContentAdapter.ArticleTitleHolder target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field if the id is not in the inflated
    // layout, so both ids must exist there.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.ArticleTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.titleTv = null;
  }
}
