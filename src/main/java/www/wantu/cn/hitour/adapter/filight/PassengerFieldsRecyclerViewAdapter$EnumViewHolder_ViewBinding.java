/*
 * Attaches the text box, input layout and selector icon of an EnumViewHolder row to the holder's
 * fields by resource id, and detaches them in unbind. The holder only restyles these views itself;
 * the adapter wires their click handling later, during binding.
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

public class PassengerFieldsRecyclerViewAdapter$EnumViewHolder_ViewBinding implements Unbinder {
  private PassengerFieldsRecyclerViewAdapter.EnumViewHolder target;

  @UiThread
  public PassengerFieldsRecyclerViewAdapter$EnumViewHolder_ViewBinding(
      PassengerFieldsRecyclerViewAdapter.EnumViewHolder target, View source) {
    this.target = target;

    // These lookups are required: the row layout has to provide each id with the matching view
    // class, or construction fails with an exception.
    target.fieldsTextEt = Utils.findRequiredViewAsType(source, R.id.fields_text_et, "field 'fieldsTextEt'", EditText.class);
    target.textFieldsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_fields_text_input_layout, "field 'textFieldsTextInputLayout'", TextInputLayout.class);
    target.showSelectorIv = Utils.findRequiredViewAsType(source, R.id.show_selector_iv, "field 'showSelectorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerFieldsRecyclerViewAdapter.EnumViewHolder target = this.target;
    // A cleared target means unbind already ran, so calling it again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldsTextEt = null;
    target.textFieldsTextInputLayout = null;
    target.showSelectorIv = null;
  }
}
