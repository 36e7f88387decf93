/*
 * Attaches the entry-row holder to its label and five tappable frame views, found by id inside the
 * inflated row, and detaches them on unbind. The holder sets its click listeners right after this
 * constructor returns. Every frame must be found here, or the holder's constructor throws before
 * reaching those listeners.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class DiscoveryRvAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private DiscoveryRvAdapter.CategoryViewHolder target;

  @UiThread
  public DiscoveryRvAdapter$CategoryViewHolder_ViewBinding(
      DiscoveryRvAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // Each frame is looked up as a FrameLayout; changing a layout element's class means changing
    // the class named here and in the holder.
    target.categoryLabelTv = Utils.findRequiredViewAsType(source, R.id.category_label_tv, "field 'categoryLabelTv'", TextView.class);
    target.flightFl = Utils.findRequiredViewAsType(source, R.id.flight_fl, "field 'flightFl'", FrameLayout.class);
    target.destinationEntertainmentFl = Utils.findRequiredViewAsType(source, R.id.destination_entertainment_fl, "field 'destinationEntertainmentFl'", FrameLayout.class);
    target.tourAroundFl = Utils.findRequiredViewAsType(source, R.id.tour_around_fl, "field 'tourAroundFl'", FrameLayout.class);
    target.blankFl = Utils.findRequiredViewAsType(source, R.id.blank_fl, "field 'blankFl'", FrameLayout.class);
    target.xingyeFl = Utils.findRequiredViewAsType(source, R.id.xingye_fl, "field 'xingyeFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryRvAdapter.CategoryViewHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryLabelTv = null;
    target.flightFl = null;
    target.destinationEntertainmentFl = null;
    target.tourAroundFl = null;
    target.blankFl = null;
    target.xingyeFl = null;
  }
}
