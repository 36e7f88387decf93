/*
 * Wires the price detail fragment's three view fields to views found by id in the inflated layout.
 * unbind() later sets those fields back to null so the fragment stops holding them. The
 * constructor must run first, and each binding can be unbound only once.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PriceDetailFragment_ViewBinding implements Unbinder {
  private PriceDetailFragment target;

  @UiThread
  public PriceDetailFragment_ViewBinding(PriceDetailFragment target, View source) {
    this.target = target;

    target.saveFl = Utils.findRequiredViewAsType(source, R.id.save_fl, "field 'saveFl'", FrameLayout.class);
    target.backHeadRl = Utils.findRequiredViewAsType(source, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
    target.priceDetailRv = Utils.findRequiredViewAsType(source, R.id.price_detail_rv, "field 'priceDetailRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be paired with
    // exactly one unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveFl = null;
    target.backHeadRl = null;
    target.priceDetailRv = null;
  }
}
