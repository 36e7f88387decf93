/*
 * The constructor fills the three-product gift row holder's title and brief TextViews and its
 * title ImageView from the item view by id. unbind nulls the three fields and rejects a second
 * call.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailGiftProductThreeViewHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailGiftProductThreeViewHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailGiftProductThreeViewHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailGiftProductThreeViewHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailGiftProductThreeViewHolder target, View source) {
        this.target = target;

        // The ids match the one- and two-product holders, so all three row layouts must use
        // title_tv, brief_tv and image_title with these view types.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
        target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailGiftProductThreeViewHolder target = this.target;
        // A repeat unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.briefTv = null;
        target.imageTitle = null;
    }
}
