/*
 * Connects MarkListActivity's fields to views in a root view by id, and sends clicks on the back
 * button and the three tabs to onViewClicked. Each click goes through a DebouncingOnClickListener.
 * The four clickable views are kept in fields so that unbind can detach their listeners. unbind
 * nulls every bound field on the activity and throws if it is called a second time.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class MarkListActivity_ViewBinding implements Unbinder {
  private MarkListActivity target;

  /**
   * The views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View backIvClickView;
  private View tabAllClickView;
  private View tabProductClickView;
  private View tabExperienceClickView;

  @UiThread
  public MarkListActivity_ViewBinding(MarkListActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // first, as MarkListActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkListActivity_ViewBinding(final MarkListActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type; the quoted field name is used in
    // the error message.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    // Looked up once as a plain View so it can be cast for the field and also kept for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap on a control calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleFl = Utils.findRequiredViewAsType(source, R.id.title_fl, "field 'titleFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'tabAllTv' and method 'onViewClicked'");
    target.tabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'tabAllTv'", TextView.class);
    tabAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorAllView = Utils.findRequiredView(source, R.id.indicator_all_view, "field 'indicatorAllView'");
    view = Utils.findRequiredView(source, R.id.tab_product_tv, "field 'tabProductTv' and method 'onViewClicked'");
    target.tabProductTv = Utils.castView(view, R.id.tab_product_tv, "field 'tabProductTv'", TextView.class);
    tabProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorProductView = Utils.findRequiredView(source, R.id.indicator_product_view, "field 'indicatorProductView'");
    view = Utils.findRequiredView(source, R.id.tab_experience_tv, "field 'tabExperienceTv' and method 'onViewClicked'");
    target.tabExperienceTv = Utils.castView(view, R.id.tab_experience_tv, "field 'tabExperienceTv'", TextView.class);
    tabExperienceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorExperienceView = Utils.findRequiredView(source, R.id.indicator_experience_view, "field 'indicatorExperienceView'");
    target.tabCl = Utils.findRequiredViewAsType(source, R.id.tab_cl, "field 'tabCl'", ConstraintLayout.class);
    target.topFl = Utils.findRequiredViewAsType(source, R.id.top_fl, "field 'topFl'", FrameLayout.class);
    target.loadingFragmentContainer = Utils.findRequiredViewAsType(source, R.id.loading_fragment_container, "field 'loadingFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkListActivity target = this.target;
    // A second unbind throws rather than silently running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the guard above.
    this.target = null;

    target.listRv = null;
    target.backIv = null;
    target.titleTv = null;
    target.titleFl = null;
    target.tabAllTv = null;
    target.indicatorAllView = null;
    target.tabProductTv = null;
    target.indicatorProductView = null;
    target.tabExperienceTv = null;
    target.indicatorExperienceView = null;
    target.tabCl = null;
    target.topFl = null;
    target.loadingFragmentContainer = null;

    // Removing listeners ends the reference each anonymous listener holds to the activity, so the
    // views no longer keep it alive.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    tabAllClickView.setOnClickListener(null);
    tabAllClickView = null;
    tabProductClickView.setOnClickListener(null);
    tabProductClickView = null;
    tabExperienceClickView.setOnClickListener(null);
    tabExperienceClickView = null;
  }
}
