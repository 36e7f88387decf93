/*
 * Looks up the flight screen's background frame, blur image and container layout under a root view
 * and stores them in the FlightActivity fields. The unbind method clears them, and a second unbind
 * throws.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightActivity_ViewBinding implements Unbinder {
  private FlightActivity target;

  @UiThread
  public FlightActivity_ViewBinding(FlightActivity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightActivity_ViewBinding(FlightActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has another type.
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", ImageView.class);
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'containerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call hits the guard above.
    this.target = null;

    target.fragmentBackgroundFl = null;
    target.blurBgIv = null;
    target.containerLl = null;
  }
}
