/*
 * Fills five fields of the blocks holder from views found under the given root: a title, two
 * nested RecyclerViews, the blockMore label and its LinearLayout. unbind() clears the same five
 * fields once, after the constructor has stored the target.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DistrictRecyclerViewAdapter$DistrictBlocksHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). unbind() tests it to detect a
   * repeated call.
   */
  private DistrictRecyclerViewAdapter.DistrictBlocksHolder target;

  @UiThread
  public DistrictRecyclerViewAdapter$DistrictBlocksHolder_ViewBinding(
      DistrictRecyclerViewAdapter.DistrictBlocksHolder target, View view) {
    this.target = target;

    target.blockTitle = Utils.findRequiredViewAsType(view, R.id.block_title, "field 'blockTitle'", TextView.class);
    // blockTitleRv and blockContentRv are two separate lists looked up by distinct ids. Swapping
    // the ids would bind each field to the other list without any error, since both have the same
    // type.
    target.blockTitleRv = Utils.findRequiredViewAsType(view, R.id.block_title_rv, "field 'blockTitleRv'", RecyclerView.class);
    target.blockContentRv = Utils.findRequiredViewAsType(view, R.id.block_content_rv, "field 'blockContentRv'", RecyclerView.class);
    target.blockMore = Utils.findRequiredViewAsType(view, R.id.block_more, "field 'blockMore'", TextView.class);
    target.blockMoreLayout = Utils.findRequiredViewAsType(view, R.id.block_more_layout, "field 'blockMoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictRecyclerViewAdapter.DistrictBlocksHolder target = this.target;
    // Reading the target, checking it, then nulling the field before clearing the views means a
    // second unbind() always hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockTitle = null;
    target.blockTitleRv = null;
    target.blockContentRv = null;
    target.blockMore = null;
    target.blockMoreLayout = null;
  }
}
