/*
 * Fills the four fields of a date cell holder: weekday text, day text, the clickable container and
 * the price text. Unbind releases them again, and a second call throws.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightHeaderDateAdapter$FlightDateItemHolder_ViewBinding implements Unbinder {
  private FlightHeaderDateAdapter.FlightDateItemHolder target;

  @UiThread
  public FlightHeaderDateAdapter$FlightDateItemHolder_ViewBinding(FlightHeaderDateAdapter.FlightDateItemHolder target,
      View source) {
    this.target = target;

    // The holder's fields are package-private because this object assigns them directly. Making
    // them private would stop these assignments from compiling.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.cheapPrice = Utils.findRequiredViewAsType(source, R.id.cheap_price, "field 'cheapPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightHeaderDateAdapter.FlightDateItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.dateLayout = null;
    target.cheapPrice = null;
  }
}
