/*
 * Connects a MerchantCouponViewHolder to the image, text and container views of its row. The
 * constructor looks each one up by id within source and stores it on the holder. unbind nulls
 * those six fields and the holder reference, so the fields are usable only between the two calls
 * and unbind cannot run twice.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassContentRvAdapter$MerchantCouponViewHolder_ViewBinding implements Unbinder {
  private PassContentRvAdapter.MerchantCouponViewHolder target;

  @UiThread
  public PassContentRvAdapter$MerchantCouponViewHolder_ViewBinding(
      PassContentRvAdapter.MerchantCouponViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of another class such as info_ll not
    // being a LinearLayout, makes construction throw.
    target.couponImgIv = Utils.findRequiredViewAsType(source, R.id.coupon_img_iv, "field 'couponImgIv'", ImageView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.couponInfoTv = Utils.findRequiredViewAsType(source, R.id.coupon_info_tv, "field 'couponInfoTv'", TextView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.dividingView = Utils.findRequiredViewAsType(source, R.id.dividing_view, "field 'dividingView'", FrameLayout.class);
    target.couponDateTv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'couponDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassContentRvAdapter.MerchantCouponViewHolder target = this.target;
    // Fails on a repeated call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponImgIv = null;
    target.couponNameTv = null;
    target.couponInfoTv = null;
    target.infoLl = null;
    target.dividingView = null;
    target.couponDateTv = null;
  }
}
