/*
 * Binds the AddressActivity header views and its address field list to the activity's fields, and
 * clears them again on unbind. The constructor finds each id under a source view and casts the
 * view to the field's type. unbind nulls the same fields and can run only once.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class AddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddressActivity target;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Uses the decor view as the root, so setContentView must be called first, as
        // AddressActivity.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type stops binding with the quoted
        // field name in the message.
        target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
        target.headerBackIconRl = Utils.findRequiredViewAsType(source, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
        target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
        target.headerRightItemImage = Utils.findRequiredViewAsType(source, R.id.header_right_item_image, "field 'headerRightItemImage'", ImageView.class);
        target.headerRightItemText = Utils.findRequiredViewAsType(source, R.id.header_right_item_text, "field 'headerRightItemText'", TextView.class);
        target.headerRightItem = Utils.findRequiredViewAsType(source, R.id.header_right_item, "field 'headerRightItem'", LinearLayout.class);
        // Bound as a plain View, so no cast is made for the dividing line.
        target.headerDividingLineView = Utils.findRequiredView(source, R.id.header_dividing_line_view, "field 'headerDividingLineView'");
        target.addressFieldsRl = Utils.findRequiredViewAsType(source, R.id.address_fields_rl, "field 'addressFieldsRl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // No click listeners are set in this class, so unbinding only has fields to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBackIconIv = null;
        target.headerBackIconRl = null;
        target.headerTitleTv = null;
        target.headerRightItemImage = null;
        target.headerRightItemText = null;
        target.headerRightItem = null;
        target.headerDividingLineView = null;
        target.addressFieldsRl = null;
    }
}
