/*
 * Fills seven view fields of the city item holder, from the header image and icon layout down to
 * the content list, by looking each up by id under the root view. unbind() nulls the same seven
 * fields. The constructor must have run, and unbind() may be called only once.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictCityItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictCityItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictCityItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictCityItemHolder target, View view) {
    this.target = target;

    // Every lookup here is required: if the layout lacks one of these seven ids or gives it
    // another widget type, construction fails with an exception naming the quoted field.
    target.imageTitle = Utils.findRequiredViewAsType(view, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(view, R.id.icon_layout, "field 'iconLayout'", LinearLayout.class);
    target.blockTitle = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'blockTitle'", TextView.class);
    // The field blocksInfo reads from id block_info, and allLl two lines below reads from
    // all_layout. The names differ between field and id, so keep each pair together when renaming.
    target.blocksInfo = Utils.findRequiredViewAsType(view, R.id.block_info, "field 'blocksInfo'", TextView.class);
    target.all = Utils.findRequiredViewAsType(view, R.id.all, "field 'all'", TextView.class);
    target.allLl = Utils.findRequiredViewAsType(view, R.id.all_layout, "field 'allLl'", LinearLayout.class);
    target.blockContentRv = Utils.findRequiredViewAsType(view, R.id.block_content_rv, "field 'blockContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictCityItemHolder target = this.target;
    // Throws if bindings were already cleared, so a holder cannot be unbound twice through this
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTitle = null;
    target.iconLayout = null;
    target.blockTitle = null;
    target.blocksInfo = null;
    target.all = null;
    target.allLl = null;
    target.blockContentRv = null;
  }
}
