/*
 * Looks up seven views of one content item under the given root: an image, headline, label, info
 * text, price, original price and the item's outer layout. It stores them in the holder and nulls
 * them again in unbind(), which works only once.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictContentItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictContentItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictContentItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictContentItemHolder target, View view) {
    this.target = target;

    // The view types given here must match the layout: leftImage must be an ImageView and
    // categoryItemLayout a LinearLayout, otherwise the cast inside the lookup fails and
    // construction throws.
    target.leftImage = Utils.findRequiredViewAsType(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    target.leftHeadline = Utils.findRequiredViewAsType(view, R.id.left_headline, "field 'leftHeadline'", TextView.class);
    target.leftLabel = Utils.findRequiredViewAsType(view, R.id.left_label, "field 'leftLabel'", TextView.class);
    target.leftInfo = Utils.findRequiredViewAsType(view, R.id.left_info, "field 'leftInfo'", TextView.class);
    target.leftPrice = Utils.findRequiredViewAsType(view, R.id.left_price, "field 'leftPrice'", TextView.class);
    target.categoryItemLayout = Utils.findRequiredViewAsType(view, R.id.category_item_layout, "field 'categoryItemLayout'", LinearLayout.class);
    // orgPriceTv is bound last but needs no particular order; each lookup is independent and reads
    // only from the passed view.
    target.orgPriceTv = Utils.findRequiredViewAsType(view, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictContentItemHolder target = this.target;
    // The null check makes unbind() single-use; the target field is cleared before the views so
    // that a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.leftHeadline = null;
    target.leftLabel = null;
    target.leftInfo = null;
    target.leftPrice = null;
    target.categoryItemLayout = null;
    target.orgPriceTv = null;
  }
}
