/*
 * Binds the passenger screen's header views and its passenger-field list into fields of the given
 * PassengerActivity, finding each view by resource id under a root view, and sets those fields
 * back to null on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerActivity_ViewBinding implements Unbinder {
  private PassengerActivity target;

  @UiThread
  public PassengerActivity_ViewBinding(PassengerActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity layout, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerActivity_ViewBinding(PassengerActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes construction fail,
    // and the quoted string names the field in that error.
    target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
    target.headerBackIconRl = Utils.findRequiredViewAsType(source, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.headerRightItemImage = Utils.findRequiredViewAsType(source, R.id.header_right_item_image, "field 'headerRightItemImage'", ImageView.class);
    target.headerRightItemText = Utils.findRequiredViewAsType(source, R.id.header_right_item_text, "field 'headerRightItemText'", TextView.class);
    target.headerRightItem = Utils.findRequiredViewAsType(source, R.id.header_right_item, "field 'headerRightItem'", LinearLayout.class);
    // Bound as a plain View, so no type is checked for the dividing line.
    target.headerDividingLineView = Utils.findRequiredView(source, R.id.header_dividing_line_view, "field 'headerDividingLineView'");
    target.passengerFieldsRl = Utils.findRequiredViewAsType(source, R.id.passenger_fields_rl, "field 'passengerFieldsRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerActivity target = this.target;
    // Copying to a local and nulling the field first makes a second call throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIconIv = null;
    target.headerBackIconRl = null;
    target.headerTitleTv = null;
    target.headerRightItemImage = null;
    target.headerRightItemText = null;
    target.headerRightItem = null;
    target.headerDividingLineView = null;
    target.passengerFieldsRl = null;
  }
}
