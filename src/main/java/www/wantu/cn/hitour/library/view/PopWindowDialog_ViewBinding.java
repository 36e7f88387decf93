/*
 * Butter Knife binding for PopWindowDialog. The constructor finds each view by id under the source
 * view, casts it and stores it in the dialog's fields. For five of the views it also sets a
 * debouncing click listener that calls onViewClicked. Those five views are kept here so that
 * unbind can detach their listeners. unbind works once after construction: it nulls the dialog's
 * fields and the listeners, and it throws if called again.
 */
package www.wantu.cn.hitour.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PopWindowDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the bindings as cleared.
   */
  private PopWindowDialog target;
  /**
   * Kept apart from the dialog's fields so unbind can still remove their listeners after it has
   * nulled those fields.
   */
  private View closeIvView;
  private View openDetailTvView;
  private View productCardViewView;
  private View themeCardViewView;
  private View commonCardViewView;

  @UiThread
  public PopWindowDialog_ViewBinding(PopWindowDialog target) {
    // With no explicit source, views are looked up in the dialog window's decor view. The content
    // must be in place before binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopWindowDialog_ViewBinding(final PopWindowDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and this description goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on. It is the only thing that tells the five clickable views
        // apart inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_detail_tv, "field 'openDetailTv' and method 'onViewClicked'");
    target.openDetailTv = Utils.castView(view, R.id.open_detail_tv, "field 'openDetailTv'", TextView.class);
    openDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productTagTv = Utils.findRequiredViewAsType(source, R.id.product_tag_tv, "field 'productTagTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
    target.productOrgPriceTv = Utils.findRequiredViewAsType(source, R.id.product_org_price_tv, "field 'productOrgPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_card_view, "field 'productCardView' and method 'onViewClicked'");
    target.productCardView = Utils.castView(view, R.id.product_card_view, "field 'productCardView'", CardView.class);
    productCardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.themeIv = Utils.findRequiredViewAsType(source, R.id.theme_iv, "field 'themeIv'", ImageView.class);
    target.themeTagTv = Utils.findRequiredViewAsType(source, R.id.theme_tag_tv, "field 'themeTagTv'", TextView.class);
    target.themeNameTv = Utils.findRequiredViewAsType(source, R.id.theme_name_tv, "field 'themeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.theme_card_view, "field 'themeCardView' and method 'onViewClicked'");
    target.themeCardView = Utils.castView(view, R.id.theme_card_view, "field 'themeCardView'", CardView.class);
    themeCardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonIv = Utils.findRequiredViewAsType(source, R.id.common_iv, "field 'commonIv'", ImageView.class);
    target.commonNameTv = Utils.findRequiredViewAsType(source, R.id.common_name_tv, "field 'commonNameTv'", TextView.class);
    target.commonBriefTv = Utils.findRequiredViewAsType(source, R.id.common_brief_tv, "field 'commonBriefTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_card_view, "field 'commonCardView' and method 'onViewClicked'");
    target.commonCardView = Utils.castView(view, R.id.common_card_view, "field 'commonCardView'", CardView.class);
    commonCardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up last but is still required. A layout without this id fails the
    // binding after all the other fields have already been assigned.
    target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.product_type_tv, "field 'productTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWindowDialog target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the dialog object itself lives
    // on.
    target.closeIv = null;
    target.titleTv = null;
    target.openDetailTv = null;
    target.productIv = null;
    target.productTagTv = null;
    target.productNameTv = null;
    target.productPriceTv = null;
    target.productOrgPriceTv = null;
    target.productCardView = null;
    target.themeIv = null;
    target.themeTagTv = null;
    target.themeNameTv = null;
    target.themeCardView = null;
    target.commonIv = null;
    target.commonNameTv = null;
    target.commonBriefTv = null;
    target.commonCardView = null;
    target.productTypeTv = null;

    // Removing the listeners cuts each anonymous listener's link back to the dialog through its
    // captured target.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    openDetailTvView.setOnClickListener(null);
    openDetailTvView = null;
    productCardViewView.setOnClickListener(null);
    productCardViewView = null;
    themeCardViewView.setOnClickListener(null);
    themeCardViewView = null;
    commonCardViewView.setOnClickListener(null);
    commonCardViewView = null;
  }
}
