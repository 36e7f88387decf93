/*
 * Connects a navigation row holder to its title TextView and to the FluidLayout that holds the
 * sub-destination labels, looking both up by id in the row view. unbind sets both fields and the
 * target to null. It may run only once, since a second call finds no target and throws.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.FluidLayout;

public class NavsRvAdapter$NavViewHolder_ViewBinding implements Unbinder {
  private NavsRvAdapter.NavViewHolder target;

  @UiThread
  public NavsRvAdapter$NavViewHolder_ViewBinding(NavsRvAdapter.NavViewHolder target, View source) {
    this.target = target;

    target.navsTitleTv = Utils.findRequiredViewAsType(source, R.id.navs_title_tv, "field 'navsTitleTv'", TextView.class);
    target.navContainer = Utils.findRequiredViewAsType(source, R.id.nav_container_fluid_layout, "field 'navContainer'", FluidLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavsRvAdapter.NavViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navsTitleTv = null;
    target.navContainer = null;
  }
}
