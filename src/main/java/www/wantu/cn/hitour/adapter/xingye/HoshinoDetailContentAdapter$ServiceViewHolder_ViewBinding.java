/*
 * Binds ServiceViewHolder's icon and hint text views by id and nulls them on unbind.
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

public class HoshinoDetailContentAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run.
   */
  private HoshinoDetailContentAdapter.ServiceViewHolder target;

  @UiThread
  public HoshinoDetailContentAdapter$ServiceViewHolder_ViewBinding(
      HoshinoDetailContentAdapter.ServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or if the view has the
    // wrong type.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailContentAdapter.ServiceViewHolder target = this.target;
    // Guards against releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.hintTv = null;
  }
}
