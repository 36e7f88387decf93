/*
 * Finds the seven views of an AsiaPassHolder row by resource id and stores them in the holder's
 * fields, then clears those fields on unbind. The constructor must finish before the adapter reads
 * any field, and unbind may run only once for each binding.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassRecyclerViewAdapter$AsiaPassHolder_ViewBinding implements Unbinder {
  private PassRecyclerViewAdapter.AsiaPassHolder target;

  @UiThread
  public PassRecyclerViewAdapter$AsiaPassHolder_ViewBinding(
      PassRecyclerViewAdapter.AsiaPassHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // there is not of the given class, so a layout mismatch fails here instead of as a later null.
    target.passBrief = Utils.findRequiredViewAsType(source, R.id.pass_brief, "field 'passBrief'", TextView.class);
    target.briefIv = Utils.findRequiredViewAsType(source, R.id.brief_iv, "field 'briefIv'", ImageView.class);
    target.origPrice = Utils.findRequiredViewAsType(source, R.id.orig_price, "field 'origPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.passTopCv = Utils.findRequiredViewAsType(source, R.id.pass_top_cv, "field 'passTopCv'", CardView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The amount_tv view goes into the field named amountRv; the id and the field name must both
    // stay in step with the holder.
    target.amountRv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountRv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecyclerViewAdapter.AsiaPassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw.
    this.target = null;

    target.passBrief = null;
    target.briefIv = null;
    target.origPrice = null;
    target.price = null;
    target.passTopCv = null;
    target.titleTv = null;
    target.amountRv = null;
  }
}
