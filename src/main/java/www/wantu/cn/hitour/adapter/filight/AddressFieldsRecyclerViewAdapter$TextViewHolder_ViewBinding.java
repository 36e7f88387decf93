/*
 * Fills the TextViewHolder's text field, hint layout and delete icon from the inflated row by
 * resource id, and unbind drops those references afterwards. The text-row layout is the one that
 * carries the delete icon, so binding this holder to another layout fails at construction.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class AddressFieldsRecyclerViewAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private AddressFieldsRecyclerViewAdapter.TextViewHolder target;

  @UiThread
  public AddressFieldsRecyclerViewAdapter$TextViewHolder_ViewBinding(
      AddressFieldsRecyclerViewAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.fieldsTextEt = Utils.findRequiredViewAsType(source, R.id.fields_text_et, "field 'fieldsTextEt'", EditText.class);
    target.textFieldsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_fields_text_input_layout, "field 'textFieldsTextInputLayout'", TextInputLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFieldsRecyclerViewAdapter.TextViewHolder target = this.target;
    // A binding may be released only once: target is nulled on the first call, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldsTextEt = null;
    target.textFieldsTextInputLayout = null;
    target.deleteIv = null;
  }
}
