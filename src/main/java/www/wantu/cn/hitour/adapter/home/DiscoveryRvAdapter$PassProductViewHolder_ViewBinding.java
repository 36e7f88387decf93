/*
 * Connects a pass product tile to its eleven views and clears them all in unbind: image,
 * background frames, name icon and name, prices, summary, image container, divider and outer
 * container. The holder resizes passIvCl and passIv straight after this constructor. The adapter's
 * bind then sets margins on parentLl and toggles dividingLine, so both steps depend on these
 * lookups.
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

public class DiscoveryRvAdapter$PassProductViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.PassProductViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$PassProductViewHolder_ViewBinding(
      DiscoveryRvAdapter.PassProductViewHolder target, View source) {
    this.target = target;

    target.passIv = Utils.findRequiredViewAsType(source, R.id.pass_iv, "field 'passIv'", ImageView.class);
    target.topBgFl = Utils.findRequiredViewAsType(source, R.id.top_bg_fl, "field 'topBgFl'", FrameLayout.class);
    target.botBgFl = Utils.findRequiredViewAsType(source, R.id.bot_bg_fl, "field 'botBgFl'", FrameLayout.class);
    target.passNameIcon = Utils.findRequiredViewAsType(source, R.id.pass_name_icon, "field 'passNameIcon'", ImageView.class);
    target.passNameTv = Utils.findRequiredViewAsType(source, R.id.pass_name_tv, "field 'passNameTv'", TextView.class);
    target.passPriceTv = Utils.findRequiredViewAsType(source, R.id.pass_price_tv, "field 'passPriceTv'", TextView.class);
    target.passLowPriceTv = Utils.findRequiredViewAsType(source, R.id.pass_low_price_tv, "field 'passLowPriceTv'", TextView.class);
    target.passSummaryTv = Utils.findRequiredViewAsType(source, R.id.pass_summary_tv, "field 'passSummaryTv'", TextView.class);
    target.passIvCl = Utils.findRequiredViewAsType(source, R.id.pass_iv_cl, "field 'passIvCl'", ConstraintLayout.class);
    // dividingLine is fetched as a plain View, so the layout may use any view class for it; only
    // its visibility is changed.
    target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
    // parentLl must be a LinearLayout here, and the adapter also casts its layout params to
    // MarginLayoutParams, so those params must support margins.
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.PassProductViewHolder target = this.target;
    // unbind is single-use; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
