/*
 * Binds HomeDestinationFragment's @BindView fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package www.wantu.cn.hitour.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HomeDestinationFragment_ViewBinding implements Unbinder {
  private HomeDestinationFragment target;

  @UiThread
  public HomeDestinationFragment_ViewBinding(HomeDestinationFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; a missing or wrongly typed view throws,
    // naming the field in the message.
    target.destinationSearchEt = Utils.findRequiredViewAsType(source, R.id.destination_search_et, "field 'destinationSearchEt'", EditText.class);
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
    target.navAreaRv = Utils.findRequiredViewAsType(source, R.id.nav_area_rv, "field 'navAreaRv'", RecyclerView.class);
    target.navDestinationRv = Utils.findRequiredViewAsType(source, R.id.nav_destination_rv, "field 'navDestinationRv'", RecyclerView.class);
    target.navLl = Utils.findRequiredViewAsType(source, R.id.nav_ll, "field 'navLl'", LinearLayout.class);
    target.deleteSearchTextIv = Utils.findRequiredViewAsType(source, R.id.delete_search_text_iv, "field 'deleteSearchTextIv'", ImageView.class);
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDestinationFragment target = this.target;
    // Unbinding works only once: it drops the target reference first, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.destinationSearchEt = null;
    target.searchResultRv = null;
    target.navAreaRv = null;
    target.navDestinationRv = null;
    target.navLl = null;
    target.deleteSearchTextIv = null;
    target.parentLl = null;
  }
}
