/*
 * Wires the hotel holder's twenty-two view fields to ids in its row layout and releases them on
 * unbind. The holder's own constructor needs this to run first, because it immediately resizes the
 * banner pager and attaches listeners to fields set here. Twenty of the lookups also check the
 * view's class. The two banner indicator views are taken as plain View.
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

public class FlightOrHotelInfoRvAdapter$HotelInfoViewHolder_ViewBinding implements Unbinder {
  private FlightOrHotelInfoRvAdapter.HotelInfoViewHolder target;

  @UiThread
  public FlightOrHotelInfoRvAdapter$HotelInfoViewHolder_ViewBinding(FlightOrHotelInfoRvAdapter.HotelInfoViewHolder target,
      View source) {
    // The target is kept only so unbind can reach the same holder, and it is the sole state this
    // object holds.
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the layout lacks the id. A
    // typed lookup also throws when the view has another class, so the ids and field types here
    // must stay in step with the layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerVp'", ViewPager.class);
    // Plain findRequiredView skips the class check, matching the two indicator fields declared as
    // View. Both are later resized only by changing their layout width.
    target.bannerIndicatorBg = Utils.findRequiredView(source, R.id.banner_indicator_bg, "field 'bannerIndicatorBg'");
    target.bannerIndicator = Utils.findRequiredView(source, R.id.banner_indicator, "field 'bannerIndicator'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wifiTagTv = Utils.findRequiredViewAsType(source, R.id.wifi_tag_tv, "field 'wifiTagTv'", TextView.class);
    target.breakfastTv = Utils.findRequiredViewAsType(source, R.id.breakfast_tv, "field 'breakfastTv'", TextView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.show_info_tv, "field 'showInfoTv'", TextView.class);
    target.starRb = Utils.findRequiredViewAsType(source, R.id.star_rb, "field 'starRb'", RatingBar.class);
    target.starTextTv = Utils.findRequiredViewAsType(source, R.id.star_text_tv, "field 'starTextTv'", TextView.class);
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
    FlightOrHotelInfoRvAdapter.HotelInfoViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled below so the holder keeps no views once
    // unbound. A field added there must be cleared here as well.
    target.titleTv = null;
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
