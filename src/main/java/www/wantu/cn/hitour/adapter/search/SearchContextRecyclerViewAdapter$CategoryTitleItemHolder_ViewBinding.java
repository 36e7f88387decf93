/*
 * Assigns the single title TextView of a CategoryTitleItemHolder from its row view by id and sets
 * it back to null on unbind, which may run only once.
 */
package www.wantu.cn.hitour.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SearchContextRecyclerViewAdapter$CategoryTitleItemHolder_ViewBinding implements Unbinder {
  private SearchContextRecyclerViewAdapter.CategoryTitleItemHolder target;

  @UiThread
  public SearchContextRecyclerViewAdapter$CategoryTitleItemHolder_ViewBinding(SearchContextRecyclerViewAdapter.CategoryTitleItemHolder target,
      View source) {
    this.target = target;

    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContextRecyclerViewAdapter.CategoryTitleItemHolder target = this.target;
    // Calling unbind again after it has cleared the target throws rather than returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitle = null;
  }
}
