/*
 * Connects DatePickerFragment's two annotated layout fields, the title and the calendar container,
 * to views in its inflated layout. It fails if either view is missing or of another type. unbind
 * nulls both fields once and throws if called again.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  @UiThread
  public DatePickerFragment_ViewBinding(DatePickerFragment target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.datePickerLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_layout, "field 'datePickerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is dropped before the fields are nulled, which is what makes a repeated
    // call fail.
    DatePickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.datePickerLayout = null;
  }
}
