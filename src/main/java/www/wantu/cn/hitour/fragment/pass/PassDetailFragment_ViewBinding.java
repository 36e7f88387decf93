/*
 * Connects PassDetailFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each view by id and
 * assigns it to the fragment, then gives the buy, share and back views debouncing listeners that
 * call the matching fragment method. unbind clears the fragment fields and those listeners, and a
 * second call fails.
 */
package www.wantu.cn.hitour.fragment.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassDetailFragment_ViewBinding implements Unbinder {
  private PassDetailFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View buyTvView;
  private View shareIconView;
  private View backIconView;

  /**
   * Each lookup is a required lookup, so a missing view or one of the wrong type fails here with a
   * message naming the field.
   */
  @UiThread
  public PassDetailFragment_ViewBinding(final PassDetailFragment target, View source) {
    this.target = target;

    View view;
    target.passDetailRv = Utils.findRequiredViewAsType(source, R.id.pass_detail_rv, "field 'passDetailRv'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.navigationRc = Utils.findRequiredViewAsType(source, R.id.navigation_rc, "field 'navigationRc'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceModifyTv = Utils.findRequiredViewAsType(source, R.id.price_modify_tv, "field 'priceModifyTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    // buy_tv is both a field and a click target, so it is found once, cast for the field and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.payCl = Utils.findRequiredViewAsType(source, R.id.pay_cl, "field 'payCl'", ConstraintLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.passDetailBgIv = Utils.findRequiredViewAsType(source, R.id.pass_detail_bg_iv, "field 'passDetailBgIv'", ImageView.class);
    target.buyBgRoundCv = Utils.findRequiredViewAsType(source, R.id.buy_bg_round_cv, "field 'buyBgRoundCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.share_icon_rl, "method 'shareIconRl'");
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIconRl();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon_rl, "method 'backIconRl'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIconRl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDetailFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passDetailRv = null;
    target.titleLayout = null;
    target.navigationRc = null;
    target.priceTv = null;
    target.priceModifyTv = null;
    target.amountTv = null;
    target.buyTv = null;
    target.payCl = null;
    target.line = null;
    target.passDetailBgIv = null;
    target.buyBgRoundCv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
