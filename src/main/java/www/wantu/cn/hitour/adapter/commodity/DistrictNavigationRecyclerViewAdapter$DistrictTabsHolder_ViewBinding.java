/*
 * Binds the three views of a district tab row into the holder's fields and releases them again.
 * The constructor looks up title, line and navigation_item in the source view and stores them on
 * the target. unbind nulls those fields and the stored target, so a second unbind throws.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictNavigationRecyclerViewAdapter$DistrictTabsHolder_ViewBinding implements Unbinder {
  private DistrictNavigationRecyclerViewAdapter.DistrictTabsHolder target;

  @UiThread
  public DistrictNavigationRecyclerViewAdapter$DistrictTabsHolder_ViewBinding(DistrictNavigationRecyclerViewAdapter.DistrictTabsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source or the view has another class, and
    // the string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.navigationItem = Utils.findRequiredViewAsType(source, R.id.navigation_item, "field 'navigationItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictNavigationRecyclerViewAdapter.DistrictTabsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.navigationItem = null;
  }
}
