/*
 * Binds the views of a hotel-information row into its holder: an image banner with its indicator,
 * the hotel name and tag labels, a description with a toggle label, a star rating, and label/value
 * text pairs for address, phone, check-in, check-out and nights. All lookups run in the
 * constructor against the row view. Unbind then releases every bound field once, after which the
 * holder's view fields are null and must not be used until a new binding is made.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$HotelInfoViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.HotelInfoViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$HotelInfoViewHolder_ViewBinding(ProductDetailRvAdapter.HotelInfoViewHolder target,
      View source) {
    this.target = target;

    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", ViewPager.class);
    // The two indicator views are found with findRequiredView, which returns a plain View with no
    // type check, so any widget under these ids is accepted.
    target.bannerIndicatorBg = Utils.findRequiredView(source, R.id.banner_indicator_bg, "field 'bannerIndicatorBg'");
    target.bannerIndicator = Utils.findRequiredView(source, R.id.banner_indicator, "field 'bannerIndicator'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wifiTagTv = Utils.findRequiredViewAsType(source, R.id.wifi_tag_tv, "field 'wifiTagTv'", TextView.class);
    target.breakfastTv = Utils.findRequiredViewAsType(source, R.id.breakfast_tv, "field 'breakfastTv'", TextView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.show_info_tv, "field 'showInfoTv'", TextView.class);
    // The rating bar is checked as RatingBar, so the layout must use RatingBar or a subclass of it
    // under this id.
    target.starRb = Utils.findRequiredViewAsType(source, R.id.star_rb, "field 'starRb'", RatingBar.class);
    target.starTextTv = Utils.findRequiredViewAsType(source, R.id.star_text_tv, "field 'starTextTv'", TextView.class);
    // From here each detail comes as a pair, a ...Tv view and a ...TextTv view under separate ids;
    // both are required, so removing either from the layout breaks construction.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressTextTv = Utils.findRequiredViewAsType(source, R.id.address_text_tv, "field 'addressTextTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.telTextTv = Utils.findRequiredViewAsType(source, R.id.tel_text_tv, "field 'telTextTv'", TextView.class);
    target.checkInTimeTv = Utils.findRequiredViewAsType(source, R.id.check_in_time_tv, "field 'checkInTimeTv'", TextView.class);
    target.checkInTimeTextTv = Utils.findRequiredViewAsType(source, R.id.check_in_time_text_tv, "field 'checkInTimeTextTv'", TextView.class);
    target.checkOutTimeTv = Utils.findRequiredViewAsType(source, R.id.check_out_time_tv, "field 'checkOutTimeTv'", TextView.class);
    target.checkOutTimeTextTv = Utils.findRequiredViewAsType(source, R.id.check_out_time_text_tv, "field 'checkOutTimeTextTv'", TextView.class);
    target.nightsTv = Utils.findRequiredViewAsType(source, R.id.nights_tv, "field 'nightsTv'", TextView.class);
    target.nightsTextTv = Utils.findRequiredViewAsType(source, R.id.nights_text_tv, "field 'nightsTextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.HotelInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws before any field is touched, keeping
    // release to once per binding.
    this.target = null;

    target.bannerVp = null;
    target.bannerIndicatorBg = null;
    target.bannerIndicator = null;
    target.nameTv = null;
    target.wifiTagTv = null;
    target.breakfastTv = null;
    target.tagLl = null;
    target.infoTv = null;
    target.showInfoTv = null;
    target.starRb = null;
    target.starTextTv = null;
    target.addressTv = null;
    target.addressTextTv = null;
    target.telTv = null;
    target.telTextTv = null;
    target.checkInTimeTv = null;
    target.checkInTimeTextTv = null;
    target.checkOutTimeTv = null;
    target.checkOutTimeTextTv = null;
    target.nightsTv = null;
    target.nightsTextTv = null;
  }
}
