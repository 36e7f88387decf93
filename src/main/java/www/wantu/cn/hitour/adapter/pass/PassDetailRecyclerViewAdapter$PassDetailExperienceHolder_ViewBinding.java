/*
 * Connects the seven view fields of the experience row holder to the row's views by id: the title,
 * avatar image, name, brief, content, and a "more" text with its layout. The constructor fills
 * them in one pass from the item view. unbind nulls the same seven fields and throws
 * IllegalStateException on a repeat call, so each binding must be unbound exactly once.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Binds the annotated views of PassDetailExperienceHolder by id.
 * unbind() undoes it and may run only once.
 */
public class PassDetailRecyclerViewAdapter$PassDetailExperienceHolder_ViewBinding implements Unbinder {
    private PassDetailRecyclerViewAdapter.PassDetailExperienceHolder target;

    @UiThread
    public PassDetailRecyclerViewAdapter$PassDetailExperienceHolder_ViewBinding(PassDetailRecyclerViewAdapter.PassDetailExperienceHolder target, View source) {
        this.target = target;

        // Every lookup is required; a missing id or a view of another type throws, naming the
        // field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // head_portrait_rv is typed as ImageView here, so the layout must hold an ImageView at
        // that id.
        target.headPortraitRv = Utils.findRequiredViewAsType(source, R.id.head_portrait_rv, "field 'headPortraitRv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.briefTv = Utils.findRequiredViewAsType(source, R.id.brief_tv, "field 'briefTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.blockMore = Utils.findRequiredViewAsType(source, R.id.block_more, "field 'blockMore'", TextView.class);
        target.blockMoreLayout = Utils.findRequiredViewAsType(source, R.id.block_more_layout, "field 'blockMoreLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailRecyclerViewAdapter.PassDetailExperienceHolder target = this.target;
        // A null target means unbind already ran, and the call stops before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.headPortraitRv = null;
        target.nameTv = null;
        target.briefTv = null;
        target.contentTv = null;
        target.blockMore = null;
        target.blockMoreLayout = null;
    }
}
