/*
 * Binds the contact holder's six view fields to children of a given root view by resource id, and
 * later clears them. The constructor must run first, on the UI thread. `unbind` may then run once;
 * a second call throws instead of clearing again.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRecyclerViewAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.ContactViewHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$ContactViewHolder_ViewBinding(FlightDetailRecyclerViewAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches `source` for the id and casts the result to the given class. If the
    // view is missing or is another class, Butter Knife throws an `IllegalStateException` whose
    // message uses the quoted field description, and the fields after it stay unassigned.
    target.addContactIv = Utils.findRequiredViewAsType(source, R.id.add_contact_iv, "field 'addContactIv'", ImageView.class);
    target.addContactTv = Utils.findRequiredViewAsType(source, R.id.add_contact_tv, "field 'addContactTv'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
    target.contactPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_number_tv, "field 'contactPhoneNumberTv'", TextView.class);
    target.contactEmailTv = Utils.findRequiredViewAsType(source, R.id.contact_email_tv, "field 'contactEmailTv'", TextView.class);
    // `contactInfoRl` must be a `RelativeLayout` in the layout, or binding fails here after the
    // five earlier fields are already set.
    target.contactInfoRl = Utils.findRequiredViewAsType(source, R.id.contact_info_rl, "field 'contactInfoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later `unbind` call hits the null check
    // above and throws.
    this.target = null;

    target.addContactIv = null;
    target.addContactTv = null;
    target.contactNameTv = null;
    target.contactPhoneNumberTv = null;
    target.contactEmailTv = null;
    target.contactInfoRl = null;
  }
}
