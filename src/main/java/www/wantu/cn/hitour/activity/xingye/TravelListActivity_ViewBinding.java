/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. Each
 * lookup throws if its id is missing or the view has another type, and names the field in the
 * message.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class TravelListActivity_ViewBinding implements Unbinder {
  private TravelListActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public TravelListActivity_ViewBinding(TravelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelListActivity_ViewBinding(TravelListActivity target, View source) {
    // Kept so unbind can clear the same fields later.
    this.target = target;

    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.titleFl = Utils.findRequiredViewAsType(source, R.id.title_fl, "field 'titleFl'", FrameLayout.class);
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
    target.topFl = Utils.findRequiredViewAsType(source, R.id.top_fl, "field 'topFl'", FrameLayout.class);
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
    target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops referring to its views once unbound.
    target.listRv = null;
    target.backIv = null;
    target.titleTv = null;
    target.shareIv = null;
    target.titleFl = null;
    target.tabRv = null;
    target.topFl = null;
    target.loadingFragmentContainer = null;
    target.fragmentBackgroundFl = null;
  }
}
