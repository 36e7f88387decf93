/*
 * Calls from the page go straight to the shared toast helper or to an animation on the host
 * activity's progress bar, and no state is kept between calls.
 */
package www.wantu.cn.hitour.weex.module;

import android.app.Activity;
import android.view.View;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.AnimationUtils;
import www.wantu.cn.hitour.library.utils.ToastUtils;

/**
 * Notices a page shows: info and error texts as toasts (a duration over 2 s gets the long one),
 * and the page's progress bar while it loads.
 */
public class HtNoticeModule extends WXModule {

    @JSMethod()
    public void showInfo(String text, Float duration) {
        toast(text, duration);
    }

    @JSMethod()
    public void showError(String text, Float duration) {
        // Errors use the same toast as info; the two methods differ only in name.
        toast(text, duration);
    }

    @JSMethod()
    public void showLoading() {
        AnimationUtils.showAndHiddenAnimation(progressBar(), AnimationUtils.AnimationState.STATE_SHOW, 300);
    }

    @JSMethod()
    public void dismiss() {
        AnimationUtils.showAndHiddenAnimation(progressBar(), AnimationUtils.AnimationState.STATE_HIDDEN, 300);
    }

    private void toast(String text, Float duration) {
        // A null duration gives the short toast, and so does exactly 2; a duration of 2.5 gives
        // the long one.
        if (duration != null && duration > 2) {
            ToastUtils.getInstance(mWXSDKInstance.getContext()).showLongToast(text);
        } else {
            ToastUtils.getInstance(mWXSDKInstance.getContext()).showShortToast(text);
        }
    }

    private View progressBar() {
        // The view is looked up on each call, so the context must be an Activity whose layout
        // holds this progress bar.
        return ((Activity) mWXSDKInstance.getContext()).findViewById(R.id.weex_header_progress_bar);
    }
}
