/*
 * Connects FlightDetailMorePositionFragment's bound fields and its hide_select_info_tv click
 * method to views in the inflated layout, and undoes that on unbind. The constructor looks up each
 * view by id and casts it to the declared type, and it wires the hide area's click through a
 * debouncing listener. unbind nulls the fields and detaches the listener, and it may run only
 * once.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightDetailMorePositionFragment_ViewBinding implements Unbinder {
    private FlightDetailMorePositionFragment target;

    /**
     * Keeps the hide area view so unbind can still remove its click listener after the target's
     * field has been nulled.
     */
    private View view2131231441;

    @UiThread
    public FlightDetailMorePositionFragment_ViewBinding(final FlightDetailMorePositionFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the given field and method description if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.hide_select_layout, "field 'hideSelectLayout' and method 'hide_select_info_tv'");
        target.hideSelectLayout = Utils.castView(view, R.id.hide_select_layout, "field 'hideSelectLayout'", RelativeLayout.class);
        view2131231441 = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps triggers a single
        // hide.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide_select_info_tv();
            }
        });
        target.morePositionTitle = Utils.findRequiredViewAsType(source, R.id.more_position_title, "field 'morePositionTitle'", TextView.class);
        target.morePositionContainer = Utils.findRequiredViewAsType(source, R.id.more_position_container, "field 'morePositionContainer'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightDetailMorePositionFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hideSelectLayout = null;
        target.morePositionTitle = null;
        target.morePositionContainer = null;

        // Detaching the listener stops a later tap from calling into a fragment whose fields are
        // already null.
        view2131231441.setOnClickListener(null);
        view2131231441 = null;
    }
}
