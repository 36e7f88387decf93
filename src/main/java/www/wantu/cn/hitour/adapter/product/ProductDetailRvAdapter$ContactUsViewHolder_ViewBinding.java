/*
 * Attaches the online-service and phone-service card views of a contact row to its holder when the
 * binding is constructed, and drops those references when unbind is called, so the holder stops
 * keeping the row's views alive.
 */
package www.wantu.cn.hitour.adapter.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductDetailRvAdapter$ContactUsViewHolder_ViewBinding implements Unbinder {
  private ProductDetailRvAdapter.ContactUsViewHolder target;

  @UiThread
  public ProductDetailRvAdapter$ContactUsViewHolder_ViewBinding(ProductDetailRvAdapter.ContactUsViewHolder target,
      View source) {
    this.target = target;

    target.onlineServiceCv = Utils.findRequiredViewAsType(source, R.id.online_service_cv, "field 'onlineServiceCv'", CardView.class);
    target.phoneServiceCv = Utils.findRequiredViewAsType(source, R.id.phone_service_cv, "field 'phoneServiceCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailRvAdapter.ContactUsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes any later unbind call hit the
    // check above and throw.
    this.target = null;

    target.onlineServiceCv = null;
    target.phoneServiceCv = null;
  }
}
