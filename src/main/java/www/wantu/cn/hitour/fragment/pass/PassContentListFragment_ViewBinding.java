/*
 * Connects PassContentListFragment's annotated fields to views looked up in the inflated layout
 * and sends clicks on the back header, back button and next-step bar to its onViewClicked. The
 * constructor finds each required view and attaches a DebouncingOnClickListener to the three
 * clickable ones. It keeps those views in fields so that unbind can remove the listeners later.
 * unbind nulls the fragment's view fields and listeners and may run only once.
 */
package www.wantu.cn.hitour.fragment.pass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class PassContentListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PassContentListFragment target;

  /**
   * The clickable views are kept here so their listeners can still be removed in unbind after the
   * fragment's fields have been nulled.
   */
  private View view2131230853;

  private View view2131231646;

  private View view2131230851;

  @UiThread
  public PassContentListFragment_ViewBinding(final PassContentListFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_head_rl, "field 'backHeadRl' and method 'onViewClicked'");
    target.backHeadRl = Utils.castView(view, R.id.back_head_rl, "field 'backHeadRl'", RelativeLayout.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // The fragment's initEvent later sets its own click listener on this same view, which replaces
    // the one attached here.
    view = Utils.findRequiredView(source, R.id.next_step_fl, "field 'nextStepFl' and method 'onViewClicked'");
    target.nextStepFl = Utils.castView(view, R.id.next_step_fl, "field 'nextStepFl'", FrameLayout.class);
    view2131231646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_fl, "field 'backFl' and method 'onViewClicked'");
    target.backFl = Utils.castView(view, R.id.back_fl, "field 'backFl'", FrameLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nextStepTv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassContentListFragment target = this.target;
    // Guards against a repeated unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backHeadRl = null;
    target.contentRv = null;
    target.nextStepFl = null;
    target.backFl = null;
    target.nextStepTv = null;

    // Listeners are removed through the saved views, because the fragment fields that pointed to
    // them were nulled above.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231646.setOnClickListener(null);
    view2131231646 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
