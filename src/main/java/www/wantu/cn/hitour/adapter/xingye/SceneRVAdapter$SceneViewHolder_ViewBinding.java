/*
 * Binds the twelve view fields of a SceneRVAdapter.SceneViewHolder, including the custom MarkView,
 * to views found by id in the inflated scene row, and sets them to null on unbind. The lookups run
 * in the constructor and throw if a view is missing or has another type, so the layout must
 * contain every listed id. unbind works only once: it drops the holder reference first, and a
 * second call throws IllegalStateException.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.MarkView;

public class SceneRVAdapter$SceneViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the null check in unbind depends on this.
   */
  private SceneRVAdapter.SceneViewHolder target;

  @UiThread
  public SceneRVAdapter$SceneViewHolder_ViewBinding(SceneRVAdapter.SceneViewHolder target,
      View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.titleFl = Utils.findRequiredViewAsType(source, R.id.title_fl, "field 'titleFl'", FrameLayout.class);
    target.sceneImgIv = Utils.findRequiredViewAsType(source, R.id.scene_img_iv, "field 'sceneImgIv'", ImageView.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.mark_tv, "field 'markTv'", TextView.class);
    // Looked up as MarkView, so the layout element with this id must be that class or a subclass
    // of it.
    target.markView = Utils.findRequiredViewAsType(source, R.id.mark_view, "field 'markView'", MarkView.class);
    target.markLl = Utils.findRequiredViewAsType(source, R.id.mark_ll, "field 'markLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wantToGoNumberTv = Utils.findRequiredViewAsType(source, R.id.want_to_go_number_tv, "field 'wantToGoNumberTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.sceneLl = Utils.findRequiredViewAsType(source, R.id.scene_ll, "field 'sceneLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneRVAdapter.SceneViewHolder target = this.target;
    // Throws when unbind is called again after the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's mark click handler reads markView and markTv at click time, so after this it
    // would pass null for both.
    target.backIv = null;
    target.shareIv = null;
    target.titleFl = null;
    target.sceneImgIv = null;
    target.markTv = null;
    target.markView = null;
    target.markLl = null;
    target.nameTv = null;
    target.wantToGoNumberTv = null;
    target.descTv = null;
    target.tipsTv = null;
    target.sceneLl = null;
  }
}
