/*
 * Fills the description holder's single text field with the desc_tv view found in the row layout,
 * and clears that reference again on unbind; ButterKnife.bind in the holder's constructor reaches
 * this class by its name.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class XingYeGroupRVAdapter$DescViewHolder_ViewBinding implements Unbinder {
  private XingYeGroupRVAdapter.DescViewHolder target;

  @UiThread
  public XingYeGroupRVAdapter$DescViewHolder_ViewBinding(XingYeGroupRVAdapter.DescViewHolder target,
      View source) {
    this.target = target;

    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingYeGroupRVAdapter.DescViewHolder target = this.target;
    // Nulling target before clearing the field makes a second unbind throw here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTv = null;
  }
}
