/*
 * Fills a CouponViewHolder's view fields from its inflated row and later clears them. The
 * constructor looks up each field's view by id inside the given source view and stores it on the
 * holder. unbind sets the same fields back to null. It must run after construction and may run
 * only once, because the binding drops its holder reference on the first call.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassContentRvAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private PassContentRvAdapter.CouponViewHolder target;

  @UiThread
  public PassContentRvAdapter$CouponViewHolder_ViewBinding(PassContentRvAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.couponNumberTv = Utils.findRequiredViewAsType(source, R.id.coupon_number_tv, "field 'couponNumberTv'", TextView.class);
    target.couponCurrencySymbolTv = Utils.findRequiredViewAsType(source, R.id.coupon_currency_symbol_tv, "field 'couponCurrencySymbolTv'", TextView.class);
    target.couponTypeTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'couponTypeTv'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.couponUseDescTv = Utils.findRequiredViewAsType(source, R.id.coupon_use_desc_tv, "field 'couponUseDescTv'", TextView.class);
    target.couponTotalTv = Utils.findRequiredViewAsType(source, R.id.coupon_total_tv, "field 'couponTotalTv'", TextView.class);
    target.couponUpperLimitTv = Utils.findRequiredViewAsType(source, R.id.coupon_upper_limit_tv, "field 'couponUpperLimitTv'", TextView.class);
    target.couponCountLimitTv = Utils.findRequiredViewAsType(source, R.id.coupon_count_limit_tv, "field 'couponCountLimitTv'", TextView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.dividingView = Utils.findRequiredViewAsType(source, R.id.dividing_view, "field 'dividingView'", FrameLayout.class);
    target.couponDateTv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'couponDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassContentRvAdapter.CouponViewHolder target = this.target;
    // A second unbind call reaches here with a null target and fails instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponNumberTv = null;
    target.couponCurrencySymbolTv = null;
    target.couponTypeTv = null;
    target.couponNameTv = null;
    target.couponUseDescTv = null;
    target.couponTotalTv = null;
    target.couponUpperLimitTv = null;
    target.couponCountLimitTv = null;
    target.infoLl = null;
    target.dividingView = null;
    target.couponDateTv = null;
  }
}
