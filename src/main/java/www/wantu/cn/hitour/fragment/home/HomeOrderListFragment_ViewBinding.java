/*
 * Connects HomeOrderListFragment's annotated fields and its onViewClicked handler to the inflated
 * layout, as ButterKnife.bind does when given the fragment and its root view. The constructor
 * looks up each view by id, writes it into the fragment's field, and gives each of the five tab
 * labels a listener that forwards to onViewClicked. unbind reverses this: it nulls the fragment's
 * view fields and detaches the listeners through the View references kept for that purpose. It may
 * run only once per binding, since it clears target and a second call throws.
 */
package www.wantu.cn.hitour.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class HomeOrderListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private HomeOrderListFragment target;

  /**
   * Each numbered field holds one clickable tab label so unbind can remove its listener later.
   */
  private View view2131230798;

  private View view2131232092;

  private View view2131232161;

  private View view2131231794;

  private View view2131231841;

  @UiThread
  public HomeOrderListFragment_ViewBinding(final HomeOrderListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has the wrong type, ButterKnife throws
    // and names the field given in the description string.
    target.orderListRv = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'orderListRv'", RecyclerView.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.noOrderTv = Utils.findRequiredViewAsType(source, R.id.no_order_tv, "field 'noOrderTv'", TextView.class);
    // The lookup and the cast are split so the same View can be stored and given a click listener
    // as well as assigned to the field.
    view = Utils.findRequiredView(source, R.id.all_order_tv, "field 'allOrderTv' and method 'onViewClicked'");
    target.allOrderTv = Utils.castView(view, R.id.all_order_tv, "field 'allOrderTv'", TextView.class);
    view2131230798 = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled, so one tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The raw view is passed on so onViewClicked can switch on its id; all five listeners
        // share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_be_use_order_tv, "field 'toBeUseOrderTv' and method 'onViewClicked'");
    target.toBeUseOrderTv = Utils.castView(view, R.id.to_be_use_order_tv, "field 'toBeUseOrderTv'", TextView.class);
    view2131232092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unpaid_order_tv, "field 'unpaidOrderTv' and method 'onViewClicked'");
    target.unpaidOrderTv = Utils.castView(view, R.id.unpaid_order_tv, "field 'unpaidOrderTv'", TextView.class);
    view2131232161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.process_order_tv, "field 'processOrderTv' and method 'onViewClicked'");
    target.processOrderTv = Utils.castView(view, R.id.process_order_tv, "field 'processOrderTv'", TextView.class);
    view2131231794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_order_tv, "field 'refundOrderTv' and method 'onViewClicked'");
    target.refundOrderTv = Utils.castView(view, R.id.refund_order_tv, "field 'refundOrderTv'", TextView.class);
    view2131231841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    HomeOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later unbind call fails the check
    // above.
    this.target = null;

    // Nulls every bound field so the fragment no longer refers to views from the destroyed layout.
    target.orderListRv = null;
    target.tabLl = null;
    target.noOrderTv = null;
    target.allOrderTv = null;
    target.toBeUseOrderTv = null;
    target.unpaidOrderTv = null;
    target.processOrderTv = null;
    target.refundOrderTv = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures the fragment.
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131232092.setOnClickListener(null);
    view2131232092 = null;
    view2131232161.setOnClickListener(null);
    view2131232161 = null;
    view2131231794.setOnClickListener(null);
    view2131231794 = null;
    view2131231841.setOnClickListener(null);
    view2131231841 = null;
  }
}
