/*
 * Binds LocalProductViewHolder's horizontal title list and card container from the item view, and
 * nulls both on unbind.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailContentAdapter$LocalProductViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run.
   */
  private HoshinoDetailContentAdapter.LocalProductViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$LocalProductViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.LocalProductViewHolder target, View source) {
    this.target = target;

    // The holder's constructor sets a layout manager and adapter on localTitleRv right after this,
    // so the lookup must succeed first.
    target.localTitleRv = Utils.findRequiredViewAsType(source, R.id.local_title_rv, "field 'localTitleRv'", RecyclerView.class);
    target.localContentLl = Utils.findRequiredViewAsType(source, R.id.local_content_ll, "field 'localContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.LocalProductViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localTitleRv = null;
    target.localContentLl = null;
  }
}
