/*
 * Binds a CouponInfoViewHolder's six view fields to the views with matching ids inside a given
 * item view, and clears them again on unbind. The constructor looks up each id under source and
 * casts the view to the field's type. unbind nulls the same fields and drops its holder reference,
 * so each binding object can be unbound only once.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NewUserGiftInfoRvAdapter$CouponInfoViewHolder_ViewBinding implements Unbinder {
    private NewUserGiftInfoRvAdapter.CouponInfoViewHolder target;

    @UiThread
    public NewUserGiftInfoRvAdapter$CouponInfoViewHolder_ViewBinding(NewUserGiftInfoRvAdapter.CouponInfoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another class; the
        // quoted field name goes into the message.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
        target.couponImgIv = Utils.findRequiredViewAsType(source, R.id.coupon_img_iv, "field 'couponImgIv'", ImageView.class);
        target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
        target.parentCl = Utils.findRequiredViewAsType(source, R.id.parent_cl, "field 'parentCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserGiftInfoRvAdapter.CouponInfoViewHolder target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backRl = null;
        target.titleTv = null;
        target.headerRl = null;
        target.couponImgIv = null;
        target.receiveTv = null;
        target.parentCl = null;
    }
}
