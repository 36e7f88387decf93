/*
 * Attaches the seven child views of a city-pass image-and-text row to the matching fields of its
 * ProductDetailRvAdapter holder, looked up by id from the source view, so the holder is ready once
 * the constructor returns. unbind undoes this by nulling the same seven fields, and it may run
 * only once.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ProductCityPassImgTextViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ProductCityPassImgTextViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ProductCityPassImgTextViewHolder_ViewBinding(
      ProductDetailRvAdapter.ProductCityPassImgTextViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. The quoted field name is used in that error message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleEnTv = Utils.findRequiredViewAsType(source, R.id.title_en_tv, "field 'titleEnTv'", TextView.class);
    target.passBenefitTv = Utils.findRequiredViewAsType(source, R.id.pass_benefit_tv, "field 'passBenefitTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.textImgLl = Utils.findRequiredViewAsType(source, R.id.text_img_ll, "field 'textImgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ProductCityPassImgTextViewHolder target = this.target;
    // This only happens on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the holder whatever follows.
    this.target = null;

    target.imgIv = null;
    target.orderTv = null;
    target.titleTv = null;
    target.titleEnTv = null;
    target.passBenefitTv = null;
    target.reasonTv = null;
    target.textImgLl = null;
  }
}
