/*
 * Finds the hot city RecyclerView and its hint text under the given root view and stores them in
 * the holder. unbind() nulls both fields and then refuses any further call.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictHostCityHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictHostCityHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictHostCityHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictHostCityHolder target, View view) {
    this.target = target;

    // Both lookups are required: a layout without hot_city_rv or hot_city_hint makes construction
    // throw, naming the quoted field.
    target.hotCityRv = Utils.findRequiredViewAsType(view, R.id.hot_city_rv, "field 'hotCityRv'", RecyclerView.class);
    target.hotCityHint = Utils.findRequiredViewAsType(view, R.id.hot_city_hint, "field 'hotCityHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictHostCityHolder target = this.target;
    // Null means this binding was already released, so repeating unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotCityRv = null;
    target.hotCityHint = null;
  }
}
