/*
 * Connects ContactFragment's eight annotated view fields to views in its inflated layout and later
 * clears them. The constructor looks up each view by ID in the given root and casts it to the
 * field's type, failing at once if a view is missing or is of another type. unbind is the one-time
 * reverse: it drops its own reference to the fragment and nulls every field, so the fragment no
 * longer holds the views.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.saveFl = Utils.findRequiredViewAsType(source, R.id.save_fl, "field 'saveFl'", FrameLayout.class);
    target.backHeadRl = Utils.findRequiredViewAsType(source, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
    target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name_et, "field 'contactNameEt'", EditText.class);
    target.contactNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contact_name_text_input_layout, "field 'contactNameTextInputLayout'", TextInputLayout.class);
    target.contactPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_number_et, "field 'contactPhoneNumberEt'", EditText.class);
    target.contactPhoneNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contact_phone_number_text_input_layout, "field 'contactPhoneNumberTextInputLayout'", TextInputLayout.class);
    target.contactEmailTextEt = Utils.findRequiredViewAsType(source, R.id.contact_email_text_et, "field 'contactEmailTextEt'", EditText.class);
    target.contactEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.contact_email_text_input_layout, "field 'contactEmailTextInputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // The target is cleared before the fields, so a second call throws here instead of touching a
    // fragment that has already released its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveFl = null;
    target.backHeadRl = null;
    target.contactNameEt = null;
    target.contactNameTextInputLayout = null;
    target.contactPhoneNumberEt = null;
    target.contactPhoneNumberTextInputLayout = null;
    target.contactEmailTextEt = null;
    target.contactEmailTextInputLayout = null;
  }
}
