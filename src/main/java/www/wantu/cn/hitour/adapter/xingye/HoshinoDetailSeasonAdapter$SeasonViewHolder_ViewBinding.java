/*
 * Binds the picture, name and count views of a season card onto a SeasonViewHolder by id lookup in
 * the card view. On unbind it drops the target and then nulls all three fields; calling unbind
 * twice throws IllegalStateException.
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

public class HoshinoDetailSeasonAdapter$SeasonViewHolder_ViewBinding implements Unbinder {
  private HoshinoDetailSeasonAdapter.SeasonViewHolder target;

  @UiThread
  public HoshinoDetailSeasonAdapter$SeasonViewHolder_ViewBinding(HoshinoDetailSeasonAdapter.SeasonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent, so the card layout must contain all three views.
    target.seasonIv = Utils.findRequiredViewAsType(source, R.id.season_iv, "field 'seasonIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailSeasonAdapter.SeasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seasonIv = null;
    target.nameTv = null;
    target.countTv = null;
  }
}
