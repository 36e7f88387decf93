/*
 * Presenter for the account screen and its phone-binding, mail-binding and password fragments,
 * sending account changes to ApiClient.accountService. Each request runs on the io scheduler,
 * reports on the main thread and is added to one CompositeSubscription that unSubscribe clears.
 * The change methods read the customer id from PreferencesHelper, and on a 200 response hide the
 * matching fragment through MyAccountActivity, update the main view and save the new value to
 * preferences. Other codes toast the server's msg, and errors toast the exception message.
 */
package www.wantu.cn.hitour.presenter.my;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.BufferedOutputStream;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.contract.my.MyAccountContract;
import www.wantu.cn.hitour.model.http.entity.common.WantuCustomer;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class MyAccountPresent implements MyAccountContract.Presenter {

    /**
     * Main account view, updated with the new mail, password or phone after a successful change.
     */
    private MyAccountContract.View myAccountView;
    /**
     * The three fragment views only receive this presenter in the constructor; the activity hides
     * their fragments after success.
     */
    private MyAccountContract.BandingPhoneView bandingPhoneView;
    private MyAccountContract.BandingMailView bandingMailView;
    private MyAccountContract.SettingPasswordView settingPasswordView;

    /**
     * Serves as the toast context and hides the fragments after a successful change.
     */
    private MyAccountActivity myAccountActivity;
    private CompositeSubscription subscriptions;

    public MyAccountPresent(MyAccountActivity myAccountActivity, MyAccountContract.View myAccountView, MyAccountContract.BandingPhoneView bandingPhoneView, MyAccountContract.BandingMailView bandingMailView, MyAccountContract.SettingPasswordView settingPasswordView) {
        this.myAccountActivity = myAccountActivity;
        this.myAccountView = myAccountView;
        this.bandingPhoneView = bandingPhoneView;
        this.bandingMailView = bandingMailView;
        this.settingPasswordView = settingPasswordView;

        // All four views are pointed at this single presenter before subscriptions exists, so none
        // may start a request inside setPresenter.
        this.settingPasswordView.setPresenter(this);
        this.bandingMailView.setPresenter(this);
        this.bandingPhoneView.setPresenter(this);
        this.myAccountView.setPresenter(this);

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() cancels pending requests but keeps the composite usable for later calls.
        subscriptions.clear();
    }



    @Override
    public void getSendVerifyCode(String phone, String flag) {

        // Asks the server to send a verification code to phone, passing flag through unchanged;
        // success is silent, so only a non-200 code or an error shows a toast.
        Subscription subscription = ApiClient.accountService.getSendVerifyCode(phone, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the exception message as a long toast.
                        Toast toast = Toast.makeText(myAccountActivity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        if(response.code != 200){
                            // A non-200 code means the server refused; its msg is shown.
                            Toast toast = Toast.makeText(myAccountActivity,response.msg, Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
        // Tracked so unSubscribe also cancels a pending code request.
        subscriptions.add(subscription);
    }

    @Override
    public void getPictureVerificationCode(String unique) {
        // Requests the captcha for the given unique value, delivered as a BufferedOutputStream;
        // errors are toasted.
        Subscription subscription = ApiClient.accountService.getShowCaptcha(unique)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BufferedOutputStream>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(myAccountActivity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(BufferedOutputStream bufferedOutputStream) {
                    }
                });
        subscriptions.add(subscription);

    }

    @Override
    public void changeEmail(final String mail) {
        // The customer id stored in preferences identifies whose mail changes.
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription = ApiClient.accountService.changeEmail(customerId,mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(myAccountActivity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        // The fragment is hidden, the view updated and the mail saved only on code
                        // 200, so a rejected change leaves both screen and preferences as they
                        // were.
                        if(response.code == 200){
                            myAccountActivity.hideBindingMailFragment();
                            myAccountView.setMail(mail);
                            PreferencesHelper.getInstance().saveEmail(mail);
                            Toast toast = Toast.makeText(myAccountActivity,"设置成功", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else {
                            Toast toast = Toast.makeText(myAccountActivity,response.msg, Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void changePassword(String oldPassword, final String password, String confirmPwd) {
        // The customer id, old password, new password and confirmation are sent in this order as
        // given.
        Subscription subscription = ApiClient.accountService.changePassword(
                PreferencesHelper.getInstance().getCustomerId(),
                oldPassword,
                password,
                confirmPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(myAccountActivity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        if(response.code == 200){
                            myAccountActivity.hideSettingPasswordFragment();
                            // On success the new password is written to preferences and shown in
                            // the view; the old one is only sent to the server.
                            PreferencesHelper.getInstance().savePassword(password);
                            myAccountView.setPassword(password);
                            Toast toast = Toast.makeText(myAccountActivity,"设置成功", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else {
                            Toast toast = Toast.makeText(myAccountActivity,response.msg, Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void bandingPhone(final String phone, String verificationCode) {
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        // Argument order is phone, code, then customer id, unlike changeEmail where the id comes
        // first.
        Subscription subscription = ApiClient.accountService.changeTelephone(phone, verificationCode, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuCustomer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(myAccountActivity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuCustomer customer) {
                        // A 200 code saves the phone locally and shows it; any other code toasts
                        // customer.msg.
                        if (customer.code == 200) {
                            myAccountActivity.hideBindingPhoneFragment();
                            PreferencesHelper.getInstance().saveTelephone(phone);
                            myAccountView.setPhone(phone);
                            Toast toast = Toast.makeText(myAccountActivity,"设置成功", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else {
                            Toast toast = Toast.makeText(myAccountActivity,customer.msg, Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
        // Added to the composite so unSubscribe cancels a pending phone change.
        subscriptions.add(subscription);
    }


}
