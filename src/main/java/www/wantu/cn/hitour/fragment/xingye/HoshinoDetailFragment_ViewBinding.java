/*
 * Binds HoshinoDetailFragment's contentRv field to the RecyclerView with ID content_rv, throwing
 * if the layout lacks it or it has another type, and unbind clears the field once.
 */
package www.wantu.cn.hitour.fragment.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailFragment_ViewBinding implements Unbinder {
  private HoshinoDetailFragment target;

  @UiThread
  public HoshinoDetailFragment_ViewBinding(HoshinoDetailFragment target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailFragment target = this.target;
    // A second unbind throws because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
