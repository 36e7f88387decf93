/*
 * Finds the number, title and brief TextViews of a PassInfoHolder by id and nulls them on unbind,
 * which may run only once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassRecyclerViewAdapter$PassInfoHolder_ViewBinding implements Unbinder {
  private PassRecyclerViewAdapter.PassInfoHolder target;

  @UiThread
  public PassRecyclerViewAdapter$PassInfoHolder_ViewBinding(
      PassRecyclerViewAdapter.PassInfoHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when its id is absent or the view is not a
    // TextView.
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.num_title, "field 'numTitle'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecyclerViewAdapter.PassInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.numTitle = null;
    target.titleTv = null;
    target.briefTv = null;
  }
}
