/*
 * Connects FlightDetailRefundFragment's five bound fields and its hideSelectInfoTv click method to
 * views in the inflated layout, and releases them on unbind. The constructor looks up each view by
 * id and casts it to the field's type, failing with a descriptive message if a view is missing.
 * Only the hide area gets a click listener, and it is debounced. unbind nulls every field,
 * detaches that listener, and may be called once.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailRefundFragment_ViewBinding implements Unbinder {
    private FlightDetailRefundFragment target;

    /**
     * Holds the hide area view so unbind can remove its click listener after the fragment's field
     * is cleared.
     */
    private View view2131231441;

    @UiThread
    public FlightDetailRefundFragment_ViewBinding(final FlightDetailRefundFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist in the layout and to match the field's widget type,
        // or binding fails right away.
        target.flightDetailRefundChangeItemLl = Utils.findRequiredViewAsType(source, R.id.flight_detail_refund_change_item, "field 'flightDetailRefundChangeItemLl'", LinearLayout.class);
        target.ticketInfoLayoutLl = Utils.findRequiredViewAsType(source, R.id.ticket_info_layout, "field 'ticketInfoLayoutLl'", LinearLayout.class);
        target.childrenTicketPrice = Utils.findRequiredViewAsType(source, R.id.children_ticket_price, "field 'childrenTicketPrice'", TextView.class);
        target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
        // One view serves both as the hideSelectLayout field and as the click source for
        // hideSelectInfoTv.
        view = Utils.findRequiredView(source, R.id.hide_select_layout, "field 'hideSelectLayout' and method 'hideSelectInfoTv'");
        target.hideSelectLayout = Utils.castView(view, R.id.hide_select_layout, "field 'hideSelectLayout'", RelativeLayout.class);
        view2131231441 = view;
        // Rapid repeat taps are dropped by the debouncing listener, so the activity gets one hide
        // request per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideSelectInfoTv();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightDetailRefundFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightDetailRefundChangeItemLl = null;
        target.ticketInfoLayoutLl = null;
        target.childrenTicketPrice = null;
        target.refundLayout = null;
        target.hideSelectLayout = null;

        // Removing the listener ensures a tap after unbind cannot reach the fragment through this
        // view.
        view2131231441.setOnClickListener(null);
        view2131231441 = null;
    }
}
