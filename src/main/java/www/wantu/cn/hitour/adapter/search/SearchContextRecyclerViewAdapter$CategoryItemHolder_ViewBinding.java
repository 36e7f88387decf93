/*
 * Fills and clears the view fields of a CategoryItemHolder, the product row of the search list.
 * The constructor looks up each field's view by id in the given root and assigns it to the holder.
 * unbind then sets every one of those fields back to null and can succeed only once per binding
 * object, since the held target is cleared on the first call.
 */
package www.wantu.cn.hitour.adapter.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SearchContextRecyclerViewAdapter$CategoryItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until the first unbind, which is how a
   * repeated unbind is detected.
   */
  private SearchContextRecyclerViewAdapter.CategoryItemHolder target;

  @UiThread
  public SearchContextRecyclerViewAdapter$CategoryItemHolder_ViewBinding(SearchContextRecyclerViewAdapter.CategoryItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view is not of the given class, so a layout edit that drops an id breaks
    // holder creation.
    target.categoryRoundIv = Utils.findRequiredViewAsType(source, R.id.category_round_iv, "field 'categoryRoundIv'", ImageView.class);
    target.categoryTitleTv = Utils.findRequiredViewAsType(source, R.id.category_title_tv, "field 'categoryTitleTv'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.categoryBriefTv = Utils.findRequiredViewAsType(source, R.id.category_brief_tv, "field 'categoryBriefTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
    target.categoryTagTv = Utils.findRequiredViewAsType(source, R.id.category_tag_tv, "field 'categoryTagTv'", TextView.class);
    // The pass header views are bound alongside the normal title views because the adapter shows
    // one group and hides the other on each bind.
    target.passTitleLl = Utils.findRequiredViewAsType(source, R.id.pass_title_ll, "field 'passTitleLl'", LinearLayout.class);
    target.passCategoryTagTv = Utils.findRequiredViewAsType(source, R.id.pass_category_tag_tv, "field 'passCategoryTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContextRecyclerViewAdapter.CategoryItemHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, since target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRoundIv = null;
    target.categoryTitleTv = null;
    target.titleLl = null;
    target.categoryBriefTv = null;
    target.priceTv = null;
    target.orgPriceTv = null;
    target.categoryTagTv = null;
    target.passTitleLl = null;
    target.passCategoryTagTv = null;
  }
}
