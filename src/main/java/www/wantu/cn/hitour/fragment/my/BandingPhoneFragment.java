/*
 * Screen for linking or changing a phone number through a two-step check: an image captcha fetched
 * from the account service, then an SMS code sent after the captcha is typed. Taps on the SMS
 * button first validate the number, then either reveal the captcha row or request the SMS, and a
 * countdown of 60 one-second ticks held in the countdown field blocks repeat requests. Each
 * network and timer subscription joins the CompositeSubscription created in onCreateView and
 * cancelled in onDestroyView. finish hands the number and the SMS code to the presenter and clears
 * all three inputs.
 */
package www.wantu.cn.hitour.fragment.my;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.taobao.weex.WXEnvironment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.contract.my.MyAccountContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class BandingPhoneFragment extends BaseFragment implements MyAccountContract.BandingPhoneView {

    @BindView(R.id.telephone_input_layout)
    TextInputLayout telephoneInputLayout;

    @BindView(R.id.phone_text)
    EditText phoneText;
    @BindView(R.id.show_captcha_layout)
    RelativeLayout showCaptchaLayout;
    @BindView(R.id.picture_verification_code)
    EditText pictureVerificationCode;
    @BindView(R.id.get_picture_verification_code)
    ImageView getPictureVerificationCode;

    @BindView(R.id.phone_verification_code)
    EditText phoneVerificationCode;
    @BindView(R.id.get_phone_verification_code)
    TextView getPhoneVerificationText;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;

    /**
     * The current countdown timer; it is also cancelled early when sending the SMS fails or the
     * server returns a code other than 200.
     */
    private Subscription timeSubscription;
    /**
     * Seconds left before another SMS may be requested, with -1 meaning idle; it lives on the
     * fragment, so it keeps its value when the view is destroyed and recreated.
     */
    private int countdown = -1;
    private MyAccountContract.Presenter presenter;
    /**
     * Recreated in each onCreateView and unsubscribed in onDestroyView, so pending requests and
     * timers stop with the view they update.
     */
    private CompositeSubscription subscriptions;

    /**
     * Tapping the captcha image reloads it for whatever number is currently typed, without
     * validating it.
     */
    @OnClick(R.id.get_picture_verification_code)
    public void getPictureVerificationCode() {
        getPictureVerificationCode(phoneText.getText().toString());
    }

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconIv() {
        ((MyAccountActivity) getActivity()).onBackPressed();
    }

    @OnClick(R.id.finish)
    public void finish() {
        // No local validation happens here: the presenter gets the raw strings, and all three
        // inputs are cleared straight after the call.
        presenter.bandingPhone(phoneText.getText().toString(), phoneVerificationCode.getText().toString());
        phoneText.setText("");
        phoneVerificationCode.setText("");
        pictureVerificationCode.setText("");
    }

    @OnClick(R.id.get_phone_verification_code)
    public void phoneVerificationCode() {


        // The first tap with a valid number reveals the captcha row and loads an image. Later
        // taps, while the row is visible and no countdown runs, request the SMS code.
        if (phoneText.getText().toString().isEmpty()) {
            Toast toast = Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        } else if (!StringUtils.isMobileNO(phoneText.getText().toString())) {
            Toast toast = Toast.makeText(getActivity(), "手机号输入有误", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }else{
            // Only GONE counts as hidden, and nothing in this class hides the row again, so after
            // the first reveal every later tap goes to the countdown check.
            if (showCaptchaLayout.getVisibility() == View.GONE) {
                showCaptchaLayout.setVisibility(View.VISIBLE);
                getPictureVerificationCode(phoneText.getText().toString());
            } else if (countdown <= 0) {
                // no new SMS while the countdown runs
                getSendVerifyCode(phoneText.getText().toString(), pictureVerificationCode.getText().toString());
            }
        }

    }


    public static BandingPhoneFragment newInstance() {
        return new BandingPhoneFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banding_phone_layout, container, false);
        ButterKnife.bind(this, view);
        // This must exist before startCountdown below adds to it; a fresh one is needed because an
        // unsubscribed CompositeSubscription immediately cancels anything added to it later.
        subscriptions = new CompositeSubscription();
        initView();
        // A countdown stopped when the view went away goes on from where it stopped.
        if (countdown > 0) {
            // startCountdown resets countdown to 60, so the saved value is copied first and put
            // back; with 23 seconds left at onDestroyView, the new timer's first tick shows 23s.
            int left = countdown;
            startCountdown();
            countdown = left;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels in-flight captcha and SMS requests and the countdown timer, so their callbacks
        // stop updating views that are being torn down.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroyView();
    }

    private void initView() {
        // getTelephone must not return null, or equals throws NullPointerException; only an
        // exactly empty value selects the first title.
        if (PreferencesHelper.getInstance().getTelephone().equals("")) {
            headerTitleTv.setText("关联手机号");
        } else {
            headerTitleTv.setText("修改手机号");
        }

    }

    /**
     * Fetches the captcha image for the number on an IO thread and shows it on the main thread.
     * The whole body is read into bytes and decoded; if reading fails, or BitmapFactory cannot
     * decode the bytes, bitmap stays null and the image view is cleared.
     */
    public void getPictureVerificationCode(String phone) {
        Subscription subscription = ApiClient.accountService.getShowCaptcha1(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the throwable's own message as the toast text.
                        Toast toast = Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        Bitmap bitmap = null;
                        try {
                            byte[] bytes = responseBody.bytes();

                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        getPictureVerificationCode.setImageBitmap(bitmap);

                    }
                });
        subscriptions.add(subscription);
    }

    public void getSendVerifyCode(String phoneNumber, String captcha) {

        // This checks the on-screen captcha field rather than the captcha argument;
        // phoneVerificationCode passes that same field's text, so the two agree.
        if (pictureVerificationCode.getText().toString().isEmpty()) {
            Toast toast = Toast.makeText(getActivity(), "请输入图片验证码", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // The countdown starts before the request goes out, so the button locks at once; the error
        // path and the non-200 path below undo it by stopping the timer and resetting countdown to
        // -1.
        startCountdown();
        Subscription subscription = ApiClient.accountService.getSendVerifyCode(phoneNumber, captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Toast toast = Toast.makeText(getActivity(), "短信发送失败！", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        // The timer may already have finished and cancelled itself, hence the
                        // check before unsubscribing.
                        if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
                            timeSubscription.unsubscribe();
                        }
                        countdown = -1;
                        getPhoneVerificationText.setText("获取验证码");

                    }

                    @Override
                    public void onNext(WantuResponse wantuResponse) {
                        // Only code 200 counts as sent; any other code fetches a new captcha
                        // image, shows the server's msg and unlocks the button.
                        if (wantuResponse.code == 200) {
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "短信发送成功！", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            telephoneInputLayout.requestFocus();
                        } else {
                            getPictureVerificationCode(phoneText.getText().toString());
                            Toast toast = Toast.makeText(getActivity(), wantuResponse.msg, Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                            timeSubscription.unsubscribe();
                            countdown = -1;
                            getPhoneVerificationText.setText("获取验证码");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void setPresenter(MyAccountContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取时间作为倒计时
     */
    public void startCountdown() {
        // The interval first emits after one second, and each tick calls showCountdown; after the
        // 60th tick countdown reaches 0, the timer stops and the label returns to idle.
        countdown = 60;
        // A new timer is started only when none is ticking: phoneVerificationCode requires
        // countdown <= 0, and onCreateView runs after onDestroyView has cancelled the old timer.
        timeSubscription = Observable
                .interval(1000, TimeUnit.MILLISECONDS)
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
        // Added to the composite so that onDestroyView stops it, while the field copy lets the SMS
        // callbacks and showCountdown stop it early.
        subscriptions.add(timeSubscription);
    }

    private void showCountdown() {
        // The label shows the value from before the decrement, so a tick with countdown 5 displays
        // 5s and leaves 4.
        String text = "重新获取(" + countdown + "s)";
        countdown--;
        getPhoneVerificationText.setText(text);
        // At zero the timer cancels itself and the button text returns to its idle label; because
        // countdown <= 0, phoneVerificationCode can request again.
        if (countdown <= 0) {
            timeSubscription.unsubscribe();
            getPhoneVerificationText.setText("获取验证码");
        }
    }
}
