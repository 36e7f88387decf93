/*
 * Runs the account-and-password login screen as the view side of a presenter contract. It
 * validates input, hides the keyboard and hands credentials to the presenter, which reports back
 * through updateLoginProgress, LoginSuccess and LoginFailed. A local broadcast carrying a WeiXin
 * authorization result is turned into a presenter login call with the received code. A failure
 * slides in an error strip, reddens the login button and selects both input layouts, and typing in
 * either field undoes that look. The presenter should be injected through setPresenter before
 * onResume, which subscribes it, while onPause unsubscribes it.
 */
package www.wantu.cn.hitour.fragment.my;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.growingio.android.sdk.autoburry.VdsAgent;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.activity.my.RetrievePasswordActivity;
import www.wantu.cn.hitour.activity.my.TelephoneLoginActivity;
import www.wantu.cn.hitour.contract.my.LoginContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.listener.KeyboardChangeListener;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.WeiXinUtils;
import www.wantu.cn.hitour.wxapi.WXEntryActivity;

public class LoginFragment extends BaseFragment implements LoginContract.LoginView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @BindView(R.id.close_login_fl)
    FrameLayout closeLoginFl;
    @BindView(R.id.account_input_layout)
    TextInputLayout accountInputLayout;
    @BindView(R.id.account_input_et)
    TextInputEditText accountInputEt;
    @BindView(R.id.password_input_et)
    TextInputEditText passwordInputEt;
    @BindView(R.id.password_input_layout)
    TextInputLayout passwordInputLayout;
    @BindView(R.id.telephone_login_ll)
    LinearLayout telephoneLoginLl;
    @BindView(R.id.weixin_login_ll)
    LinearLayout weixinLoginLl;
    @BindView(R.id.login_error_rl)
    RelativeLayout loginErrorRl;
    @BindView(R.id.close_login_error_iv)
    ImageView closeLoginErrorIv;
    @BindView(R.id.forgot_password_tv)
    TextView forgotPasswordTv;
    @BindView(R.id.login_title_tv)
    TextView loginTitleTv;
    @BindView(R.id.login_error_msg_tv)
    TextView loginErrorMsgTv;
    @BindView(R.id.go_registered_fl)
    FrameLayout goRegisteredFl;
    @BindView(R.id.default_avatar_iv)
    ImageView defaultAvatarIv;
    @BindView(R.id.login_parent_cl)
    ConstraintLayout loginParentCl;
    @BindView(R.id.login_cl)
    ConstraintLayout loginCl;
    @BindView(R.id.login_progress_bar)
    ProgressBar loginProgressBar;
    @BindView(R.id.login_tv)
    TextView loginTv;

    private LoginContract.LoginPresenter presenter;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver loginBroadcastReceiver;
    /**
     * Unrounded progress carried between updateLoginProgress calls; progress is its truncated int
     * shown in the bar. It is reset to 0 only in LoginFailed.
     */
    private float f_progress = 0f;
    private int progress = 0;
    /**
     * Credentials from the last login tap, read from the inputs before validation.
     */
    String account;
    String password;
    /**
     * Tracks whether the error strip is slid out, so show and hide each animate only when the
     * state actually changes.
     */
    private boolean errorRlIsShow = false;

    public static LoginFragment newInstance() {
        LoginFragment loginFragment = new LoginFragment();
        return loginFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to happen before initView and initEvent, because both touch bound fields.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);

        //初始化view
        initView();
        //初始化输入框和软键盘事件
        initEvent();
        //初始化微信登录广播接收者
        initWXLoginBroadcast();
        return view;

    }

    //初始化微信登录广播接收者
    private void initWXLoginBroadcast() {
        // The receiver is registered each time the view is created and unregistered in
        // onDestroyView. A WeiXin result is therefore delivered only while this fragment has a
        // view.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST");
        loginBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                // A missing RESULT_CODE defaults to 0. Only LOGIN_RESULT_SUCCESS leads to a login
                // request; any other code is ignored.
                int resultCode = intent.getIntExtra("RESULT_CODE", 0);
                //微信授权登录成功
                if (resultCode == WXEntryActivity.LOGIN_RESULT_SUCCESS) {
                    //获取code
                    String preAuthCode = intent.getStringExtra("pre_auth_code");
                    //用授权码请求登录
                    presenter.weiXinLogin(preAuthCode);
                }
            }
        };
        localBroadcastManager.registerReceiver(loginBroadcastReceiver, filter);
    }

    /**
     * 软键盘点击事件
     */
    private void initEvent() {
        //输入法软件盘点击监听
        accountInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the enter key and any editor action that arrives without
                // a key event, such as the IME action button. Pressing them then triggers no
                // default editor handling, so login starts only from the login button.
                if (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        passwordInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        passwordInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the failure look set by LoginFailed: both layouts are
                // deselected, the error strip is retracted and the button background is reset.
                accountInputLayout.setSelected(false);
                passwordInputLayout.setSelected(false);
                hideLoginErrorRl();//隐藏错误提示

                //恢复登录按钮背景
                loginTv.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        accountInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountInputLayout.setSelected(false);
                passwordInputLayout.setSelected(false);
                hideLoginErrorRl();//隐藏错误提示

                //恢复登录按钮背景
                loginTv.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 监控键盘事件
        KeyboardChangeListener.setListener(getActivity(), new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(loginCl, "translationY", 0, -DensityUtil.dp2px(getActivity(), 140));
                animator.setDuration(200);
                animator.start();
            }

            @Override
            public void keyBoardHide(int height) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(loginCl, "translationY", -DensityUtil.dp2px(getActivity(), 140), 0);
                animator.setDuration(200);
                animator.start();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        //账号编辑框获取焦点
        accountInputEt.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null presenter means setPresenter was not called on this instance. The activity is
        // then restarted through ActivityUtils.restartAfterRecycle rather than leaving the screen
        // without a presenter.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver and the bindings are both created in onCreateView, so both are released
        // here on every view teardown. unbind throws if it runs twice for the same binding.
        super.onDestroyView();
        localBroadcastManager.unregisterReceiver(loginBroadcastReceiver);
        unbinder.unbind();
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every listed id shares this handler and is told apart by getId. Ids with no matching case
     * below do nothing.
     */
    @OnClick({R.id.close_login_fl, R.id.forgot_password_tv, R.id.go_registered_fl, R.id.login_tv, R.id.telephone_login_ll,
            R.id.close_login_error_iv, R.id.weixin_login_ll, R.id.login_parent_cl, 2131230730, 2131231733})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_login_fl:
                // The close button finishes the hosting activity outright without asking the
                // presenter.
                getActivity().finish();
                break;
            case R.id.forgot_password_tv:
                Intent retrieve = new Intent();
                retrieve.setClass(getActivity(), RetrievePasswordActivity.class);
                startActivity(retrieve);
                break;
            case R.id.go_registered_fl:
                //隐藏软键盘
                hideSoftKeyboard();
                ((LoginActivity) getActivity()).goRegistered();
                break;
            case R.id.weixin_login_ll:
                //隐藏软键盘
                hideSoftKeyboard();
                // The outcome arrives later, asynchronously, through the local broadcast
                // registered in initWXLoginBroadcast.
                WeiXinUtils.wxLogin(getActivity());
                break;
            case R.id.telephone_login_ll:
                //跳转手机验证码登录页面
                Intent telephoneLoginIntent = new Intent();
                telephoneLoginIntent.setClass(getActivity(), TelephoneLoginActivity.class);
                startActivity(telephoneLoginIntent);
                break;
            case R.id.close_login_error_iv:
                //隐藏错误提示
                hideLoginErrorRl();
                break;
            case R.id.login_tv:
                // The account is checked before the password, so with both empty only the account
                // prompt shows. Input is not trimmed, so a value made only of spaces passes the
                // checks.
                account = accountInputEt.getText().toString();
                password = passwordInputEt.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    Toast accountToast = Toast.makeText(getActivity(), "请输入邮箱/账号", Toast.LENGTH_SHORT);
                    accountToast.show();
                    VdsAgent.showToast(accountToast);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast passwordToast = Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT);
                    passwordToast.show();
                    VdsAgent.showToast(passwordToast);
                    return;
                }
                //隐藏软键盘
                hideSoftKeyboard();
                //使用邮箱登录
                presenter.accountLogin(account, password);
                break;
        }
    }

    /**
     * 更新登录进度
     */
    @Override
    public void updateLoginProgress() {
        // Eases toward 80 by closing 3% of the remaining gap on each call. From 0, the first call
        // gives 0 + 80 * 0.03 = 2.4 (bar shows 2), and the second gives 2.4 + 77.6 * 0.03 = 4.728
        // (bar shows 4). While below 80 it only approaches that value, leaving the last stretch to
        // LoginSuccess.
        f_progress = (float) (f_progress + (80.0F - f_progress) * 0.03);
        progress = (int) f_progress;
        loginProgressBar.setProgress(progress);
    }

    /**
     * 登录成功
     */
    @Override
    public void LoginSuccess() {
        // Fills the bar before the activity closes. f_progress is not reset because the screen
        // ends here.
        loginProgressBar.setProgress(100);
        //隐藏软键盘
        hideSoftKeyboard();

        //登录结束，关闭登录界面
        getActivity().finish();
    }

    @Override
    public void LoginFailed(String errorMsg) {
        // Resetting f_progress makes the next attempt's curve start again from 0 rather than from
        // where this one stopped.
        f_progress = 0;
        //进度条清空
        loginProgressBar.setProgress(0);
        //显示错误信息
        loginErrorMsgTv.setText(errorMsg);
        //显示错误提示区域
        showLoginErrorRl();
        //登录按钮变为红色
        loginTv.setBackgroundResource(R.drawable.error_red_bg_radius_2dp);
        //账号的输入框被选中效果
        accountInputLayout.setSelected(true);
        //密码的输入框被选中效果
        passwordInputLayout.setSelected(true);
        //当前界面获取焦点
        loginParentCl.requestFocus();

        //隐藏软键盘
        hideSoftKeyboard();
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftKeyboard() {
        // 隐藏软键盘
        View view = getActivity().getCurrentFocus();
        // getCurrentFocus can return null when nothing has focus, and then the keyboard is left as
        // it is. Any focused view's window token is enough to hide it.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示登录异常提示
     */
    private void showLoginErrorRl() {
        if (!errorRlIsShow) {
            // Slides the strip 84dp down from its resting place. hideLoginErrorRl animates the
            // same distance back to 0, so the two offsets must stay equal.
            ObjectAnimator.ofFloat(loginErrorRl, "translationY", 0, DensityUtil.dp2px(getActivity(), 84))
                    .setDuration(200)
                    .start();
            errorRlIsShow = true;
        }
    }

    /**
     * 隐藏登录异常提示
     */
    private void hideLoginErrorRl() {
        // This runs on every keystroke in either field, so the flag check keeps typing from
        // restarting the animation while the strip is already hidden.
        if (errorRlIsShow) {
            ObjectAnimator.ofFloat(loginErrorRl, "translationY", DensityUtil.dp2px(getActivity(), 84), 0)
                    .setDuration(200)
                    .start();
            errorRlIsShow = false;
        }
    }
}
