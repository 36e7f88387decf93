/*
 * Connects HoshinoListActivity to its layout by assigning the tab strip and pager fields by id and
 * wiring the back button to back_ll. A missing view makes binding fail immediately, and unbind
 * clears the fields and the listener once.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;

public class HoshinoListActivity_ViewBinding implements Unbinder {
    private HoshinoListActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View view2131230861;

    @UiThread
    public HoshinoListActivity_ViewBinding(HoshinoListActivity target) {
        // Views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoshinoListActivity_ViewBinding(final HoshinoListActivity target, View source) {
        this.target = target;

        View view;
        target.tabTl = Utils.findRequiredViewAsType(source, R.id.tab_tl, "field 'tabTl'", TabLayout.class);
        target.hoshinoVp = Utils.findRequiredViewAsType(source, R.id.hoshino_vp, "field 'hoshinoVp'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_ll, "method 'back_ll'");
        view2131230861 = view;
        // Repeat taps are dropped until the current click is handled, so back is handled once per
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back_ll();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HoshinoListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTl = null;
        target.hoshinoVp = null;

        view2131230861.setOnClickListener(null);
        view2131230861 = null;
    }
}
