/*
 * Binds the city-name TextView of a PassCityNameHolder by id and clears it on unbind, which may
 * run only once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassRecyclerViewAdapter$PassCityNameHolder_ViewBinding implements Unbinder {
  private PassRecyclerViewAdapter.PassCityNameHolder target;

  @UiThread
  public PassRecyclerViewAdapter$PassCityNameHolder_ViewBinding(
      PassRecyclerViewAdapter.PassCityNameHolder target, View source) {
    this.target = target;

    // Throws, naming cityNameTv, if city_name_tv is missing or is not a TextView.
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecyclerViewAdapter.PassCityNameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeat call hits the null check above and throws.
    this.target = null;

    target.cityNameTv = null;
  }
}
