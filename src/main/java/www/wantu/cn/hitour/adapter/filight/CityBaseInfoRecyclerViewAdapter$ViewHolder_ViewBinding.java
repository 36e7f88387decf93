/*
 * Binds the five text fields of a city-info row holder by looking up each id in the given view,
 * and clears them again in unbind. The constructor fills the target's fields and unbind nulls
 * them, so unbind may run only once per binding.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class CityBaseInfoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityBaseInfoRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CityBaseInfoRecyclerViewAdapter$ViewHolder_ViewBinding(CityBaseInfoRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is not a TextView.
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.cityCodeTv = Utils.findRequiredViewAsType(source, R.id.city_code_tv, "field 'cityCodeTv'", TextView.class);
    target.cnNameTv = Utils.findRequiredViewAsType(source, R.id.cn_name_tv, "field 'cnNameTv'", TextView.class);
    target.latTv = Utils.findRequiredViewAsType(source, R.id.lat_tv, "field 'latTv'", TextView.class);
    target.lngTv = Utils.findRequiredViewAsType(source, R.id.lng_tv, "field 'lngTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityBaseInfoRecyclerViewAdapter.ViewHolder target = this.target;
    // The target reference is nulled on the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameTv = null;
    target.cityCodeTv = null;
    target.cnNameTv = null;
    target.latTv = null;
    target.lngTv = null;
  }
}
