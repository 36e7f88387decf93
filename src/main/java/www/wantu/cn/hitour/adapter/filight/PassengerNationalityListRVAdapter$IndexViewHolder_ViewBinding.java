/*
 * Binds the index row holder's two views from its item view and releases them again. The
 * constructor looks each id up in the source view and assigns it to the holder. unbind nulls the
 * same fields and clears target first, so unbind can succeed only once per binding.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassengerNationalityListRVAdapter$IndexViewHolder_ViewBinding implements Unbinder {
  private PassengerNationalityListRVAdapter.IndexViewHolder target;

  @UiThread
  public PassengerNationalityListRVAdapter$IndexViewHolder_ViewBinding(
      PassengerNationalityListRVAdapter.IndexViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, the lookup throws, and the quoted text
    // names the field.
    target.flightIndexItemTv = Utils.findRequiredViewAsType(source, R.id.flight_index_item_tv, "field 'flightIndexItemTv'", TextView.class);
    target.dividingLineView = Utils.findRequiredView(source, R.id.dividing_line_view, "field 'dividingLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerNationalityListRVAdapter.IndexViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightIndexItemTv = null;
    target.dividingLineView = null;
  }
}
