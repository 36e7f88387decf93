/*
 * Binds the four header and list views of ProductFlightHotelInfoActivity by resource id and sends
 * clicks on the back area to its onViewClicked(). Each lookup fails with the quoted field
 * description if its id is missing or has the wrong type. unbind() may run only once: it clears
 * the target, nulls the bound fields and removes the one listener it attached.
 */
package www.wantu.cn.hitour.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ProductFlightHotelInfoActivity_ViewBinding implements Unbinder {
  private ProductFlightHotelInfoActivity target;

  /**
   * Kept so unbind() can remove the listener after the target field is nulled.
   */
  private View headerBackIconRlClick;

  @UiThread
  public ProductFlightHotelInfoActivity_ViewBinding(ProductFlightHotelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFlightHotelInfoActivity_ViewBinding(final ProductFlightHotelInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "field 'headerBackIconRl' and method 'onViewClicked'");
    target.headerBackIconRl = Utils.castView(view, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    headerBackIconRlClick = view;
    // This handler takes no argument, so unlike the product screen's listeners it does not pass
    // the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFlightHotelInfoActivity target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIconRl = null;
    target.headerTitleTv = null;
    target.tabRv = null;
    target.infoRv = null;

    headerBackIconRlClick.setOnClickListener(null);
    headerBackIconRlClick = null;
  }
}
