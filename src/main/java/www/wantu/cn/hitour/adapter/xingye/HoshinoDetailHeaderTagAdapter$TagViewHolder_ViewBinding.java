/*
 * Finds the tag container LinearLayout in a tag card view and assigns it to a TagViewHolder, then
 * clears it on unbind. Binding throws if tag_ll is missing or is not a LinearLayout, and unbind
 * throws on its second call because the first call nulls the stored holder.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailHeaderTagAdapter$TagViewHolder_ViewBinding implements Unbinder {
    private HoshinoDetailHeaderTagAdapter.TagViewHolder target;

    @UiThread
    public HoshinoDetailHeaderTagAdapter$TagViewHolder_ViewBinding(HoshinoDetailHeaderTagAdapter.TagViewHolder target, View source) {
        this.target = target;

        target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HoshinoDetailHeaderTagAdapter.TagViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagLl = null;
    }
}
