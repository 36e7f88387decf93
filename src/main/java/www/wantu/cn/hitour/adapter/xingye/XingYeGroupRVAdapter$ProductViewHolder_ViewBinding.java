/*
 * Looks up the seven views of a product row by id, checks each against its expected class, and
 * stores them in the ProductViewHolder fields that the adapter's bind step writes to. unbind drops
 * the same seven references. The constructor runs once per holder, from ButterKnife.bind, so these
 * lookups are not repeated each time the row is rebound to another product.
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

public class XingYeGroupRVAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private XingYeGroupRVAdapter.ProductViewHolder target;

  @UiThread
  public XingYeGroupRVAdapter$ProductViewHolder_ViewBinding(XingYeGroupRVAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the inflated layout or has the wrong
    // class, naming the field in the message, rather than leaving a null for onBindViewHolder to
    // hit later.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.bookingTimeTv = Utils.findRequiredViewAsType(source, R.id.booking_time_tv, "field 'bookingTimeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceUnitLabelTv = Utils.findRequiredViewAsType(source, R.id.price_unit_label_tv, "field 'priceUnitLabelTv'", TextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeGroupRVAdapter.ProductViewHolder target = this.target;
    // Same guard as the other bindings: target is cleared first, so only the first unbind
    // succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.bookingTimeTv = null;
    target.priceTv = null;
    target.priceUnitLabelTv = null;
    target.containerView = null;
  }
}
