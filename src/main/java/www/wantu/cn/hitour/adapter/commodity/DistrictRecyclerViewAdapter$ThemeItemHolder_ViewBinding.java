/*
 * Looks up the theme item holder's icon and three text views under the given root and stores them
 * in the holder. unbind() nulls all four fields once the views are released. The constructor must
 * run first, and unbind() is single-use.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$ThemeItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.ThemeItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$ThemeItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.ThemeItemHolder target, View view) {
    this.target = target;

    // Only themeIcon is an ImageView; the other three lookups cast to TextView, so the layout must
    // give each id the matching widget type or construction throws.
    target.themeIcon = Utils.findRequiredViewAsType(view, R.id.theme_icon, "field 'themeIcon'", ImageView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(view, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(view, R.id.info_tv, "field 'infoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.ThemeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that a later unbind() call fails at the null check
    // above.
    this.target = null;

    target.themeIcon = null;
    target.tagNameTv = null;
    target.titleTv = null;
    target.infoTv = null;
  }
}
