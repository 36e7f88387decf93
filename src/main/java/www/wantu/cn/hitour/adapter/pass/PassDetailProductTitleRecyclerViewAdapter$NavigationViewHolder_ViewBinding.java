/*
 * Attaches the container, label and underline of one tag tab to its holder. The constructor looks
 * each view up by id under the tab's root view, and unbind releases the three references once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassDetailProductTitleRecyclerViewAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private PassDetailProductTitleRecyclerViewAdapter.NavigationViewHolder target;

  @UiThread
  public PassDetailProductTitleRecyclerViewAdapter$NavigationViewHolder_ViewBinding(PassDetailProductTitleRecyclerViewAdapter.NavigationViewHolder target,
      View source) {
    this.target = target;

    // The container must be a LinearLayout and the label a TextView, or the lookup throws naming
    // the field. The underline may be any View.
    target.navigationLl = Utils.findRequiredViewAsType(source, R.id.navigation_ll, "field 'navigationLl'", LinearLayout.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDetailProductTitleRecyclerViewAdapter.NavigationViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationLl = null;
    target.textTv = null;
    target.line = null;
  }
}
