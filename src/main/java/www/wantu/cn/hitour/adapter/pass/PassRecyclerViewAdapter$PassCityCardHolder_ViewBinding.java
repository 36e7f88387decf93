/*
 * Finds a PassCityCardHolder's five views by resource id and stores them in the holder's fields,
 * then nulls them on unbind. The constructor must complete before the adapter binds data, and
 * unbind is allowed only once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassRecyclerViewAdapter$PassCityCardHolder_ViewBinding implements Unbinder {
  private PassRecyclerViewAdapter.PassCityCardHolder target;

  @UiThread
  public PassRecyclerViewAdapter$PassCityCardHolder_ViewBinding(
      PassRecyclerViewAdapter.PassCityCardHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message.
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
    target.roundIv = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundIv'", ImageView.class);
    target.origPrice = Utils.findRequiredViewAsType(source, R.id.orig_price, "field 'origPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecyclerViewAdapter.PassCityCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeat unbind hits the null check and throws.
    this.target = null;

    target.cardTitle = null;
    target.briefTv = null;
    target.roundIv = null;
    target.origPrice = null;
    target.price = null;
  }
}
