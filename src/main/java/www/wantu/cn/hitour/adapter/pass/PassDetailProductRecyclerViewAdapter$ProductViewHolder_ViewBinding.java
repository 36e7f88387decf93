/*
 * Attaches the five views of a product card to its holder: the image, the label, the description,
 * the price and the content column. The constructor finds each view by id under the card's root
 * view and checks its type. unbind releases all five references exactly once.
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

public class PassDetailProductRecyclerViewAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private PassDetailProductRecyclerViewAdapter.ProductViewHolder target;

  @UiThread
  public PassDetailProductRecyclerViewAdapter$ProductViewHolder_ViewBinding(PassDetailProductRecyclerViewAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the card layout lacks the id or the view
    // has another type. So the layout must contain all five views with these types.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImageView'", ImageView.class);
    target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.productLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'productLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDetailProductRecyclerViewAdapter.ProductViewHolder target = this.target;
    // Because target is cleared first, a second unbind fails at this check instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageView = null;
    target.briefTv = null;
    target.price = null;
    target.productLl = null;
    target.titleTv = null;
  }
}
