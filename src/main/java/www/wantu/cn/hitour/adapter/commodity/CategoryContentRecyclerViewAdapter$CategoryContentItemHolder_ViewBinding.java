/*
 * Wires the product row holder's seven view fields to views found by id in its inflated row, and
 * releases them again. The constructor fills every field at once on the UI thread, and a later
 * unbind clears them; unbind may run only once per binding.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class CategoryContentRecyclerViewAdapter$CategoryContentItemHolder_ViewBinding implements Unbinder {
    private CategoryContentRecyclerViewAdapter.CategoryContentItemHolder target;

    /**
     * Each lookup throws an exception naming the field when the id is absent from the source view
     * or belongs to another view type, so a layout missing any of these ids fails at holder
     * creation.
     */
    @UiThread
    public CategoryContentRecyclerViewAdapter$CategoryContentItemHolder_ViewBinding(CategoryContentRecyclerViewAdapter.CategoryContentItemHolder target,
            View source) {
        this.target = target;

        target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
        target.leftHeadline = Utils.findRequiredViewAsType(source, R.id.left_headline, "field 'leftHeadline'", TextView.class);
        target.leftLabel = Utils.findRequiredViewAsType(source, R.id.left_label, "field 'leftLabel'", TextView.class);
        target.leftInfo = Utils.findRequiredViewAsType(source, R.id.left_info, "field 'leftInfo'", TextView.class);
        target.leftPrice = Utils.findRequiredViewAsType(source, R.id.left_price, "field 'leftPrice'", TextView.class);
        target.categoryItemLayout = Utils.findRequiredViewAsType(source, R.id.category_item_layout, "field 'categoryItemLayout'", LinearLayout.class);
        target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryContentRecyclerViewAdapter.CategoryContentItemHolder target = this.target;
        // The target is dropped before the fields are nulled, so a second call finds null here and
        // throws instead of clearing twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the holder object itself stays
        // reachable.
        target.leftImage = null;
        target.leftHeadline = null;
        target.leftLabel = null;
        target.leftInfo = null;
        target.leftPrice = null;
        target.categoryItemLayout = null;
        target.orgPriceTv = null;
    }
}
