/*
 * Looks up the single equity_iv ImageView for EquityViewHolder and releases it on unbind.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailContentAdapter$EquityViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a later unbind call sees null and throws.
   */
  private HoshinoDetailContentAdapter.EquityViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$EquityViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.EquityViewHolder target, View source) {
    this.target = target;

    // This must run before EquityViewHolder's constructor reads equityIv's layout params.
    target.equityIv = Utils.findRequiredViewAsType(source, R.id.equity_iv, "field 'equityIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.EquityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equityIv = null;
  }
}
