/*
 * Runs a password-recovery screen that takes an email address, checks it and sends it to the
 * account service's retrieve-password call. A submit click stores the text in account and
 * validates it. Then retrievePassword starts two subscriptions held in one CompositeSubscription.
 * One is a 30 ms timer that moves the progress bar toward 80. The other is the network request,
 * whose result either closes the screen or slides in the error banner. isRequesting blocks
 * overlapping requests until the request stream ends, and finish clears every pending
 * subscription.
 */
package www.wantu.cn.hitour.activity.my;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/**
 * 忘记密码
 */
public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.login_title_tv)
    TextView loginTitleTv;
    @BindView(R.id.close_fl)
    FrameLayout closeFl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.account_input_et)
    TextInputEditText accountInputEt;
    @BindView(R.id.account_input_layout)
    TextInputLayout accountInputLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.retrieve_password_tv)
    TextView retrievePasswordTv;
    @BindView(R.id.error_msg_tv)
    TextView errorMsgTv;
    @BindView(R.id.close_error_iv)
    ImageView closeErrorIv;
    @BindView(R.id.error_rl)
    RelativeLayout errorRl;
    @BindView(R.id.login_parent_cl)
    ConstraintLayout loginParentCl;

    /**
     * Set from the input field on each submit click and read by retrievePassword, so it must be
     * assigned before that call.
     */
    private String account;//邮箱
    /**
     * Unrounded progress carried between timer ticks; progress holds its truncated int form.
     */
    private float f_progress = 0.0f;
    private int progress = 0;
    /**
     * Tracks whether errorRl sits at its lowered position, so the show and hide animations stay
     * paired and neither runs twice in a row.
     */
    private boolean errorRlIsShow = false;
    /**
     * Makes onResume focus the field and open the keyboard only on the first resume.
     */
    private boolean firstShow = true;
    /**
     * True from the start of retrievePassword until the request's onCompleted or onError, so
     * submit clicks in between do nothing.
     */
    private boolean isRequesting = false;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        // Created before ButterKnife.bind wires the click handlers, because those handlers reach
        // retrievePassword, which adds to it.
        subscriptions = new CompositeSubscription();
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor
                (R.color.white), true);
    }

    @Override
    public void finish() {
        hideSoftKeyboard();
        // Stops the timer and the request so their callbacks no longer run; clear, unlike
        // unsubscribe, leaves the composite usable.
        subscriptions.clear();
        super.finish();
    }

    /**
     * Each tick closes 3% of the gap to 80, so the bar slows near 80 and never passes it. From 0,
     * one tick gives 0 + 80 × 0.03 = 2.4 (bar shows 2), and the next gives 2.4 + 77.6 × 0.03 ≈
     * 4.73 (bar shows 4).
     */
    public void updateRegisteredProgress() {
        /*progress 每次增加的范围是 0-80*/
        f_progress += (80.0f - f_progress) * 0.03;
        progress = (int) f_progress;
        progressBar.setProgress(progress);
    }

    public void retrievePasswordSuccess() {
        // Jumps the bar to full on success, past the 80 ceiling the timer approaches.
        progressBar.setProgress(100);
        hideSoftKeyboard();
    }

    public void retrievePasswordFailed(String msg) {
        // Resetting the fraction makes the next attempt's timer start again from zero.
        f_progress = 0.0f;
        progressBar.setProgress(0);
        errorMsgTv.setText(msg);
        retrievePasswordTv.setBackgroundResource(R.drawable.error_red_bg_radius_2dp);
        showLoginErrorRl();
    }

    public void retrievePassword() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // Clears any red background left by a previous failure.
        retrievePasswordTv.setBackgroundResource(R.color.transparent);
        // Emits off the main thread; observeOn moves each tick to the main thread because
        // updateRegisteredProgress touches the progress bar. It runs until a request callback
        // unsubscribes it or finish clears the composite.
        Subscription timeSubscription = Observable.interval(30, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long integer) {
                        updateRegisteredProgress();
                    }
                });
        subscriptions.add(timeSubscription);
        // The call runs on the IO scheduler and its callbacks run on the main thread, since they
        // update views and show toasts.
        Subscription accountSubscription = ApiClient.accountService
                .accountRetrievePassword(account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {
                        timeSubscription.unsubscribe();
                        // Releasing the guard here, not in onNext, keeps clicks blocked until the
                        // stream has fully ended.
                        isRequesting = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show a fixed failure text in both the banner
                        // and a toast.
                        retrievePasswordFailed("密码找回失败");
                        Toast toast = Toast.makeText(getApplication(), "密码找回失败", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        timeSubscription.unsubscribe();
                        isRequesting = false;
                    }

                    @Override
                    public void onNext(WantuResponse wantuResponse) {
                        // Only code 200 counts as success; any other code puts the server's msg in
                        // the banner but a fixed text in the toast.
                        if (wantuResponse.code == 200) {
                            retrievePasswordSuccess();
                            Toast toast = Toast.makeText(getApplication(), "密码找回成功！",
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            RetrievePasswordActivity.this.finish();
                        } else {
                            retrievePasswordFailed(wantuResponse.msg);
                            Toast toast = Toast.makeText(getApplication(), "密码找回失败", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        timeSubscription.unsubscribe();
                    }
                });
        subscriptions.add(accountSubscription);
    }

    /*
    * 点击事件集合
    * */
    @OnClick({R.id.close_fl, R.id.retrieve_password_tv, R.id.close_error_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_fl:
                finish();
                break;
            case R.id.retrieve_password_tv:
                // Stored before validation, so account holds the latest text even when validation
                // fails and no request is made.
                account = accountInputEt.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    Toast toast = Toast.makeText(this, "请输入邮箱", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // StringUtils.checkEmail decides validity; on failure the input layout is marked
                // selected and no request is sent.
                if (!StringUtils.checkEmail(account)) {
                    Toast toast = Toast.makeText(this, "请输入正确的邮箱！", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    accountInputLayout.setSelected(true);
                    return;
                }
                retrievePassword();
                break;
            case R.id.close_error_iv:
                hideErrorRl();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstShow) {
            // Focus must come first because showSoftKeyboard only acts on the currently focused
            // view.
            accountInputEt.requestFocus();
            showSoftKeyboard();
            firstShow = false;
        }
    }

    private void showLoginErrorRl() {
        if (!errorRlIsShow) {
            // Slides errorRl 84 dp down over 200 ms; hideErrorRl reverses exactly this range, so
            // both must keep the same distance.
            ObjectAnimator loginRlAnim = ObjectAnimator.ofFloat(errorRl,
                    "translationY", 0.0f, DensityUtil.dp2px
                            (this, 84.0f)); // errorRl 在y轴向下移动
            loginRlAnim.setDuration(200).start();
            errorRlIsShow = true;
        }
    }

    private void hideErrorRl() {
        if (errorRlIsShow) {
            ObjectAnimator loginRlAnim = ObjectAnimator.ofFloat(errorRl,
                    "translationY", DensityUtil.dp2px
                            (this, 84.0f), 0.0f); // errorRl 在y轴向上移动
            loginRlAnim.setDuration(200).start();
            errorRlIsShow = false;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Uses the focused view's window token; with nothing focused, nothing is hidden.
        View view = getCurrentFocus();
        // 如果window上view获取焦点
        if (view != null) {
            // 拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) getSystemService
                    (INPUT_METHOD_SERVICE);
            // 拿到view的token
            IBinder windowToken = view.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            // 拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) getSystemService
                    (INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the manager is checked before use.
            if (imm != null) {
                imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }
}
