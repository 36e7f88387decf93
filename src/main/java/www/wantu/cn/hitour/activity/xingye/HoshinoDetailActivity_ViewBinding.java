/*
 * Connects HoshinoDetailActivity to its layout: each annotated field receives the view found by
 * its id, and five views get click listeners that call the matching activity methods. The view
 * references are kept so unbind can detach the listeners and null every bound field on the
 * activity.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

/**
 * Constructing it binds at once; unbind may be called only once.
 */
public class HoshinoDetailActivity_ViewBinding implements Unbinder {
    private HoshinoDetailActivity target;

    /**
     * Clickable views kept solely so unbind can remove their listeners.
     */
    private View view2131231600;
    private View view2131231677;
    private View view2131231365;
    private View view2131230858;
    private View view2131231946;

    @UiThread
    public HoshinoDetailActivity_ViewBinding(HoshinoDetailActivity target) {
        // With only the activity given, views are searched from the window's decor view, which
        // covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoshinoDetailActivity_ViewBinding(final HoshinoDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, with the quoted field and method names in the
        // message, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.mark_ll, "field 'markLl' and method 'tag_ll'");
        target.markLl = Utils.castView(view, R.id.mark_ll, "field 'markLl'", LinearLayout.class);
        view2131231600 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tag_ll();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'order_ll'");
        target.orderLl = Utils.castView(view, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
        view2131231677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.order_ll();
            }
        });
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", LinearLayout.class);
        target.markIv = Utils.findRequiredViewAsType(source, R.id.mark_iv, "field 'markIv'", ImageView.class);
        target.markTv = Utils.findRequiredViewAsType(source, R.id.mark_tv, "field 'markTv'", TextView.class);
        target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", ImageView.class);
        target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
        target.floatIv = Utils.findRequiredViewAsType(source, R.id.float_iv, "field 'floatIv'", ImageView.class);
        target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
        target.loginFragmentContainer = Utils.findRequiredViewAsType(source, R.id.login_fragment_container, "field 'loginFragmentContainer'", FrameLayout.class);
        target.hoshinoDetailFl = Utils.findRequiredViewAsType(source, R.id.hoshino_detail_fl, "field 'hoshinoDetailFl'", FrameLayout.class);
        // float_ll, back_iv and share_iv are wired only as click handlers; no field on the
        // activity holds them.
        view = Utils.findRequiredView(source, R.id.float_ll, "method 'float_ll'");
        view2131231365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.float_ll();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back_iv'");
        view2131230858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back_iv();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "method 'share_iv'");
        view2131231946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share_iv();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HoshinoDetailActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.markLl = null;
        target.orderLl = null;
        target.floatLayout = null;
        target.markIv = null;
        target.markTv = null;
        target.orderIv = null;
        target.orderTv = null;
        target.floatIv = null;
        target.fragmentBackgroundFl = null;
        target.loginFragmentContainer = null;
        target.hoshinoDetailFl = null;

        // Removing listeners stops the views from keeping the activity reachable after unbinding.
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
        view2131231677.setOnClickListener(null);
        view2131231677 = null;
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
        view2131231946.setOnClickListener(null);
        view2131231946 = null;
    }
}
