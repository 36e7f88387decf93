/*
 * Wires the mail-itinerary row holder of FlightDetailRecyclerViewAdapter to its views. The
 * constructor finds six views by resource id inside the row and stores them in the holder's
 * fields, and unbind sets those fields back to null. The holder is kept in target between the two
 * calls, so unbind works once after construction.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwitchView;

public class FlightDetailRecyclerViewAdapter$MailItineraryViewHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.MailItineraryViewHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$MailItineraryViewHolder_ViewBinding(FlightDetailRecyclerViewAdapter.MailItineraryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source and throws an exception quoting the field text if the id
    // is absent or its view is not the given class, so the row layout must contain all six views.
    target.postageFeesTv = Utils.findRequiredViewAsType(source, R.id.postage_fees_tv, "field 'postageFeesTv'", TextView.class);
    target.selectMailItinerarySwitchView = Utils.findRequiredViewAsType(source, R.id.select_mail_itinerary_switch_view, "field 'selectMailItinerarySwitchView'", SwitchView.class);
    target.postItineraryNameTv = Utils.findRequiredViewAsType(source, R.id.post_itinerary_name_tv, "field 'postItineraryNameTv'", TextView.class);
    target.postItineraryAddressTv = Utils.findRequiredViewAsType(source, R.id.post_itinerary_address_tv, "field 'postItineraryAddressTv'", TextView.class);
    target.postItineraryPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.post_itinerary_phone_number_tv, "field 'postItineraryPhoneNumberTv'", TextView.class);
    target.postItineraryInfoFl = Utils.findRequiredViewAsType(source, R.id.post_itinerary_info_fl, "field 'postItineraryInfoFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.MailItineraryViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postageFeesTv = null;
    target.selectMailItinerarySwitchView = null;
    target.postItineraryNameTv = null;
    target.postItineraryAddressTv = null;
    target.postItineraryPhoneNumberTv = null;
    target.postItineraryInfoFl = null;
  }
}
