/*
 * Binds SeasonViewHolder's season list, all-lists link, title and background view by id, and
 * clears all four in unbind. title_tv and background_view are the same ids ArticleTitleHolder
 * uses.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailContentAdapter$SeasonViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind.
   */
  private HoshinoDetailContentAdapter.SeasonViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$SeasonViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.SeasonViewHolder target, View source) {
    this.target = target;

    target.seasonRv = Utils.findRequiredViewAsType(source, R.id.season_rv, "field 'seasonRv'", RecyclerView.class);
    target.allListTv = Utils.findRequiredViewAsType(source, R.id.all_list_tv, "field 'allListTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // backgroundView is looked up as a plain View with no cast. Its size is set later from the
    // title's measured size.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.SeasonViewHolder target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seasonRv = null;
    target.allListTv = null;
    target.titleTv = null;
    target.backgroundView = null;
  }
}
