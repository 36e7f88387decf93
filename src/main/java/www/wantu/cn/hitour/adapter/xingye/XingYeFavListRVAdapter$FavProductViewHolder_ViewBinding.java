/*
 * Fills the nine view fields of a favourite-product row that shows a bookable month range and a
 * price with a unit label, looking each up under the inflated row by resource id. unbind clears
 * the same nine fields and detaches the holder. The constructor has to finish before the holder
 * wires its click listeners, and unbind works once; a second call throws IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;

public class XingYeFavListRVAdapter$FavProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which marks the binding as spent.
   */
  private XingYeFavListRVAdapter.FavProductViewHolder target;

  @UiThread
  public XingYeFavListRVAdapter$FavProductViewHolder_ViewBinding(
      XingYeFavListRVAdapter.FavProductViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the found view has a different class, and
    // the quoted name appears in that message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.bookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'bookingTimeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceUnitLabelTv = Utils.findRequiredViewAsType(source, R.id.price_unit_label_tv, "field 'priceUnitLabelTv'", TextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", ConstraintLayout.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.favProductSwipeItemLayout = Utils.findRequiredViewAsType(source, R.id.fav_product_swipe_item_layout, "field 'favProductSwipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeFavListRVAdapter.FavProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields is what makes a repeated unbind fail at the null
    // check.
    this.target = null;

    // Every field set in the constructor is cleared here, one for one; a field added there needs a
    // matching line here.
    target.imgIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.bookingTimeTv = null;
    target.priceTv = null;
    target.priceUnitLabelTv = null;
    target.containerView = null;
    target.deleteTv = null;
    target.favProductSwipeItemLayout = null;
  }
}
