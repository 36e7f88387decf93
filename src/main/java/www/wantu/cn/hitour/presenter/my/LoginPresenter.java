/*
 * Presenter for the login screen that runs three flows, WeChat login, account login and
 * registration, each as an RxJava request on the io scheduler with results handled on the Android
 * main thread. Every request and progress timer goes into one CompositeSubscription, so
 * unSubscribe stops them together. Account login and registration also start a 30 ms interval that
 * updates the view's progress until the request ends. On success the returned data map goes to
 * LoginUtils.handleLoginInfo, and toasts and the views report the outcome.
 */
package www.wantu.cn.hitour.presenter.my;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.taobao.weex.WXEnvironment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.contract.my.LoginContract;
import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public class LoginPresenter implements  LoginContract.LoginPresenter{

    /**
     * Both views get this presenter in the constructor; loginView receives account-login progress
     * and results, registeredView those of registration.
     */
    private final LoginContract.LoginView loginView;
    private final LoginContract.RegisteredView registeredView;
    /**
     * The host activity handles navigation, owns the loadingFragment used during WeChat login, is
     * the context for handleLoginInfo and is finished after WeChat success.
     */
    private final LoginActivity activity;
    /**
     * Holds every request and timer subscription so that unSubscribe can cancel them in one call.
     */
    private CompositeSubscription subscriptions;

    public LoginPresenter(LoginActivity activity, LoginContract.LoginView loginView, LoginContract.RegisteredView registeredView) {
        this.activity = activity;
        this.loginView = loginView;
        this.registeredView = registeredView;

        this.loginView.setPresenter(this);
        this.registeredView.setPresenter(this);

        // Created after the views receive the presenter, so a view must not start a request from
        // inside setPresenter, where subscriptions would still be null.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes everything added so far but, unlike unsubscribe(), leaves the
        // composite usable, so requests started afterwards are still tracked.
        subscriptions.clear();
    }


    @Override
    public void goLogin() {
        activity.goLogin();
    }

    @Override
    public void goRegistered() {
        activity.goRegistered();
    }


    //微信登录
    @Override
    public void weiXinLogin(String code) {
        // The loading overlay is hidden again in both onError and onNext, so either outcome clears
        // it.
        activity.loadingFragment.showMe();
        // Sends the code to the WeChat login endpoint; subscribeOn moves the call to the io
        // scheduler and observeOn delivers callbacks on the main thread, where views and toasts
        // may be touched.
        Subscription subscription = ApiClient.accountService.weixinLogin(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Toasts use the application from WXEnvironment as context rather than the
                        // activity.
                        Toast toast = Toast.makeText(WXEnvironment.getApplication(), "微信登录失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        activity.loadingFragment.hideMe();
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        // Only code 200 counts as success; any other code shows the server's msg
                        // text.
                        if(response.code == 200){
                            Map data = (Map)response.data;
                            LoginUtils.handleLoginInfo(activity,"WX",data);
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "微信登录成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }else{
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(),response.msg, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        // The overlay is hidden first and the activity finished only on success,
                        // so a failed WeChat login leaves the user on the login screen to retry.
                        activity.loadingFragment.hideMe();
                        if(response.code == 200){
                            activity.finish();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //账号登录
    @Override
    public void accountLogin(String account, String password) {
        // Ticks every 30 ms, about 33 times per second, on RxJava's computation scheduler; a
        // request taking 1.5 s yields roughly 50 calls to updateLoginProgress.
        Observable<Long> loginProgressObservable = Observable.interval(30, TimeUnit.MILLISECONDS);

        // observeOn moves each tick to the main thread because updateLoginProgress touches the
        // view; the handle is final so the request callbacks below can stop it.
        final Subscription timeSubscription = loginProgressObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                loginView.updateLoginProgress();

            }
        });

        // Added to the composite too, so unSubscribe stops the timer even if the request never
        // finishes.
        subscriptions.add(timeSubscription);

        // observeOn is written before subscribeOn, but subscribeOn still places the request on the
        // io scheduler wherever it appears, and results arrive on the main thread.
        Subscription subscription = ApiClient.accountService.accountLogin(account, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                        // The timer is stopped in onNext, onCompleted and onError; unsubscribing
                        // an already stopped subscription does nothing, so the repeated calls are
                        // harmless.
                        timeSubscription.unsubscribe();


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass a fixed failure text to the view, unlike a non-200 response,
                        // which passes the server's msg.
                        loginView.LoginFailed("登录失败");
                        Toast toast = Toast.makeText(WXEnvironment.getApplication(), "登录失败", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        timeSubscription.unsubscribe();
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(WantuResponse response) {
                        if(response.code == 200){
                            Map data = (Map)response.data;
                            // Stores the returned login data through LoginUtils before the view is
                            // told of success.
                            LoginUtils.handleLoginInfo(activity,"",data);
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "登录成功", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                            loginView.LoginSuccess();
                        }else {
                            loginView.LoginFailed(response.msg);
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "登录失败", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        // Stops the progress timer as soon as a response arrives, whatever its
                        // code.
                        timeSubscription.unsubscribe();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void registered(String username, String password, String phone, String code) {

        Observable<Long> registeredProgressObservable = Observable.interval(30, TimeUnit.MILLISECONDS);

        final Subscription timeSubscription = registeredProgressObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                registeredView.updateRegisteredProgress();

            }
        });
        subscriptions.add(timeSubscription);

        // Sends username, password, phone and code to the registration endpoint, with the same
        // timer handling as accountLogin.
        Subscription subscription = ApiClient.accountService.accountRegistered(username, password, phone,code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {
                        timeSubscription.unsubscribe();

                    }

                    @Override
                    public void onError(Throwable e) {
                        registeredView.registeredFailed("注册失败");
                        Toast toast = Toast.makeText(WXEnvironment.getApplication(), "注册失败", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        timeSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        // A successful registration is handled like a login: the returned data
                        // goes through handleLoginInfo before registeredView is told.
                        if(response.code == 200){
                            Map data = (Map)response.data;
                            LoginUtils.handleLoginInfo(activity,"",data);
                            registeredView.registeredSuccess();
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(), "注册成功！", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }else {
                            registeredView.registeredFailed(response.msg);
                            Toast toast = Toast.makeText(WXEnvironment.getApplication(),"注册失败", Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        timeSubscription.unsubscribe();
                    }
                });
        subscriptions.add(subscription);
    }

}
