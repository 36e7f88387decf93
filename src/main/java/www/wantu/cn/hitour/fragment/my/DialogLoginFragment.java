/*
 * Runs a phone-number login panel in two steps: a captcha image is loaded for the typed number,
 * then an SMS code is requested with the captcha answer, and finally number plus SMS code are
 * posted to log in. The host activity must implement LoginFragmentCallBack, which receives close
 * requests, the switch to the full login screen and the login result. Every Rx stream (the SMS
 * request, the 60-second resend countdown, the progress ticker and the login call) goes into one
 * CompositeSubscription, so hiding or destroying the fragment cancels them together. The form is
 * reset each time the host shows the fragment again.
 */
package www.wantu.cn.hitour.fragment.my;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.taobao.weex.WXEnvironment;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.listener.KeyboardChangeListener;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.library.utils.RetrofitUtils;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.http.ApiConstants;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public class DialogLoginFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so bound views are only usable between
     * those two calls.
     */
    private Unbinder unbinder;

    /**
     * Fractional progress used by updateRegisteredProgress; it keeps the small increments that the
     * int copy below would lose, and is reset to 0 after each login attempt.
     */
    private float f_progress = 0.0f;
    private int progress = 0;

    /**
     * Whether the error banner is currently slid down; it keeps show and hide animations paired so
     * neither starts from the wrong offset.
     */
    private boolean errorRlIsShow = false;

    /**
     * Host activity, cast in onAttach; all navigation and result reporting goes through it.
     */
    private LoginFragmentCallBack loginCallBack;
    /**
     * Phone number read from the input at each button press and shared by the captcha, SMS and
     * login requests.
     */
    private String account;

    public static DialogLoginFragment newInstance() {
        return new DialogLoginFragment();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The composite must exist before any request or timer below calls subscriptions.add.
        subscriptions = new CompositeSubscription();
        initView();
        initEvent();
        return view;
    }

    /**
     * The host shows and hides this fragment rather than recreating it, so showing it again clears
     * every field, hides the captcha row, marks the countdown idle (-1) and removes the red error
     * background before raising the keyboard.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            accountInputEt.setText("");
            accountInputEt.requestFocus();
            imgVerifyCodeEt.setText("");
            imgVerifyCodeRl.setVisibility(View.GONE);
            verifyCodeEt.setText("");
            countdown = -1;
            verifyCodeTv.setText("获取验证码");
            loginTv.setBackgroundResource(R.color.transparent);
            showSoftKeyboard();
        } else {
            // clear() cancels every pending request and timer but leaves the composite usable for
            // the next showing.
            subscriptions.clear();
            hideErrorRl();
        }
        super.onHiddenChanged(hidden);
    }

    private void initEvent() {
        // While the soft keyboard is up the panel is shifted 100dp upward over 200ms, and it is
        // moved back when the keyboard hides.
        KeyboardChangeListener.setListener(getActivity(), new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loginLl,"translationY",0f,-DensityUtil.dp2px(getActivity(),100f));
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }

            @Override
            public void keyBoardHide(int height) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(loginLl,"translationY",-DensityUtil.dp2px(getActivity(),100f),0f);
                animator.setDuration(200);
                animator.start();
            }
        });
    }

    /**
     * Only the first resume focuses the number field and opens the keyboard; later appearances are
     * handled in onHiddenChanged.
     */
    private boolean firstShow = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstShow){
            accountInputEt.requestFocus();
            showSoftKeyboard();
            firstShow = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement LoginFragmentCallBack, otherwise this cast throws
        // ClassCastException on attach.
        loginCallBack = (LoginFragmentCallBack) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_login_error_iv, R.id.close_login_fl, R.id.login_tv, R.id.login_parent_cl, R.id.go_other_login_rl, R.id.verify_code_tv, R.id.img_verify_code_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_login_error_iv:
                hideErrorRl();
                break;
            case R.id.close_login_fl:
                hideSoftKeyboard();
                loginCallBack.closeLoginDialog();
                break;
            case R.id.login_parent_cl:
                loginCallBack.closeLoginDialog();
                break;
            case R.id.go_other_login_rl:
                loginCallBack.goLoginActivity();
                break;
            case R.id.verify_code_tv:
                // The same button drives both steps: while the captcha row is hidden it loads the
                // captcha, and once the row is visible it sends the SMS, but only when no
                // countdown is running (countdown is -1 when idle or 0 when finished).
                if (imgVerifyCodeRl.getVisibility() == View.GONE) {
                    getImgVerifyCode();
                } else {
                    if (countdown <= 0) {
                        getVerifyCode();
                    }
                }
                break;
            case R.id.img_verify_code_iv:
                getImgVerifyCode();
                break;
            case R.id.login_tv:
                account = accountInputEt.getText().toString();
                verify_code = verifyCodeEt.getText().toString();
                // The checks run in order (number present, number valid, SMS code present) and
                // only the first failing one shows a message.
                if (TextUtils.isEmpty(account)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (!StringUtils.checkMobile(account)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (TextUtils.isEmpty(verify_code)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入短信验证码", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // A valid submission clears any earlier failure state, meaning the red button
                    // background and the error banner, before the request starts.
                    loginTv.setBackgroundResource(R.color.transparent);
                    hideErrorRl();
                    hideSoftKeyboard();
                    login();
                }
                break;
        }
    }

    /**
     * Captcha answer typed by the user, sent along with the number when an SMS code is requested.
     */
    private String img_verify_code;

    /**
     * Loads the captcha image for the current number straight from the server URL; tapping the
     * image calls this again to fetch a new one. Only when the image arrives is the captcha row
     * shown and its input focused.
     */
    public void getImgVerifyCode() {
        account = accountInputEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast toast = Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (!StringUtils.checkMobile(account)) {
            Toast toast = Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            // timestamp signature keeps Glide from serving a cached captcha
            String signature = new Date().getTime() + "";
            String url = RetrofitUtils.getBaseUrl() + ApiConstants.ACCOUNT_SHOW_CAPTCHA + "?telephone=" + account;
            GlideApp.with(this).load(url)
                    .signature(new ObjectKey(signature))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imgVerifyCodeIv.setImageDrawable(resource);
                            imgVerifyCodeRl.setVisibility(View.VISIBLE);
                            imgVerifyCodeEt.requestFocus();
                        }
                    });
        }
    }

    /**
     * Sends the SMS request using the number and the captcha answer. The countdown starts before
     * the request, so the button is locked at once; a network error or a non-200 code cancels the
     * countdown and sets countdown back to -1 so the user can try again.
     */
    public void getVerifyCode() {
        account = accountInputEt.getText().toString();
        img_verify_code = imgVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            Toast toast = Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (TextUtils.isEmpty(img_verify_code)) {
            Toast toast = Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            startCountdown();
            Subscription sendSubscription = ApiClient.accountService.getSendVerifyCode(account, img_verify_code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<WantuResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Toasts use the application context from WXEnvironment rather than
                            // the activity.
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "短信发送失败！", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                                timeSubscription.unsubscribe();
                            }
                            verifyCodeTv.setText("获取验证码");
                            countdown = -1;
                        }

                        @Override
                        public void onNext(WantuResponse wantuResponse) {
                            if (wantuResponse.code == 200) {
                                Toast toast = Toast.makeText(WXEnvironment.getApplication(), "短信发送成功！", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                verifyCodeEt.requestFocus();
                            } else {
                                Toast toast = Toast.makeText(WXEnvironment.getApplication(), wantuResponse.msg, Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                                    timeSubscription.unsubscribe();
                                }
                                verifyCodeTv.setText("获取验证码");
                                countdown = -1;
                            }

                        }
                    });

            subscriptions.add(sendSubscription);
        }
    }

    /**
     * Seconds left before a new SMS may be requested: -1 means idle, and while the timer runs it
     * goes from 60 down to 0.
     */
    private int countdown = -1;

    private Subscription timeSubscription;

    /**
     * Ticks once per second on the main thread; the first tick arrives one second after the start,
     * and each tick calls showCountdown.
     */
    public void startCountdown() {
        countdown = 60;
        timeSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        showCountdown();
                    }
                });
        subscriptions.add(timeSubscription);
    }

    /**
     * The label shows the value before the decrement: the first tick shows "60s" and leaves 59,
     * and the tick that shows "1s" leaves 0, which stops the timer and restores the original
     * label. That gives 60 ticks in all.
     */
    private void showCountdown() {
        String text = "重新获取(" + countdown + "s)";
        countdown--;
        verifyCodeTv.setText(text);
        if (countdown <= 0) {
            timeSubscription.unsubscribe();
            verifyCodeTv.setText("获取验证码");
        }
    }

    /**
     * SMS code read from its input when login is pressed.
     */
    private String verify_code;
    private CompositeSubscription subscriptions;

    /**
     * Starts a 30ms ticker that animates the progress bar and, alongside it, the login request.
     * The ticker is stopped in onNext, onError and onCompleted, so it stops whichever way the
     * request ends. Both subscriptions are added to the composite, so hiding the fragment aborts a
     * login in progress.
     */
    public void login() {
        Subscription progressTimeSubscription = Observable.interval(30, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateRegisteredProgress();
                    }
                });
        subscriptions.add(progressTimeSubscription);

        Subscription loginSubscription = ApiClient.accountService.phoneLogin(account, verify_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuResponse>() {

                    @Override
                    public void onCompleted() {
                        progressTimeSubscription.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginFailed("登录失败");
                        Toast toast = Toast.makeText(WXEnvironment.getApplication(), "登录失败", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        progressTimeSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(WantuResponse wantuResponse) {
                        if (wantuResponse.code == 200) {
                            // On success the payload is treated as a map and handed to
                            // LoginUtils.handleLoginInfo before the form is reset and the host is
                            // told.
                            Map<String, Object> data = (Map<String, Object>) wantuResponse.data;
                            LoginUtils.handleLoginInfo(getActivity(), "", data);

                            accountInputEt.setText("");
                            imgVerifyCodeEt.setText("");
                            imgVerifyCodeRl.setVisibility(View.GONE);
                            verifyCodeEt.setText("");
                            countdown = -1;
                            verifyCodeTv.setText("获取验证码");

                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "登录成功！", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            loginSuccess();
                        } else {
                            // A non-200 reply puts the server's msg in the banner, while the toast
                            // always shows the generic failure text.
                            loginFailed(wantuResponse.msg);
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "登录失败", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        progressTimeSubscription.unsubscribe();
                    }
                });
        subscriptions.add(loginSubscription);
    }

    // eases the progress bar towards 80% while the login request is pending
    public void updateRegisteredProgress() {
        f_progress += (80 - f_progress) * 0.03;
        progress = (int) f_progress;
        loginProgressBar.setProgress(progress);
    }

    /**
     * Fills the bar and resets the accumulator so the next login starts from zero, then reports
     * success to the host.
     */
    public void loginSuccess() {
        f_progress = 0.0f;
        loginProgressBar.setProgress(100);
        hideSoftKeyboard();
        loginCallBack.loginResult(true);
    }

    /**
     * Empties the bar, resets the accumulator, shows the message in the banner and marks the login
     * button red; the red background stays until the next valid submission or the next showing.
     */
    public void loginFailed(String msg) {
        f_progress = 0.0f;
        loginProgressBar.setProgress(0);
        loginErrorMsgTv.setText(msg);
        loginTv.setBackgroundResource(R.drawable.error_red_bg_radius_2dp);
        showLoginErrorRl();
    }

    private void showLoginErrorRl() {
        if (!errorRlIsShow) {
            // Slides the banner 84dp down from its resting place; hideErrorRl runs the reverse.
            ObjectAnimator.ofFloat(loginErrorRl, "translationY", 0f, DensityUtil.dp2px(getActivity(), 84f)).setDuration(200).start();
            errorRlIsShow = true;
        }
    }

    private void hideErrorRl() {

        if (errorRlIsShow) {
            ObjectAnimator.ofFloat(loginErrorRl, "translationY", DensityUtil.dp2px(getActivity(), 84f), 0f).setDuration(200).start();
            errorRlIsShow = false;
        }
    }

    private void hideSoftKeyboard() {
        // Works only on the currently focused view, so if nothing has focus the keyboard is left
        // as it is.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Needs a focused view, which is why both callers request focus on the number field first.
     * SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
     */
    private void showSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    private void initView() {

    }

    /**
     * Views are injected by ButterKnife in onCreateView and released by unbind in onDestroyView.
     */
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.close_login_fl)
    FrameLayout closeLoginFl;
    @BindView(R.id.login_title_tv)
    TextView loginTitleTv;
    @BindView(R.id.account_input_layout)
    TextInputLayout accountInputLayout;
    @BindView(R.id.account_input_et)
    TextInputEditText accountInputEt;
    @BindView(R.id.verify_code_rl)
    RelativeLayout verifyCodeRl;
    @BindView(R.id.login_error_msg_tv)
    TextView loginErrorMsgTv;
    @BindView(R.id.close_login_error_iv)
    ImageView closeLoginErrorIv;
    @BindView(R.id.login_error_rl)
    RelativeLayout loginErrorRl;
    @BindView(R.id.login_progress_bar)
    ProgressBar loginProgressBar;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_parent_cl)
    ConstraintLayout loginParentCl;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.verify_code_layout)
    TextInputLayout verifyCodeLayout;
    @BindView(R.id.verify_code_et)
    TextInputEditText verifyCodeEt;
    @BindView(R.id.go_other_login_rl)
    RelativeLayout goOtherLoginRl;
    @BindView(R.id.img_verify_code_layout)
    TextInputLayout imgVerifyCodeLayout;
    @BindView(R.id.img_verify_code_et)
    TextInputEditText imgVerifyCodeEt;
    @BindView(R.id.img_verify_code_iv)
    ImageView imgVerifyCodeIv;
    @BindView(R.id.img_verify_code_rl)
    RelativeLayout imgVerifyCodeRl;

    /**
     * Must be implemented by the host activity. loginResult(true) is called only after a
     * successful login; closeLoginDialog is called from the close button and from a tap on the
     * panel's parent layout, and goLoginActivity from the "other login" row.
     */
    public interface LoginFragmentCallBack {
        void loginResult(boolean success);

        void closeLoginDialog();

        void goLoginActivity();
    }
}
