/*
 * Binds the category item holder's title text and its inner RecyclerView from the given root view,
 * and clears both in unbind(). unbind() may be called once; a second call throws.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictCategoryItemHolder_ViewBinding implements Unbinder {
  private DistrictRecyclerViewAdapter.DistrictCategoryItemHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictCategoryItemHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictCategoryItemHolder target, View view) {
    this.target = target;

    target.categoryTitle = Utils.findRequiredViewAsType(view, R.id.category_title, "field 'categoryTitle'", TextView.class);
    // The field name categoryContainRv pairs with the id category_contain, not a matching _rv id,
    // so renaming either side must keep this pairing.
    target.categoryContainRv = Utils.findRequiredViewAsType(view, R.id.category_contain, "field 'categoryContainRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictCategoryItemHolder target = this.target;
    // Guards against clearing twice; the target was already set to null by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitle = null;
    target.categoryContainRv = null;
  }
}
