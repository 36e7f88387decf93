/*
 * Connects PassFragment's annotated fields and click handlers to the views of its inflated layout,
 * and undoes that link when the fragment's view is destroyed. The constructor runs when
 * ButterKnife.bind is called in onCreateView. It looks up each id with the required-view helpers
 * and assigns the matching field. It also keeps the four clickable containers in its own fields so
 * unbind can detach their listeners. unbind nulls every view field on the fragment and works once
 * per binding.
 */
package www.wantu.cn.hitour.fragment.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats a null target as already unbound.
   */
  private PassFragment target;

  /**
   * The clickable containers are kept here because unbind has to remove the listeners set on them.
   */
  private View backIconRlView;
  private View shareIconRlView;
  private View headerBackIconRlView;
  private View headerShareIconRlView;

  @UiThread
  public PassFragment_ViewBinding(final PassFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception when the layout lacks the id or the view has another
    // type, and the message names the field.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.navigationRv = Utils.findRequiredViewAsType(source, R.id.navigation_rv, "field 'navigationRv'", RecyclerView.class);
    target.toolbarCl = Utils.findRequiredViewAsType(source, R.id.toolbar_cl, "field 'toolbarCl'", ConstraintLayout.class);
    target.backIconIv = Utils.findRequiredViewAsType(source, R.id.back_icon_iv, "field 'backIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_rl, "field 'backIconRl' and method 'onViewClicked'");
    target.backIconRl = Utils.castView(view, R.id.back_icon_rl, "field 'backIconRl'", RelativeLayout.class);
    backIconRlView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap on
    // back does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareIconIv = Utils.findRequiredViewAsType(source, R.id.share_icon_iv, "field 'shareIconIv'", ImageView.class);
    // This container serves a field and two click methods, so one listener below calls both
    // methods.
    view = Utils.findRequiredView(source, R.id.share_icon_rl, "field 'shareIconRl', method 'shareIconRl', and method 'onViewClicked'");
    target.shareIconRl = Utils.castView(view, R.id.share_icon_rl, "field 'shareIconRl'", RelativeLayout.class);
    shareIconRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Sharing runs first, then onViewClicked, whose switch has no case for this id and so adds
        // nothing.
        target.shareIconRl();
        target.onViewClicked(p0);
      }
    });
    target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "field 'headerBackIconRl' and method 'onViewClicked'");
    target.headerBackIconRl = Utils.castView(view, R.id.header_back_icon_rl, "field 'headerBackIconRl'", RelativeLayout.class);
    headerBackIconRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.headerShareIconIv = Utils.findRequiredViewAsType(source, R.id.header_share_icon_iv, "field 'headerShareIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_share_icon_rl, "field 'headerShareIconRl', method 'headerShareIconRl', and method 'onViewClicked'");
    target.headerShareIconRl = Utils.castView(view, R.id.header_share_icon_rl, "field 'headerShareIconRl'", RelativeLayout.class);
    headerShareIconRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same order as the other share container: share, then the back-only switch, which ignores
        // this id.
        target.headerShareIconRl();
        target.onViewClicked(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayout.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.headerDividingLineView = Utils.findRequiredView(source, R.id.header_dividing_line_view, "field 'headerDividingLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PassFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree.
    target.contentRv = null;
    target.navigationRv = null;
    target.toolbarCl = null;
    target.backIconIv = null;
    target.backIconRl = null;
    target.shareIconIv = null;
    target.shareIconRl = null;
    target.headerBackIconIv = null;
    target.headerBackIconRl = null;
    target.headerTitleTv = null;
    target.headerShareIconIv = null;
    target.headerShareIconRl = null;
    target.toolbarLayout = null;
    target.headerDividingLineView = null;

    // Listeners are removed so the old views no longer reference the fragment through their click
    // handlers.
    backIconRlView.setOnClickListener(null);
    backIconRlView = null;
    shareIconRlView.setOnClickListener(null);
    shareIconRlView = null;
    headerBackIconRlView.setOnClickListener(null);
    headerBackIconRlView = null;
    headerShareIconRlView.setOnClickListener(null);
    headerShareIconRlView = null;
  }
}
