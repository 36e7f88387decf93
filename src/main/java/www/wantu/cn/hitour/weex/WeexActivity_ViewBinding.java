/*
 * Binds two views of a WeexActivity to its fields by resource id and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, while the other searches any given
 * root, and each lookup throws if the view is missing or has another type.
 */
package www.wantu.cn.hitour.weex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import www.wantu.cn.hitour.R;

public class WeexActivity_ViewBinding implements Unbinder {
    private WeexActivity target;

    @UiThread
    public WeexActivity_ViewBinding(WeexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeexActivity_ViewBinding(WeexActivity target, View source) {
        this.target = target;

        target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source,
                R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.weex_header_progress_bar,
                "field 'progressBar'", MaterialProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeexActivity target = this.target;
        // Because target is nulled on the first unbind, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentBackgroundFl = null;

        target.progressBar = null;
    }
}
