/*
 * Presenter for the "my" page. It logs in with the email and password read from preferences,
 * sending them to the account service on the io scheduler and handling the result on the main
 * thread. Requests are kept in a CompositeSubscription that unSubscribe() clears.
 */
package www.wantu.cn.hitour.presenter.home;

import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/**
 * description: 我的页面的Presenter
 * <p>
 */
public class HomeUserPresenter implements HomeContract.UserPresenter {
    private final Context context;
    /**
     * Despite its name, holds the user page view; the constructor registers this presenter with
     * it.
     */
    private final HomeContract.UserView discoveryView;
    private CompositeSubscription subscriptions;

    public HomeUserPresenter(Context context, HomeContract.UserView discoveryView) {
        this.context = context;
        this.discoveryView = discoveryView;
        this.discoveryView.setPresenter(this);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    //登录
    @Override
    public void getLogin() {
        // Credentials come from preferences, not from arguments, so they must be stored before
        // this is called.
        String email = PreferencesHelper.getInstance().getEmail();
        String password = PreferencesHelper.getInstance().getPassword();

        Subscription subscription = ApiClient.accountService.accountLogin(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error message in a long toast.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(WantuResponse wantuLogin) {
                    }
                });
        // Keeping the subscription lets unSubscribe() drop a pending login when the page goes
        // away.
        subscriptions.add(subscription);
    }

    //获取联系电话和邮箱
    @Override
    public void getPhoneMail() {


    }

}
