/*
 * Connects the four tag text views and their surrounding layout in a product tag row to a
 * TagViewHolder by resource id. unbind clears all five fields plus the target; after one unbind
 * the target is null, so a second call throws.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HoshinoDetailTagsAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private HoshinoDetailTagsAdapter.TagViewHolder target;

  @UiThread
  public HoshinoDetailTagsAdapter$TagViewHolder_ViewBinding(HoshinoDetailTagsAdapter.TagViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing, and the quoted field name appears
    // in the message.
    target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.tag_1_tv, "field 'tag1Tv'", TextView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag_2_tv, "field 'tag2Tv'", TextView.class);
    target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.tag_3_tv, "field 'tag3Tv'", TextView.class);
    target.tag4Tv = Utils.findRequiredViewAsType(source, R.id.tag_4_tv, "field 'tag4Tv'", TextView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.tags_ll, "field 'tagsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoshinoDetailTagsAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag1Tv = null;
    target.tag2Tv = null;
    target.tag3Tv = null;
    target.tag4Tv = null;
    target.tagsLl = null;
  }
}
