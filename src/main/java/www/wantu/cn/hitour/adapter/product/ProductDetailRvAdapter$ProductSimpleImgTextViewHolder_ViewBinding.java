/*
 * Fills six view fields of a simple image-and-text holder from its item view: a timeline marker, a
 * container layout, a WebView, an image and two texts. The constructor must run before the holder
 * touches those fields. unbind nulls all six and rejects a repeated call.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ProductSimpleImgTextViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ProductSimpleImgTextViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ProductSimpleImgTextViewHolder_ViewBinding(
      ProductDetailRvAdapter.ProductSimpleImgTextViewHolder target, View source) {
    this.target = target;

    // Fetched without a class check, since the field only needs a plain View.
    target.timeLineView = Utils.findRequiredView(source, R.id.time_line_view, "field 'timeLineView'");
    target.textImgLl = Utils.findRequiredViewAsType(source, R.id.text_img_ll, "field 'textImgLl'", LinearLayout.class);
    // A missing view or one of another class makes construction fail with an exception naming the
    // field.
    target.imgWebView = Utils.findRequiredViewAsType(source, R.id.img_web_view, "field 'imgWebView'", WebView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ProductSimpleImgTextViewHolder target = this.target;
    // The first unbind sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, dropping every reference to the item's
    // views.
    target.timeLineView = null;
    target.textImgLl = null;
    target.imgWebView = null;
    target.imgIv = null;
    target.titleTv = null;
    target.descriptionTv = null;
  }
}
