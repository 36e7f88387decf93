/*
 * Attaches the text and underline views of one navigation row to its holder, and detaches them
 * again. The constructor looks each view up by id under the row's root view and stores it in the
 * holder. unbind drops those references once, and any later call throws.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassDetailNavigationRecyclerViewAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private PassDetailNavigationRecyclerViewAdapter.NavigationViewHolder target;

  @UiThread
  public PassDetailNavigationRecyclerViewAdapter$NavigationViewHolder_ViewBinding(PassDetailNavigationRecyclerViewAdapter.NavigationViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the row layout lacks this id or the view is
    // not a TextView.
    target.navigationText = Utils.findRequiredViewAsType(source, R.id.navigation_text, "field 'navigationText'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassDetailNavigationRecyclerViewAdapter.NavigationViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationText = null;
    target.lineView = null;
  }
}
