/*
 * Runs a phone-number login screen in three steps: the user enters a number and fetches an image
 * captcha, types the captcha to have an SMS code sent, then submits the number and SMS code to log
 * in. Network calls and timers are RxJava subscriptions collected in one CompositeSubscription,
 * and onPause clears it, which stops the request, the resend countdown and the progress ticker
 * together. The verify_code_tv button changes role over time: ButterKnife sends its first taps to
 * the captcha fetch, later code replaces its listener so taps send the SMS, and the countdown
 * removes the listener until it ends. A progress bar creeps toward 80 while login runs, then jumps
 * to 100 on success or drops to 0 on failure, and failure also slides an error banner into view.
 */
package www.wantu.cn.hitour.activity.my;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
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

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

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
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.listener.KeyboardChangeListener;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.library.utils.RetrofitUtils;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.http.ApiConstants;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public class TelephoneLoginActivity extends BaseActivity {

    @BindView(R.id.close_login_fl)
    FrameLayout closeLoginFl;
    @BindView(R.id.default_avatar_iv)
    ImageView defaultAvatarIv;
    @BindView(R.id.login_title_tv)
    TextView loginTitleTv;
    @BindView(R.id.account_input_layout)
    TextInputLayout accountInputLayout;
    @BindView(R.id.account_input_et)
    TextInputEditText accountInputEt;
    @BindView(R.id.login_error_msg_tv)
    TextView loginErrorMsgTv;
    @BindView(R.id.close_login_error_iv)
    ImageView closeLoginErrorIv;
    @BindView(R.id.login_error_rl)
    RelativeLayout loginErrorRl;
    @BindView(R.id.img_verify_code_et)
    TextInputEditText imgVerifyCodeEt;
    @BindView(R.id.img_verify_code_iv)
    ImageView imgVerifyCodeIv;
    @BindView(R.id.img_verify_code_rl)
    RelativeLayout imgVerifyCodeRl;
    @BindView(R.id.img_verify_code_layout)
    TextInputLayout imgVerifyCodeLayout;
    @BindView(R.id.verify_code_et)
    TextInputEditText verifyCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.verify_code_rl)
    RelativeLayout verifyCodeRl;
    @BindView(R.id.verify_code_layout)
    TextInputLayout verifyCodeLayout;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.login_progress_bar)
    ProgressBar loginProgressBar;
    @BindView(R.id.login_parent_cl)
    ConstraintLayout loginParentCl;

    /**
     * Holds every request and timer started here, so that clearing it in onPause cancels all of
     * them at once.
     */
    private CompositeSubscription subscriptions;
    /**
     * Unrounded progress value used by updateRegisteredProgress; progress is its truncated int
     * form, which is what the bar shows.
     */
    private float f_progress = 0f;
    private int progress = 0;
    /**
     * Records whether the error banner is slid down, so that a repeated show or hide does not
     * animate it a second time by 84dp.
     */
    private boolean errorRlIsShow = false;
    /**
     * account, verify_code and img_verify_code are read from the inputs just before use; login()
     * reads account and verify_code only through these fields, so onViewClicked must fill them
     * first.
     */
    private String account;
    private String verify_code;
    private String img_verify_code;
    /**
     * Makes onResume focus the phone field and open the keyboard only on the first resume, not
     * each time the screen comes back.
     */
    private boolean firstShow = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because the @BindView fields are looked
        // up in the inflated layout.
        setContentView(R.layout.activity_telephone_login);

        ButterKnife.bind(this);

        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);

        // Created before initEvent and before any click can start a subscription, since every
        // request path adds to it.
        subscriptions = new CompositeSubscription();

        initEvent();
    }

    private void initEvent() {
        KeyboardChangeListener.setListener(this, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the keyboard opens, the login block slides up by 140dp over 200ms, so the
                // fields and button stay above it.
                ObjectAnimator animator = ObjectAnimator.ofFloat(loginLl, "translationY", 0f, -DensityUtil.dp2px(TelephoneLoginActivity.this, 140f));
                animator.setDuration(200).start();
            }

            @Override
            public void keyBoardHide(int height) {
                // Reverses the shift, from -140dp back to 0, when the keyboard closes.
                ObjectAnimator animator = ObjectAnimator.ofFloat(loginLl, "translationY", -DensityUtil.dp2px(TelephoneLoginActivity.this, 140f), 0f);
                animator.setDuration(200).start();
            }
        });

    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish() because hideSoftKeyboard needs the focused
        // view, and that view is still attached at this point.
        hideSoftKeyboard();
        super.finish();
    }

    /**
     * 更新注册进度条
     */
    public void updateRegisteredProgress() {
        // Each tick closes 3% of the gap to 80, so after n ticks the value is 80·(1−0.97ⁿ). From 0
        // it goes to 2.4, then 4.728, and after 100 ticks (about 3s at 30ms) it is about 76.2,
        // never reaching 80 on its own.
        f_progress = (float) (f_progress + 0.03 * (80f - f_progress));  //逐渐接近 80
        progress = (int) f_progress;
        loginProgressBar.setProgress(progress);
    }

    /**
     * 登录成功
     */
    public void loginSuccess() {
        // Only success moves the bar past the 80 ceiling that updateRegisteredProgress approaches.
        loginProgressBar.setProgress(100);
        hideSoftKeyboard();
    }

    /**
     * 登录失败
     */
    public void loginFailed(String msg) {
        // Resetting the float as well as the bar makes the next login attempt climb again from 0.
        f_progress = 0f;
        loginProgressBar.setProgress(0);
        loginErrorMsgTv.setText(msg);
        loginTv.setBackgroundResource(R.drawable.error_red_bg_radius_2dp);
        showLoginErrorRl();
    }

    public void getImgVerifyCode() {
        account = accountInputEt.getText().toString();

        // Both checks give the same toast, so an empty number and an invalid one look the same to
        // the user.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtils.checkMobile(account)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The current time in milliseconds is used as the Glide signature, so each request gets a
        // new cache key and a fresh captcha image is downloaded instead of the cached one.
        String signature = "" + (new Date()).getTime();
        // The phone number goes into the captcha URL as a query parameter, so the image that comes
        // back is requested for that number.
        String url = RetrofitUtils.getBaseUrl() + ApiConstants.ACCOUNT_SHOW_CAPTCHA + "?telephone=" + account;
        GlideApp.with(this)
                .load(url)
                .signature(new ObjectKey(signature))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imgVerifyCodeIv.setImageDrawable(resource);
                        // This replaces the listener ButterKnife put on verify_code_tv, so from
                        // here on that button sends the SMS code instead of fetching a new
                        // captcha; tapping the image itself still reloads it through
                        // onViewClicked.
                        verifyCodeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getVerifyCode();
                            }
                        });
                        // The captcha row is revealed only after an image has loaded, and focus
                        // moves into its input.
                        imgVerifyCodeRl.setVisibility(View.VISIBLE);
                        imgVerifyCodeEt.requestFocus();
                    }
                });
    }

    public void getVerifyCode() {

        account = accountInputEt.getText().toString();
        img_verify_code = imgVerifyCodeEt.getText().toString();

        // Unlike getImgVerifyCode, this only checks that the number is not empty; it does not run
        // checkMobile on it.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(img_verify_code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The countdown starts before the request goes out, so the button is disabled at once; the
        // error and non-200 branches below cancel it and restore the button.
        startCountdown();

        // The request runs on the io scheduler and its callbacks come back on the main thread,
        // which is what allows them to touch views.
        Subscription subscription =
                ApiClient.accountService.getSendVerifyCode(account, img_verify_code)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<WantuResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(getApplication(), "短信发送失败！", Toast.LENGTH_SHORT).show();
                                if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                                    timeSubscription.unsubscribe();
                                }
                                verifyCodeTv.setText("获取验证码");
                                verifyCodeTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getVerifyCode();
                                    }
                                });
                            }

                            @Override
                            public void onNext(WantuResponse wantuResponse) {

                                // Only code 200 counts as sent. Any other code shows the server's
                                // msg and re-enables the button just as a transport error does.
                                if (wantuResponse.code == 200) {
                                    Toast.makeText(getApplication(), "短信发送成功！", Toast.LENGTH_SHORT).show();
                                    verifyCodeEt.requestFocus();
                                } else {
                                    Toast.makeText(getApplication(), wantuResponse.msg, Toast.LENGTH_SHORT).show();
                                    if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                                        timeSubscription.unsubscribe();
                                    }
                                    verifyCodeTv.setText("获取验证码");
                                    verifyCodeTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getVerifyCode();
                                        }
                                    });
                                }
                            }
                        });

        subscriptions.add(subscription);

    }

    /**
     * Kept as a field so the SMS callbacks, showCountdown and onPause can stop or inspect the
     * running countdown.
     */
    Subscription timeSubscription;
    int countdown = 60;

    public void startCountdown() {
        countdown = 60;
        // A null listener makes taps on the button do nothing while the countdown runs.
        verifyCodeTv.setOnClickListener(null);
        timeSubscription =
                Observable.interval(1000, TimeUnit.MILLISECONDS)   //每秒发射一次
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
     * The label is built before the decrement, so with countdown=1 it shows "1s", drops to 0 and
     * is overwritten at once by the reset text. The visible labels therefore run from 60s to 2s,
     * and the reset happens on the 60th tick.
     */
    private void showCountdown() {
        String countLabel = "重新获取(" + countdown + "s)";
        countdown--;
        verifyCodeTv.setText(countLabel);
        if (countdown <= 0) {
            // The timer unsubscribes itself here; the listener it restores sends the SMS again
            // directly, without a new captcha.
            timeSubscription.unsubscribe();
            verifyCodeTv.setText("获取验证码");
            verifyCodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVerifyCode();
                }
            });
        }
    }

    /**
     * 登录
     */
    public void login() {

        // Ticks every 30ms to move the progress bar while the request is in flight; each of the
        // three callbacks below unsubscribes it.
        Subscription progressTimeSubscription =
                Observable.interval(30, TimeUnit.MILLISECONDS)   //每30ms发射一次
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

        // Uses the account and verify_code fields captured in onViewClicked rather than reading
        // the inputs again.
        Subscription sub =
                ApiClient.accountService.phoneLogin(account, verify_code)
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
                                Toast.makeText(TelephoneLoginActivity.this.getApplication(), "登录失败", Toast.LENGTH_LONG).show();
                                progressTimeSubscription.unsubscribe();
                            }

                            @Override
                            public void onNext(WantuResponse response) {
                                if(response.code == 200){
                                    // The data payload is cast unchecked to a map of strings and
                                    // passed on to LoginUtils together with an empty string
                                    // argument.
                                    Map<String,String> accountInfo = (Map<String,String>) response.data;
                                    LoginUtils.handleLoginInfo(TelephoneLoginActivity.this, "", accountInfo);
                                    loginSuccess();
                                    Toast.makeText(getApplication(), "登录成功！", Toast.LENGTH_SHORT).show();
                                    // finish() also hides the keyboard through the overridden
                                    // finish above.
                                    finish();
                                }else{
                                    loginFailed(response.msg);
                                    Toast.makeText(getApplication(), "登录失败", Toast.LENGTH_LONG).show();
                                }
                                progressTimeSubscription.unsubscribe();
                            }
                        });

        subscriptions.add(sub);

    }

    // two further views are bound by raw id and fall through to the default case
    @OnClick({R.id.login_tv, R.id.close_login_error_iv, R.id.img_verify_code_iv, R.id.verify_code_tv, R.id.close_login_fl, 2131231590, 2131231591})
    public void onViewClicked(View view) {
        // verify_code_tv only reaches this switch while ButterKnife's listener is still attached;
        // once getImgVerifyCode or the countdown replaces that listener, taps no longer arrive
        // here.
        switch (view.getId()) {
            case R.id.login_tv:
                account = accountInputEt.getText().toString();
                verify_code = verifyCodeEt.getText().toString();

                // The number is checked both for emptiness and with checkMobile before the SMS
                // code is checked, so the toast asks for the first field that is missing or wrong.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.checkMobile(account)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(verify_code)) {
                    Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                login();
                break;

            case R.id.verify_code_tv:
                getImgVerifyCode();
                break;

            case R.id.img_verify_code_iv:
                getImgVerifyCode();
                break;

            case R.id.close_login_error_iv:
                hideErrorRl();
                break;

            case R.id.close_login_fl:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The focus request has to come before showSoftKeyboard, because that method does nothing
        // when no view has focus.
        if (firstShow) {
            accountInputEt.requestFocus();
            showSoftKeyboard();
            firstShow = false;
        }
    }

    @Override
    protected void onPause() {
        // clear() unsubscribes everything, including an in-flight login request and the progress
        // ticker, and the set stays usable for new subscriptions afterward.
        subscriptions.clear();
        // A countdown cut short here frees the button again, as its end does (the user may be
        // reading the SMS in another app).
        if (timeSubscription != null && countdown > 0) {
            // Setting countdown to 0 makes the next onPause skip this block; startCountdown sets
            // it back to 60 when a new countdown begins.
            countdown = 0;
            verifyCodeTv.setText("获取验证码");
            verifyCodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getVerifyCode();
                }
            });
        }
        super.onPause();
    }

    //=================================error rl================================================
    private void showLoginErrorRl() {
        if (!errorRlIsShow) {

            // Slides the banner down 84dp from its resting position over 200ms; hideErrorRl runs
            // the same move in reverse.
            ObjectAnimator.ofFloat(loginErrorRl, "translationY", 0f, DensityUtil.dp2px(this, 84f))
                    .setDuration(200)
                    .start();
            errorRlIsShow = true;
        }
    }

    private void hideErrorRl() {
        if (errorRlIsShow) {
            ObjectAnimator.ofFloat(loginErrorRl, "translationY", DensityUtil.dp2px(this, 84f), 0f)
                    .setDuration(200)
                    .start();
            errorRlIsShow = false;
        }
    }

    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Passing the focused view's window token closes the keyboard for that window;
                // flag 0 sets no extra conditions.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void showSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                // SHOW_FORCED keeps the keyboard open until it is hidden on purpose, for example
                // by hideSoftKeyboard on finish, instead of closing on implicit events.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

}
