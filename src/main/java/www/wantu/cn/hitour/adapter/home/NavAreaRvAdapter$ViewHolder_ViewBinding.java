/*
 * Looks up the TextView with id area_name_tv in an inflated area row and stores it in the holder's
 * areaNameTv. unbind later drops that reference, so the holder no longer points at the row's view.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NavAreaRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavAreaRvAdapter.ViewHolder target;

  @UiThread
  public NavAreaRvAdapter$ViewHolder_ViewBinding(NavAreaRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavAreaRvAdapter.ViewHolder target = this.target;
    // Reading and then nulling target lets unbind run once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaNameTv = null;
  }
}
