/*
 * Fills a hot-destination tile holder with its cover ImageView and two TextViews, each found by id
 * in the tile view. Each lookup throws an exception naming the field if the view is missing or of
 * another type. unbind clears all three references and the target, and a second call throws.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NavsRvAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private NavsRvAdapter.HotViewHolder target;

  @UiThread
  public NavsRvAdapter$HotViewHolder_ViewBinding(NavsRvAdapter.HotViewHolder target, View source) {
    this.target = target;

    target.hotIv = Utils.findRequiredViewAsType(source, R.id.hot_iv, "field 'hotIv'", ImageView.class);
    target.hotCnName = Utils.findRequiredViewAsType(source, R.id.hot_cn_name, "field 'hotCnName'", TextView.class);
    target.hotCityCode = Utils.findRequiredViewAsType(source, R.id.hot_city_code, "field 'hotCityCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavsRvAdapter.HotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotIv = null;
    target.hotCnName = null;
    target.hotCityCode = null;
  }
}
