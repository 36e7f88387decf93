/*
 * Connects the product screen's views to fields of a ProductActivity and sends clicks on nine of
 * them to its single onViewClicked(View) handler. The constructor looks up each view by resource
 * id inside a root view, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference and attaches a debouncing listener. unbind()
 * reverses this: it detaches the target, nulls every bound field and removes each listener it
 * attached. Binding needs the activity's content view to be in place already, and unbind() may be
 * called only once.
 */
package www.wantu.cn.hitour.activity.product;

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

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the binding as cleared, which unbind() checks
   * first.
   */
  private ProductActivity target;

  /**
   * Views that got a click listener here, kept so unbind() can still reach and remove those
   * listeners after the target's fields have been nulled.
   */
  private View customerServiceLlClick;
  private View buyBtnTvClick;
  private View backIconRlClick;
  private View shareIconRlClick;
  private View backIconBlackRlClick;
  private View shareIconBlackRlClick;
  private View productBaseFlClick;
  private View productDetailFlClick;
  private View productInfoFlClick;

  /**
   * Uses the activity's window decor view as the search root, so each id below may sit anywhere in
   * the activity's whole view hierarchy.
   */
  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with its quoted field description when the id is missing or the view has
   * another type. A layout change that drops or retypes one of these ids therefore stops the
   * activity at bind time rather than at first use.
   */
  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped, cast for the field,
    // then kept for its listener.
    View view;
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
    target.statusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'statusBarBg'", FrameLayout.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productDetailRv = Utils.findRequiredViewAsType(source, R.id.product_detail_rv, "field 'productDetailRv'", RecyclerView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceTextTv = Utils.findRequiredViewAsType(source, R.id.price_text_tv, "field 'priceTextTv'", TextView.class);
    target.origPriceTv = Utils.findRequiredViewAsType(source, R.id.orig_price_tv, "field 'origPriceTv'", TextView.class);
    target.saleNumberTv = Utils.findRequiredViewAsType(source, R.id.sale_number_tv, "field 'saleNumberTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.productInfoLl = Utils.findRequiredViewAsType(source, R.id.product_info_ll, "field 'productInfoLl'", LinearLayout.class);
    // Clickable views take two steps because the one found view serves both the typed field and
    // the listener; the description names the handler too, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.customer_service_ll, "field 'customerServiceLl' and method 'onViewClicked'");
    target.customerServiceLl = Utils.castView(view, R.id.customer_service_ll, "field 'customerServiceLl'", LinearLayout.class);
    customerServiceLlClick = view;
    // All nine listeners call the same onViewClicked(View) and pass the clicked view, so the
    // activity has to tell them apart by the view's id. The debouncing base class ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn_tv, "field 'buyBtnTv' and method 'onViewClicked'");
    target.buyBtnTv = Utils.castView(view, R.id.buy_btn_tv, "field 'buyBtnTv'", TextView.class);
    buyBtnTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backIconIv = Utils.findRequiredViewAsType(source, R.id.back_icon_iv, "field 'backIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_rl, "field 'backIconRl' and method 'onViewClicked'");
    target.backIconRl = Utils.castView(view, R.id.back_icon_rl, "field 'backIconRl'", RelativeLayout.class);
    backIconRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareIconIv = Utils.findRequiredViewAsType(source, R.id.share_icon_iv, "field 'shareIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_icon_rl, "field 'shareIconRl' and method 'onViewClicked'");
    target.shareIconRl = Utils.castView(view, R.id.share_icon_rl, "field 'shareIconRl'", RelativeLayout.class);
    shareIconRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerWhiteIcLl = Utils.findRequiredViewAsType(source, R.id.header_white_ic_ll, "field 'headerWhiteIcLl'", LinearLayout.class);
    target.backIconBlackIv = Utils.findRequiredViewAsType(source, R.id.back_icon_black_iv, "field 'backIconBlackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_black_rl, "field 'backIconBlackRl' and method 'onViewClicked'");
    target.backIconBlackRl = Utils.castView(view, R.id.back_icon_black_rl, "field 'backIconBlackRl'", RelativeLayout.class);
    backIconBlackRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareIconBlackIv = Utils.findRequiredViewAsType(source, R.id.share_icon_black_iv, "field 'shareIconBlackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_icon_black_rl, "field 'shareIconBlackRl' and method 'onViewClicked'");
    target.shareIconBlackRl = Utils.castView(view, R.id.share_icon_black_rl, "field 'shareIconBlackRl'", RelativeLayout.class);
    shareIconBlackRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerBlackIcLl = Utils.findRequiredViewAsType(source, R.id.header_black_ic_ll, "field 'headerBlackIcLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.headerLlStatusView = Utils.findRequiredView(source, R.id.header_ll_status_view, "field 'headerLlStatusView'");
    view = Utils.findRequiredView(source, R.id.product_base_fl, "field 'productBaseFl' and method 'onViewClicked'");
    target.productBaseFl = Utils.castView(view, R.id.product_base_fl, "field 'productBaseFl'", FrameLayout.class);
    productBaseFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_fl, "field 'productDetailFl' and method 'onViewClicked'");
    target.productDetailFl = Utils.castView(view, R.id.product_detail_fl, "field 'productDetailFl'", FrameLayout.class);
    productDetailFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_fl, "field 'productInfoFl' and method 'onViewClicked'");
    target.productInfoFl = Utils.castView(view, R.id.product_info_fl, "field 'productInfoFl'", FrameLayout.class);
    productInfoFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerDividingLineView = Utils.findRequiredView(source, R.id.header_dividing_line_view, "field 'headerDividingLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as finished even if a later step throws.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after they are released.
    target.loadingFragmentContainer = null;
    target.statusBarBg = null;
    target.headerIv = null;
    target.productNameTv = null;
    target.productDetailRv = null;
    target.tagLl = null;
    target.priceTv = null;
    target.priceTextTv = null;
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

    // Listeners are removed through the kept references, because the matching target fields are
    // already null at this point.
    customerServiceLlClick.setOnClickListener(null);
    customerServiceLlClick = null;
    buyBtnTvClick.setOnClickListener(null);
    buyBtnTvClick = null;
    backIconRlClick.setOnClickListener(null);
    backIconRlClick = null;
    shareIconRlClick.setOnClickListener(null);
    shareIconRlClick = null;
    backIconBlackRlClick.setOnClickListener(null);
    backIconBlackRlClick = null;
    shareIconBlackRlClick.setOnClickListener(null);
    shareIconBlackRlClick = null;
    productBaseFlClick.setOnClickListener(null);
    productBaseFlClick = null;
    productDetailFlClick.setOnClickListener(null);
    productDetailFlClick = null;
    productInfoFlClick.setOnClickListener(null);
    productInfoFlClick = null;
  }
}
