/*
 * Ties a TextViewHolder to its editable text box, floating-label layout and delete icon, and
 * severs those ties in unbind. Unlike the selector rows, the third view here is the delete icon,
 * whose visibility the holder's text watcher toggles.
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

public class PassengerFieldsRecyclerViewAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private PassengerFieldsRecyclerViewAdapter.TextViewHolder target;

  @UiThread
  public PassengerFieldsRecyclerViewAdapter$TextViewHolder_ViewBinding(
      PassengerFieldsRecyclerViewAdapter.TextViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view class differs.
    target.fieldsTextEt = Utils.findRequiredViewAsType(source, R.id.fields_text_et, "field 'fieldsTextEt'", EditText.class);
    target.textFieldsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_fields_text_input_layout, "field 'textFieldsTextInputLayout'", TextInputLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerFieldsRecyclerViewAdapter.TextViewHolder target = this.target;
    // Target doubles as the bound flag: null means the holder is already unbound, and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldsTextEt = null;
    target.textFieldsTextInputLayout = null;
    target.deleteIv = null;
  }
}
