/*
 * Fills five header views of the title picture holder from the given root: the back icon layout,
 * the picture, the two name texts and the search area. unbind() nulls all five fields once the
 * holder is no longer needed, and a second call throws.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictTitlePictureHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictTitlePictureHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictTitlePictureHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictTitlePictureHolder target, View view) {
    this.target = target;

    // headerBackIconRl and searchLl are both cast to RelativeLayout, so the layout must declare
    // these two ids with that type.
    target.headerBackIconRl = Utils.findRequiredViewAsType(view, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    target.titlePicture = Utils.findRequiredViewAsType(view, R.id.title_picture, "field 'titlePicture'", ImageView.class);
    target.cnNameTv = Utils.findRequiredViewAsType(view, R.id.cn_name_tv, "field 'cnNameTv'", TextView.class);
    target.enNameTv = Utils.findRequiredViewAsType(view, R.id.en_name_tv, "field 'enNameTv'", TextView.class);
    // searchLl is typed RelativeLayout despite its name, and the field in the holder must use that
    // type too for this assignment to compile.
    target.searchLl = Utils.findRequiredViewAsType(view, R.id.search_ll, "field 'searchLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictTitlePictureHolder target = this.target;
    // Single-use guard: after the first unbind() the target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIconRl = null;
    target.titlePicture = null;
    target.cnNameTv = null;
    target.enNameTv = null;
    target.searchLl = null;
  }
}
