/*
 * Finds the eight views of a product card inside a given row view and assigns them to a
 * ProductViewHolder; unbind nulls those same fields. Each field maps to one layout id, for example
 * dateRv to date_tv and markView to scene_mark_view. A missing or wrongly typed view stops binding
 * with an exception. The holder reference is kept only until the first unbind, and any later call
 * throws.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.PileLayout;
import www.wantu.cn.hitour.library.view.MarkView;

public class HoshinoDetailHeaderProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    private HoshinoDetailHeaderProductAdapter.ProductViewHolder target;

    @UiThread
    public HoshinoDetailHeaderProductAdapter$ProductViewHolder_ViewBinding(HoshinoDetailHeaderProductAdapter.ProductViewHolder target, View source) {
        this.target = target;

        // dateRv is filled from the date_tv id; the adapter writes the bookable month range into
        // it.
        target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateRv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // itemCl is bound as a RelativeLayout, but the adapter reads its LayoutParams as
        // LinearLayout params when it sets the card width.
        target.itemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'itemCl'", RelativeLayout.class);
        target.priceModifyTv = Utils.findRequiredViewAsType(source, R.id.price_modify_tv, "field 'priceModifyTv'", TextView.class);
        target.markView = Utils.findRequiredViewAsType(source, R.id.scene_mark_view, "field 'markView'", MarkView.class);
        target.pile_layout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pile_layout'", PileLayout.class);
        target.userCountTv = Utils.findRequiredViewAsType(source, R.id.user_count_tv, "field 'userCountTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HoshinoDetailHeaderProductAdapter.ProductViewHolder target = this.target;
        // Guards against a double unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every one of the holder's references to the row's views, while the holder object
        // itself may still be in use.
        target.dateRv = null;
        target.infoTv = null;
        target.priceTv = null;
        target.itemCl = null;
        target.priceModifyTv = null;
        target.markView = null;
        target.pile_layout = null;
        target.userCountTv = null;
    }
}
