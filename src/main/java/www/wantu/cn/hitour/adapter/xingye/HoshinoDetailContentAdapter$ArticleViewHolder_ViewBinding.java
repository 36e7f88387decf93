/*
 * Fills ArticleViewHolder's image, name and description fields from the item view by id, casting
 * each view to its declared type, and nulls them again in unbind.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailContentAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set. It is null after unbind.
   */
  private HoshinoDetailContentAdapter.ArticleViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$ArticleViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or if the view is not an ImageView or
    // TextView, and the quoted field name appears in that error.
    target.articleIv = Utils.findRequiredViewAsType(source, R.id.article_iv, "field 'articleIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.ArticleViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleIv = null;
    target.nameTv = null;
    target.descTv = null;
  }
}
