/*
 * Finds each view field of SceneActivity by its layout id, casts it and assigns it to the
 * activity, then sets those fields back to null on unbind.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class SceneActivity_ViewBinding implements Unbinder {
  private SceneActivity target;

  @UiThread
  public SceneActivity_ViewBinding(SceneActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneActivity_ViewBinding(SceneActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.mapIv = Utils.findRequiredViewAsType(source, R.id.map_iv, "field 'mapIv'", ImageView.class);
    target.locateIv = Utils.findRequiredViewAsType(source, R.id.locate_iv, "field 'locateIv'", ImageView.class);
    target.locateLabelTv = Utils.findRequiredViewAsType(source, R.id.locate_label_tv, "field 'locateLabelTv'", TextView.class);
    target.locateLl = Utils.findRequiredViewAsType(source, R.id.locate_ll, "field 'locateLl'", LinearLayout.class);
    target.sceneRv = Utils.findRequiredViewAsType(source, R.id.scene_rv, "field 'sceneRv'", RecyclerView.class);
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
    // clickLocateView is declared as a plain View, so it needs no cast.
    target.clickLocateView = Utils.findRequiredView(source, R.id.click_locate_view, "field 'clickLocateView'");
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbind.
    target.mapIv = null;
    target.locateIv = null;
    target.locateLabelTv = null;
    target.locateLl = null;
    target.sceneRv = null;
    target.loadingFragmentContainer = null;
    target.clickLocateView = null;
    target.fragmentBackgroundFl = null;
  }
}
