/*
 * Finds a PassListCardHolder's card container and title, plus the toggle row with its label and
 * icon, by id, and nulls them on unbind. The adapter needs all five filled before it binds a
 * group, and unbind runs only once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassRecyclerViewAdapter$PassListCardHolder_ViewBinding implements Unbinder {
  private PassRecyclerViewAdapter.PassListCardHolder target;

  @UiThread
  public PassRecyclerViewAdapter$PassListCardHolder_ViewBinding(
      PassRecyclerViewAdapter.PassListCardHolder target, View source) {
    this.target = target;

    // The two LinearLayout lookups, like the others, throw with the field's name if the id is
    // missing or the view is some other class.
    target.cardListLl = Utils.findRequiredViewAsType(source, R.id.card_list_ll, "field 'cardListLl'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addMostLl = Utils.findRequiredViewAsType(source, R.id.add_most_ll, "field 'addMostLl'", LinearLayout.class);
    target.addMostTv = Utils.findRequiredViewAsType(source, R.id.add_most_tv, "field 'addMostTv'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassRecyclerViewAdapter.PassListCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeat call throw.
    this.target = null;

    target.cardListLl = null;
    target.title = null;
    target.addMostLl = null;
    target.addMostTv = null;
    target.addIcon = null;
  }
}
