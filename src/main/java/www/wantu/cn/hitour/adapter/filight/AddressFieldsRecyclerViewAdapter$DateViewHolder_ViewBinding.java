/*
 * Fills the DateViewHolder's text field, hint layout and selector icon with views found by
 * resource id in the row view, and unbind nulls those fields again so the holder stops referencing
 * them. Each lookup requires its id to be present with the stated type, so the row layout must
 * contain all three views.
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

public class AddressFieldsRecyclerViewAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private AddressFieldsRecyclerViewAdapter.DateViewHolder target;

  @UiThread
  public AddressFieldsRecyclerViewAdapter$DateViewHolder_ViewBinding(
      AddressFieldsRecyclerViewAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.fieldsTextEt = Utils.findRequiredViewAsType(source, R.id.fields_text_et, "field 'fieldsTextEt'", EditText.class);
    target.textFieldsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_fields_text_input_layout, "field 'textFieldsTextInputLayout'", TextInputLayout.class);
    target.showSelectorIv = Utils.findRequiredViewAsType(source, R.id.show_selector_iv, "field 'showSelectorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFieldsRecyclerViewAdapter.DateViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a repeat call throws here rather
    // than touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldsTextEt = null;
    target.textFieldsTextInputLayout = null;
    target.showSelectorIv = null;
  }
}
