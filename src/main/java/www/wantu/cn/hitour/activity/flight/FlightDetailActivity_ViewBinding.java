/*
 * ButterKnife view binder for FlightDetailActivity. The constructor finds six FrameLayouts by id
 * in a source view and assigns them to the activity's fields. unbind nulls those fields and drops
 * its reference to the activity, and a second call throws.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailActivity_ViewBinding implements Unbinder {
  private FlightDetailActivity target;

  @UiThread
  public FlightDetailActivity_ViewBinding(FlightDetailActivity target) {
    // Uses the window's decor view as the source, so it only finds the views after setContentView
    // has run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightDetailActivity_ViewBinding(FlightDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or is not a FrameLayout.
    target.flightRefundEndorseFragmentContainer = Utils.findRequiredViewAsType(source, R.id.flight_refund_endorse_fragment_container, "field 'flightRefundEndorseFragmentContainer'", FrameLayout.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.fragmentRefundBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_refund_background_fl, "field 'fragmentRefundBackgroundFl'", FrameLayout.class);
    target.internationalReturnFragmentContainerFl = Utils.findRequiredViewAsType(source, R.id.international_return_fragment_container, "field 'internationalReturnFragmentContainerFl'", FrameLayout.class);
    target.morePositionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.more_position_fragment_container, "field 'morePositionFragmentContainer'", FrameLayout.class);
    target.priceDetailFragmentContainer = Utils.findRequiredViewAsType(source, R.id.price_detail_fragment_container, "field 'priceDetailFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightRefundEndorseFragmentContainer = null;
    target.fragmentBackgroundFl = null;
    target.fragmentRefundBackgroundFl = null;
    target.internationalReturnFragmentContainerFl = null;
    target.morePositionFragmentContainer = null;
    target.priceDetailFragmentContainer = null;
  }
}
