/*
 * Fills ProductFragment's view fields from the views found by ID under a source view, and sends
 * clicks on nine of those views to the fragment's single onViewClicked method. The constructor
 * does all lookups and listener setup at once, so the fragment's layout must already be inflated
 * and must contain every listed ID. The binding keeps its own references to the clickable views,
 * which is what lets unbind later detach their listeners after the fragment's fields have been
 * nulled. unbind may be called only once, because a second call finds the target cleared and
 * throws.
 */
package www.wantu.cn.hitour.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it is set to null by unbind, and that null is the
   * only marker that the bindings were cleared.
   */
  private ProductFragment target;

  /**
   * Untyped references to the nine clickable views, held here because unbind nulls the fragment's
   * typed fields before it removes the listeners and so cannot reach the views through them.
   */
  private View customerServiceLlView;
  private View buyBtnTvView;
  private View backIconRlView;
  private View shareIconRlView;
  private View backIconBlackRlView;
  private View shareIconBlackRlView;
  private View productBaseFlView;
  private View productDetailFlView;
  private View productInfoFlView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // Holds each clickable view between lookup and cast, so the same object can fill the typed
    // field, be stored for unbind and receive its listener.
    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has another type, and the
    // quoted description is only used in that error message.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productDetailRv = Utils.findRequiredViewAsType(source, R.id.product_detail_rv, "field 'productDetailRv'", RecyclerView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.origPriceTv = Utils.findRequiredViewAsType(source, R.id.orig_price_tv, "field 'origPriceTv'", TextView.class);
    target.saleNumberTv = Utils.findRequiredViewAsType(source, R.id.sale_number_tv, "field 'saleNumberTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.productInfoLl = Utils.findRequiredViewAsType(source, R.id.product_info_ll, "field 'productInfoLl'", LinearLayout.class);
    // Clickable views are found and cast in two steps because the uncast View is also kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.customer_service_ll, "field 'customerServiceLl' and method 'onViewClicked'");
    target.customerServiceLl = Utils.castView(view, R.id.customer_service_ll, "field 'customerServiceLl'", LinearLayout.class);
    customerServiceLlView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the nine listeners calls the same onViewClicked with the clicked view, so
        // the fragment has to tell them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn_tv, "field 'buyBtnTv' and method 'onViewClicked'");
    target.buyBtnTv = Utils.castView(view, R.id.buy_btn_tv, "field 'buyBtnTv'", TextView.class);
    buyBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon images are bound as fields only and get no listener; clicks are taken by their
    // surrounding RelativeLayout instead.
    target.backIconIv = Utils.findRequiredViewAsType(source, R.id.back_icon_iv, "field 'backIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_rl, "field 'backIconRl' and method 'onViewClicked'");
    target.backIconRl = Utils.castView(view, R.id.back_icon_rl, "field 'backIconRl'", RelativeLayout.class);
    backIconRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareIconIv = Utils.findRequiredViewAsType(source, R.id.share_icon_iv, "field 'shareIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_icon_rl, "field 'shareIconRl' and method 'onViewClicked'");
    target.shareIconRl = Utils.castView(view, R.id.share_icon_rl, "field 'shareIconRl'", RelativeLayout.class);
    shareIconRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // There are separate white and black icon groups in the header, each with its own back and
    // share click targets wired to the same handler.
    target.headerWhiteIcLl = Utils.findRequiredViewAsType(source, R.id.header_white_ic_ll, "field 'headerWhiteIcLl'", LinearLayout.class);
    target.backIconBlackIv = Utils.findRequiredViewAsType(source, R.id.back_icon_black_iv, "field 'backIconBlackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_black_rl, "field 'backIconBlackRl' and method 'onViewClicked'");
    target.backIconBlackRl = Utils.castView(view, R.id.back_icon_black_rl, "field 'backIconBlackRl'", RelativeLayout.class);
    backIconBlackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareIconBlackIv = Utils.findRequiredViewAsType(source, R.id.share_icon_black_iv, "field 'shareIconBlackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_icon_black_rl, "field 'shareIconBlackRl' and method 'onViewClicked'");
    target.shareIconBlackRl = Utils.castView(view, R.id.share_icon_black_rl, "field 'shareIconBlackRl'", RelativeLayout.class);
    shareIconBlackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerBlackIcLl = Utils.findRequiredViewAsType(source, R.id.header_black_ic_ll, "field 'headerBlackIcLl'", LinearLayout.class);
    // findRequiredView without a cast is enough here because the fragment field is a plain View.
    target.headerLlStatusView = Utils.findRequiredView(source, R.id.header_ll_status_view, "field 'headerLlStatusView'");
    view = Utils.findRequiredView(source, R.id.product_base_fl, "field 'productBaseFl' and method 'onViewClicked'");
    target.productBaseFl = Utils.castView(view, R.id.product_base_fl, "field 'productBaseFl'", FrameLayout.class);
    productBaseFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_fl, "field 'productDetailFl' and method 'onViewClicked'");
    target.productDetailFl = Utils.castView(view, R.id.product_detail_fl, "field 'productDetailFl'", FrameLayout.class);
    productDetailFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_fl, "field 'productInfoFl' and method 'onViewClicked'");
    target.productInfoFl = Utils.castView(view, R.id.product_info_fl, "field 'productInfoFl'", FrameLayout.class);
    productInfoFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dividing line is the last lookup; like the rest it throws if the layout lacks the ID,
    // leaving earlier fields already assigned.
    target.headerDividingLineView = Utils.findRequiredView(source, R.id.header_dividing_line_view, "field 'headerDividingLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first while the fields are
    // still nulled through the copy.
    ProductFragment target = this.target;
    // Calling unbind twice lands here, since the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree so it is not
    // kept alive after the view is destroyed.
    target.headerIv = null;
    target.productNameTv = null;
    target.productDetailRv = null;
    target.tagLl = null;
    target.priceTv = null;
    target.origPriceTv = null;
    target.saleNumberTv = null;
    target.priceLl = null;
    target.productInfoLl = null;
    target.customerServiceLl = null;
    target.buyBtnTv = null;
    target.backIconIv = null;
    target.backIconRl = null;
    target.shareIconIv = null;
    target.shareIconRl = null;
    target.headerWhiteIcLl = null;
    target.backIconBlackIv = null;
    target.backIconBlackRl = null;
    target.shareIconBlackIv = null;
    target.shareIconBlackRl = null;
    target.headerBlackIcLl = null;
    target.headerLlStatusView = null;
    target.productBaseFl = null;
    target.productDetailFl = null;
    target.productInfoFl = null;
    target.headerDividingLineView = null;

    // Removing each listener also drops the anonymous listener, which holds the target, from the
    // view before the stored reference is cleared.
    customerServiceLlView.setOnClickListener(null);
    customerServiceLlView = null;
    buyBtnTvView.setOnClickListener(null);
    buyBtnTvView = null;
    backIconRlView.setOnClickListener(null);
    backIconRlView = null;
    shareIconRlView.setOnClickListener(null);
    shareIconRlView = null;
    backIconBlackRlView.setOnClickListener(null);
    backIconBlackRlView = null;
    shareIconBlackRlView.setOnClickListener(null);
    shareIconBlackRlView = null;
    productBaseFlView.setOnClickListener(null);
    productBaseFlView = null;
    productDetailFlView.setOnClickListener(null);
    productDetailFlView = null;
    productInfoFlView.setOnClickListener(null);
    productInfoFlView = null;
  }
}
