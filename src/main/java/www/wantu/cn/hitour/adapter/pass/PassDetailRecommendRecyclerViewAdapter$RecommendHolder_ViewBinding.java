/*
 * Binds the seven view fields of a RecommendHolder by looking up each required view by id in the
 * source view and checking its type, and later clears them all. The constructor does all the
 * binding; unbind may run only once after it, since a second call throws.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassDetailRecommendRecyclerViewAdapter$RecommendHolder_ViewBinding implements Unbinder {
  private PassDetailRecommendRecyclerViewAdapter.RecommendHolder target;

  @UiThread
  public PassDetailRecommendRecyclerViewAdapter$RecommendHolder_ViewBinding(PassDetailRecommendRecyclerViewAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name goes into that failure message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
    target.recommendItemLl = Utils.findRequiredViewAsType(source, R.id.recommend_item_ll, "field 'recommendItemLl'", LinearLayout.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.origPrice = Utils.findRequiredViewAsType(source, R.id.orig_price, "field 'origPrice'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDetailRecommendRecyclerViewAdapter.RecommendHolder target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the holder.
    this.target = null;

    target.titleTv = null;
    target.briefTv = null;
    target.recommendIv = null;
    target.recommendItemLl = null;
    target.marketPrice = null;
    target.origPrice = null;
    target.discountPrice = null;
  }
}
