/*
 * Binds the contact form's views into a ContactActivity and later releases them. The constructor
 * looks up each view by its layout id under a root view and stores it, cast to the declared type,
 * in the matching activity field. The unbind method clears those fields and the stored target. The
 * two calls are meant to run once each, in that order, on the UI thread, and a second unbind
 * fails.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
    target.headerBackIconRl = Utils.findRequiredViewAsType(source, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.headerRightItemImage = Utils.findRequiredViewAsType(source, R.id.header_right_item_image, "field 'headerRightItemImage'", ImageView.class);
    target.headerRightItemText = Utils.findRequiredViewAsType(source, R.id.header_right_item_text, "field 'headerRightItemText'", TextView.class);
    target.headerRightItem = Utils.findRequiredViewAsType(source, R.id.header_right_item, "field 'headerRightItem'", LinearLayout.class);
    // This view is kept as a plain View, so no type cast is checked.
    target.headerDividingLineView = Utils.findRequiredView(source, R.id.header_dividing_line_view, "field 'headerDividingLineView'");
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
    ContactActivity target = this.target;
    // A second call lands here because target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above also rejects repeated calls.
    this.target = null;

    // Dropping each view reference means the activity no longer holds its views after unbinding.
    target.headerBackIconIv = null;
    target.headerBackIconRl = null;
    target.headerTitleTv = null;
    target.headerRightItemImage = null;
    target.headerRightItemText = null;
    target.headerRightItem = null;
    target.headerDividingLineView = null;
    target.contactNameEt = null;
    target.contactNameTextInputLayout = null;
    target.contactPhoneNumberEt = null;
    target.contactPhoneNumberTextInputLayout = null;
    target.contactEmailTextEt = null;
    target.contactEmailTextInputLayout = null;
  }
}
