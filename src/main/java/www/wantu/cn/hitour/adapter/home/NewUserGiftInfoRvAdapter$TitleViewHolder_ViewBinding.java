/*
 * Connects a TitleViewHolder's divider, title and description fields to their views in the item
 * layout and detaches them on unbind; each binding object can be unbound only once.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class NewUserGiftInfoRvAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private NewUserGiftInfoRvAdapter.TitleViewHolder target;

    @UiThread
    public NewUserGiftInfoRvAdapter$TitleViewHolder_ViewBinding(NewUserGiftInfoRvAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is not found under
        // source.
        target.dividingLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'dividingLine'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserGiftInfoRvAdapter.TitleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a second unbind hit the exception above.
        this.target = null;

        target.dividingLine = null;
        target.titleTv = null;
        target.descTv = null;
    }
}
