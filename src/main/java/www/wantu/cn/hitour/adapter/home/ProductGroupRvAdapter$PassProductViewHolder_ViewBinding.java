/*
 * Connects each view field of the pass-card holder in ProductGroupRvAdapter to its view in the
 * inflated item layout, and later releases those references. The constructor runs once per holder.
 * It looks up each id under source and casts the view to the field's type. unbind works once: a
 * second call finds target already null and throws.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductGroupRvAdapter$PassProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ProductGroupRvAdapter.PassProductViewHolder target;

  @UiThread
  public ProductGroupRvAdapter$PassProductViewHolder_ViewBinding(
      ProductGroupRvAdapter.PassProductViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception, so the layout must contain every id below.
    target.passIv = Utils.findRequiredViewAsType(source, R.id.pass_iv, "field 'passIv'", ImageView.class);
    target.topBgFl = Utils.findRequiredViewAsType(source, R.id.top_bg_fl, "field 'topBgFl'", FrameLayout.class);
    target.botBgFl = Utils.findRequiredViewAsType(source, R.id.bot_bg_fl, "field 'botBgFl'", FrameLayout.class);
    target.passNameIcon = Utils.findRequiredViewAsType(source, R.id.pass_name_icon, "field 'passNameIcon'", ImageView.class);
    target.passNameTv = Utils.findRequiredViewAsType(source, R.id.pass_name_tv, "field 'passNameTv'", TextView.class);
    target.passPriceTv = Utils.findRequiredViewAsType(source, R.id.pass_price_tv, "field 'passPriceTv'", TextView.class);
    target.passLowPriceTv = Utils.findRequiredViewAsType(source, R.id.pass_low_price_tv, "field 'passLowPriceTv'", TextView.class);
    target.passSummaryTv = Utils.findRequiredViewAsType(source, R.id.pass_summary_tv, "field 'passSummaryTv'", TextView.class);
    target.passIvCl = Utils.findRequiredViewAsType(source, R.id.pass_iv_cl, "field 'passIvCl'", ConstraintLayout.class);
    // dividingLine is bound as a plain View, so no cast to a narrower class is made.
    target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGroupRvAdapter.PassProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call to unbind hits the check above.
    this.target = null;

    // Nulling every view field lets the holder stop referring to the item layout's views.
    target.passIv = null;
    target.topBgFl = null;
    target.botBgFl = null;
    target.passNameIcon = null;
    target.passNameTv = null;
    target.passPriceTv = null;
    target.passLowPriceTv = null;
    target.passSummaryTv = null;
    target.passIvCl = null;
    target.dividingLine = null;
    target.parentLl = null;
  }
}
