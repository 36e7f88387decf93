/*
 * Wires the name text and background layout of a title row into a TitleViewHolder by looking each
 * up by resource id in the row view. unbind releases them again, and it may run only once for each
 * binding.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailLocalTitleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private HoshinoDetailLocalTitleAdapter.TitleViewHolder target;

  @UiThread
  public HoshinoDetailLocalTitleAdapter$TitleViewHolder_ViewBinding(HoshinoDetailLocalTitleAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id; the quoted field text goes into that
    // error message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.backgroundLl = Utils.findRequiredViewAsType(source, R.id.background_ll, "field 'backgroundLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailLocalTitleAdapter.TitleViewHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.backgroundLl = null;
  }
}
