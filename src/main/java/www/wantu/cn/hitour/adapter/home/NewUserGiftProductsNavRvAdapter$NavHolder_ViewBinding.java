/*
 * Finds the name TextView and the indicator view in a new-user gift nav item and assigns them to
 * the holder. The indicator is taken as a plain View, so no type check applies to it. unbind nulls
 * both fields and the target, and throws if called a second time.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NewUserGiftProductsNavRvAdapter$NavHolder_ViewBinding implements Unbinder {
  private NewUserGiftProductsNavRvAdapter.NavHolder target;

  @UiThread
  public NewUserGiftProductsNavRvAdapter$NavHolder_ViewBinding(NewUserGiftProductsNavRvAdapter.NavHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserGiftProductsNavRvAdapter.NavHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.indicatorView = null;
  }
}
