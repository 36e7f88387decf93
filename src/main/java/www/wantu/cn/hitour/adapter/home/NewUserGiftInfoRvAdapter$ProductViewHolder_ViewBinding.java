/*
 * Fills a ProductViewHolder's eight view fields from the ids in its item view and releases them on
 * unbind. When the constructor returns, every field holds the view found under source, cast to the
 * field's type. unbind clears the same fields and its holder reference, and a repeat call throws
 * instead of clearing twice.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NewUserGiftInfoRvAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    private NewUserGiftInfoRvAdapter.ProductViewHolder target;

    @UiThread
    public NewUserGiftInfoRvAdapter$ProductViewHolder_ViewBinding(NewUserGiftInfoRvAdapter.ProductViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes the lookup throw with the quoted
        // field name in the message.
        target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
        target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.org_price_tv, "field 'orgPriceTv'", TextView.class);
        // dividingLine is fetched as a plain View with no cast, because the field itself is
        // declared as View.
        target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserGiftInfoRvAdapter.ProductViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any later unbind fail the null check
        // above.
        this.target = null;

        target.parentLl = null;
        target.productIv = null;
        target.typeNameTv = null;
        target.tagNameTv = null;
        target.productNameTv = null;
        target.priceTv = null;
        target.orgPriceTv = null;
        target.dividingLine = null;
    }
}
