/*
 * Registration screen fragment. It collects an email, a password and a confirmation, validates
 * them when the user leaves each field and again on the register button, then passes them with a
 * stored device id to the LoginContract presenter. The presenter arrives through setPresenter and
 * is subscribed in onResume and unsubscribed in onPause. Results come back through
 * updateRegisteredProgress, registeredSuccess and registeredFailed. Errors appear as toasts, as a
 * selected state on the offending TextInputLayout, and on failure as a red register button plus an
 * error bar that slides in; editing any field clears these marks.
 */
package www.wantu.cn.hitour.fragment.my;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.contract.my.LoginContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.listener.KeyboardChangeListener;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.DeviceUtils;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class RegisteredFragment extends BaseFragment implements LoginContract.RegisteredView {

    @BindView(R.id.registered_title_tv)
    TextView registeredTitleTv;
    @BindView(R.id.default_avatar_iv)
    ImageView defaultAvatarIv;
    @BindView(R.id.account_input_et)
    TextInputEditText accountInputEt;
    @BindView(R.id.account_input_layout)
    TextInputLayout accountInputLayout;
    @BindView(R.id.password_input_et)
    TextInputEditText passwordInputEt;
    @BindView(R.id.password_input_layout)
    TextInputLayout passwordInputLayout;
    @BindView(R.id.confirm_password_input_et)
    TextInputEditText confirmPasswordInputEt;
    @BindView(R.id.confirm_password_input_layout)
    TextInputLayout confirmPasswordInputLayout;
    @BindView(R.id.registered_tv)
    TextView registeredTv;
    @BindView(R.id.registered_cl)
    ConstraintLayout registeredCl;
    @BindView(R.id.go_login_fl)
    FrameLayout goLoginFl;
    @BindView(R.id.registered_parent_cl)
    ConstraintLayout registeredParentCl;
    @BindView(R.id.registered_error_rl)
    RelativeLayout registeredErrorRl;
    @BindView(R.id.registered_error_msg_tv)
    TextView registeredErrorMsgTv;
    @BindView(R.id.registered_progress_bar)
    ProgressBar registeredProgressBar;
    @BindView(R.id.close_registered_error_iv)
    ImageView closeRegisteredErrorIv;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Unbinding sets
     * the bound view fields back to null, which the null checks in the focus listeners guard
     * against.
     */
    private Unbinder unbinder;
    /**
     * Unrounded progress that updateRegisteredProgress eases toward 80 and registeredFailed resets
     * to 0. It is a float because the small steps would be lost to integer truncation.
     */
    private float f_progress = 0;
    /**
     * Integer part of f_progress, the value actually given to the progress bar.
     */
    private int progress = 0;
    /**
     * Tracks whether the error bar is slid in, so show and hide each animate only from the
     * opposite state and repeated calls do not replay the slide.
     */
    private boolean errorRlIsShow = false;
    /**
     * Latest snapshots of the three inputs, refreshed when a field loses focus and when the
     * register button is clicked, not on every keystroke.
     */
    String account;
    String password;
    String confirmPassword;

    public static RegisteredFragment newInstance() {
        return new RegisteredFragment();
    }

    /**
     * Set from outside through setPresenter and null until then, which onResume treats as a reason
     * to restart.
     */
    private LoginContract.LoginPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_registered, container, false);
        // Binding must come before initEvent, which attaches listeners to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
    }

    private void initEvent() {
        // Slides the form container up by 140dp while the keyboard is open and back to 0 when it
        // closes. Both animations start from fixed values rather than the current offset, and the
        // reported keyboard height is not used.
        KeyboardChangeListener.setListener(getActivity(), new KeyboardChangeListener
                .OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(registeredCl,
                        "translationY", 0, -DensityUtil.dp2px(getActivity(), 140));
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }

            @Override
            public void keyBoardHide(int height) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(registeredCl,
                        "translationY", -DensityUtil.dp2px(getActivity(), 140), 0);
                objectAnimator.setDuration(200);
                objectAnimator.start();
            }
        });

        accountInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the editor action as handled, so IME action buttons (which
                // arrive with no KeyEvent) and Enter presses are consumed and their default
                // behaviour is skipped; other keys return false.
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        passwordInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same consuming rule as the account field: a null event or Enter is swallowed.
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        confirmPasswordInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same consuming rule again, so none of the three fields acts on the IME action
                // button.
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        accountInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                // Forwards the focus event to VdsAgent before the field's own handling; the other
                // two focus listeners do the same.
                VdsAgent.onFocusChange(this, v, hasFocus);
                // ButterKnife's unbind clears this field, so a focus event arriving after
                // onDestroyView is ignored.
                if (accountInputEt != null) {
                    // Validation runs only when focus leaves the field, and an empty field is
                    // skipped so tabbing through raises no error; the register click catches empty
                    // input.
                    if (!hasFocus) {
                        account = accountInputEt.getText().toString();
                        if (!TextUtils.isEmpty(account)) {
                            if (!StringUtils.checkEmail(account)) {
                                Toast toast = Toast.makeText(getActivity(),
                                        "请输入正确的邮箱！", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                // The selected state flags the layout as in error; the account
                                // TextWatcher clears it on the next edit.
                                accountInputLayout.setSelected(true);
                            }
                        }
                    }
                }
            }
        });

        passwordInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (passwordInputEt != null) {
                    if (!hasFocus) {
                        password = passwordInputEt.getText().toString();
                        confirmPassword = confirmPasswordInputEt.getText().toString();
                        // The comparison runs only when both password fields are filled. Example:
                        // "abc" with an empty confirmation gives no toast, while "abc" and "abd"
                        // toast and select both layouts.
                        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
                            if (!TextUtils.equals(password, confirmPassword)) {
                                Toast toast = Toast.makeText(getActivity(),
                                        "两次密码不一致！", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                passwordInputLayout.setSelected(true);
                                confirmPasswordInputLayout.setSelected(true);
                            }
                        }
                    }
                }
            }
        });

        confirmPasswordInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // This guards on passwordInputEt although the listener belongs to the confirmation
                // field; both are unbound together. The check matches the password field's
                // listener, so a mismatch is reported whichever of the two fields is left last.
                if (passwordInputEt != null) {
                    if (!hasFocus) {
                        password = passwordInputEt.getText().toString();
                        confirmPassword = confirmPasswordInputEt.getText().toString();
                        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
                            if (!TextUtils.equals(password, confirmPassword)) {
                                Toast toast = Toast.makeText(getActivity(),
                                        "两次密码不一致！", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                passwordInputLayout.setSelected(true);
                                confirmPasswordInputLayout.setSelected(true);
                            }
                        }
                    }
                }
            }
        });

        accountInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears this field's error mark, slides the error bar away and
                // removes the red button background set by registeredFailed.
                accountInputLayout.setSelected(false);
                hideErrorRl();
                registeredTv.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing either password clears the marks on both layouts, since a mismatch
                // always flags both together.
                passwordInputLayout.setSelected(false);
                confirmPasswordInputLayout.setSelected(false);
                hideErrorRl();
                registeredTv.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        confirmPasswordInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clearing as the password field, for the same reason.
                passwordInputLayout.setSelected(false);
                confirmPasswordInputLayout.setSelected(false);
                hideErrorRl();
                registeredTv.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing only while resumed pairs with unSubscribe in onPause. With no presenter,
        // nothing can drive registration, so the host activity is passed to
        // ActivityUtils.restartAfterRecycle instead.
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
        super.onDestroyView();
        // After this the bound view fields are null while the fragment object itself may live on.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Click handler bound by ButterKnife. Only three view ids are acted on in the switch; any
     * other bound id falls to the empty default.
     */
    @OnClick({2131230730, 2131230731, 2131231733, 2131231734, 2131231088, 2131231089, 2131231850, 2131231391,
            2131231081, 2131231847})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registered_tv:
                // Checks run in a fixed order and stop at the first failure with one toast: empty
                // email, empty password, empty confirmation, then email format, then equality.
                // Example: a filled email, an empty password and a confirmation of "x" report only
                // the missing password.
                account = accountInputEt.getText().toString();
                password = passwordInputEt.getText().toString();
                confirmPassword = confirmPasswordInputEt.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入邮箱", Toast
                            .LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入确认密码", Toast
                            .LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                } else if (!StringUtils.checkEmail(account)) {
                    Toast toast = Toast.makeText(getActivity(), "请输入正确的邮箱！",
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    accountInputLayout.setSelected(true);
                    return;
                } else if (!TextUtils.equals(password, confirmPassword)) {
                    Toast toast = Toast.makeText(getActivity(), "两次密码不一致！", Toast
                            .LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    passwordInputLayout.setSelected(true);
                    confirmPasswordInputLayout.setSelected(true);
                    return;
                }
                // The device id is computed once via DeviceUtils and cached in PreferencesHelper.
                // Later attempts reuse the stored value, so every registration sends the same id.
                String uniqueId;
                if (TextUtils.isEmpty(PreferencesHelper.getInstance().getDeviceUniqueId())) {
                    uniqueId = DeviceUtils.getUniqueId(getActivity());
                    PreferencesHelper.getInstance().saveDeviceUniqueId(uniqueId);
                } else {
                    uniqueId = PreferencesHelper.getInstance().getDeviceUniqueId();
                }
                // Hands off all four values; progress and outcome come back through the
                // RegisteredView callbacks below.
                presenter.registered(account, password, confirmPassword, uniqueId);
                break;
            case R.id.go_login_fl:
                // The keyboard is closed first using the focused view's window token. The cast
                // requires the host to be a LoginActivity; any other host makes this click throw
                // ClassCastException.
                hideSoftKeyboard();
                ((LoginActivity) getActivity()).goLogin();
                break;
            case R.id.close_registered_error_iv:
                hideErrorRl();
                break;
            default:
        }
    }

    /**
     * 更新注册进度
     */
    @Override
    public void updateRegisteredProgress() {
        // Each call moves f_progress 3% of the remaining way to 80, so the bar slows and never
        // reaches 80 without a result. From 0 it goes 2.4 (bar 2), then 2.4 + 0.03 × 77.6 = 4.728
        // (bar 4), then about 6.99 (bar 6).
        registeredTv.setText("注册中...");
        f_progress += .03 * (80 - f_progress);
        progress = (int) f_progress;
        registeredProgressBar.setProgress(progress);
    }

    /**
     * 注册成功
     */
    @Override
    public void registeredSuccess() {
        // Fills the bar and hides the keyboard while the activity still has focus, then finishes
        // the host activity rather than just removing this fragment.
        registeredProgressBar.setProgress(100);
        hideSoftKeyboard();
        getActivity().finish();
    }

    /**
     * 注册失败
     *
     * @param msg 注册失败原因
     */
    @Override
    public void registeredFailed(String msg) {
        // Resets both the float and the bar so the next attempt eases from 0 again. The red
        // background and error bar stay until a field is edited or the close icon is tapped.
        f_progress = 0;
        registeredProgressBar.setProgress(0);
        registeredErrorMsgTv.setText(msg);
        registeredTv.setBackgroundResource(R.drawable.error_red_bg_radius_2dp);
        registeredTv.setText("注册");
        showLoginErrorRl();
    }

    /**
     * 显示注册错误提示条
     */
    private void showLoginErrorRl() {
        // Slides the bar 84dp down from its resting offset. The animation always starts at 0
        // wherever the bar is, which is why errorRlIsShow gates it.
        if (!errorRlIsShow) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(registeredErrorRl,
                    "translationY", 0, DensityUtil.dp2px(getActivity(), 84));
            objectAnimator.setDuration(200);
            objectAnimator.start();
            errorRlIsShow = true;
        }
    }

    /**
     * 隐藏注册错误提示条
     */
    private void hideErrorRl() {
        // Reverse slide from 84dp back to 0, only when shown. Every TextWatcher calls this, so the
        // flag keeps ordinary typing from replaying the animation.
        if (errorRlIsShow) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(registeredErrorRl,
                    "translationY", DensityUtil.dp2px(getActivity(), 84), 0);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            errorRlIsShow = false;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // The keyboard is tied to the focused view's window. With no focused view there is nothing
        // to hide, and the call is skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
