/*
 * Watches every activity in the application, counts the started and resumed ones, and looks for a
 * code in the clipboard. When a qualifying activity resumes, a code wrapped in _wt_ markers is
 * sent with the stored customer id to the pop-window service. A successful reply clears the
 * clipboard and shows a dialog. Each pause clears the pending requests, so late replies are
 * dropped.
 */
package www.wantu.cn.hitour.library.listener;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.SplashActivity;
import www.wantu.cn.hitour.library.view.PopWindowDialog;
import www.wantu.cn.hitour.model.http.entity.home.WantuPopWindowData;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks{

    /**
     * These counters are static, so all instances share them. During a switch between activities
     * the old activity pauses before the new one resumes, so resumedCount briefly drops to zero.
     */
    private static int startedCount;
    private static int resumedCount;

    private Application              application;
    private CompositeSubscription   subscriptions;

    /**
     * constructor
     *
     * @param application
     */
    public ActivityLifecycleListener(Application application) {
        subscriptions = new CompositeSubscription();
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        resumedCount++;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        // A Weex screen opened with is_fragment set to true is skipped, as is the splash screen.
        // Every other resumed activity gets a clipboard check.
        if (activity instanceof WeexActivity) {
            if (!activity.getIntent().getBooleanExtra("is_fragment", false)) {
                checkClipboardData(activity);
            }
        } else if (!(activity instanceof SplashActivity)) {
            checkClipboardData(activity);
        }
    }

    public boolean isResumed() {
        // This is true while at least one activity is between onResume and onPause.
        return resumedCount > 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
        // Clearing unsubscribes any pending clipboard request, so its callbacks never run against
        // a paused activity. The composite stays usable for the next resume.
        subscriptions.clear();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    /**
     * check clipboardData
     *
     * @param activity
     */
    private void checkClipboardData(final Activity activity) {
        final ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null
                && clipboard.getPrimaryClip() != null
                && clipboard.getPrimaryClip().getItemCount() > 0
                && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
            String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            System.out.println("text: " + text);
            // the code is only taken when it is enclosed by "_wt_" on both sides
            if (!TextUtils.isEmpty(text) && text.contains("_wt_")) {
                // split drops trailing empty strings, so the padding keeps a code at the end of
                // the text. For example, "ab_wt_K9_wt_" becomes "xab_wt_K9_wt_x" and splits to
                // [xab, K9, x], so the request sends _wt_K9_wt_. A text with a single marker gives
                // only two parts and sends no request.
                String[] codes = ("x" + text + "x").split("_wt_");
                if (codes.length >= 3) {
                    loadPopData(activity, clipboard, "_wt_" + codes[1] + "_wt_");
                }
            }
        }
    }

    /**
     * load PopData
     *
     * @param activity
     * @param clipboard
     * @param clipboardText
     */
    private void loadPopData(final Activity activity, final ClipboardManager clipboard, String clipboardText) {
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        // The call runs on the IO scheduler and delivers on the main thread, which the toast and
        // dialog need.
        Subscription subscription = ApiClient
                .homeService
                .getPopWindowData(clipboardText, customerId)
                .subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuPopWindowData>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the clipboard is left as it is, so the same request runs
                        // again on the next resume.
                        Toast toast = Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuPopWindowData popWindowData) {
                        // Only a 200 code acts. The clipboard is emptied first so the same code
                        // does not fire again, then the dialog opens. Any other code is ignored.
                        if (popWindowData.code == 200) {
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", ""));
                            showPopWindowDialog(activity, popWindowData.data);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 显示弹出框
     * @param activity
     * @param data
     */
    private void showPopWindowDialog(Activity activity, WantuPopWindowData.DataBean data) {
        PopWindowDialog dialog = new PopWindowDialog(activity, R.style.PopWindowDialog);
        dialog.initView(activity, data);
        // The animation is set before show so the dialog opens with it, and the agent is told only
        // after the dialog is shown.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.PopWindowDialogAnimStyle);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }
}
