/*
 * Binds the eight view fields of a SceneRVAdapter.ProductViewHolder to views in its inflated
 * product row, and clears them on unbind. The constructor looks up each view by id in source and
 * fails if any view is missing or has the wrong type. unbind works only once; a second call
 * throws.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SceneRVAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this field to detect a repeated call.
   */
  private SceneRVAdapter.ProductViewHolder target;

  @UiThread
  public SceneRVAdapter$ProductViewHolder_ViewBinding(SceneRVAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or the view is not of
    // the requested class; the quoted field name goes into that error message.
    target.productTopTv = Utils.findRequiredViewAsType(source, R.id.product_top_tv, "field 'productTopTv'", TextView.class);
    // topLineView is typed as a plain View, so no class check applies to it.
    target.topLineView = Utils.findRequiredView(source, R.id.top_line_view, "field 'topLineView'");
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.bookingTv = Utils.findRequiredViewAsType(source, R.id.booking_tv, "field 'bookingTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.bottomFl = Utils.findRequiredViewAsType(source, R.id.bottom_fl, "field 'bottomFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneRVAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call to unbind fails at
    // the null check above.
    this.target = null;

    target.productTopTv = null;
    target.topLineView = null;
    target.productIv = null;
    target.bookingTv = null;
    target.nameTv = null;
    target.tagTv = null;
    target.priceTv = null;
    target.bottomFl = null;
  }
}
