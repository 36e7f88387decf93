/*
 * Passenger presenter that submits a passenger record for the customer id stored in preferences
 * through ApiClient.accountService. The request runs on the io scheduler, is handled on the main
 * thread and is tracked in a CompositeSubscription that unSubscribe clears.
 */
package www.wantu.cn.hitour.presenter.my;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.contract.my.MyPassengerAddressContract;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class MyPassengerPresent implements MyPassengerAddressContract.PassengerPresenter {


    /**
     * Used only as the toast context for request errors.
     */
    private final Context context;
    private CompositeSubscription subscriptions;

    /**
     * The passenger view argument is not kept; only the context and a new composite are set up.
     */
    public MyPassengerPresent(Context context, MyPassengerAddressContract.passengerView passengerView) {

        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() cancels pending saves and keeps the composite reusable.
        subscriptions.clear();
    }

    @Override
    public void savePassenger() {
        CustomerPassenger customerPassenger = new CustomerPassenger();
        // The record carries the customer id read from PreferencesHelper.
        customerPassenger.customer_id = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription = ApiClient.accountService.savePassenger(customerPassenger)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                           // Errors show the exception message as a long toast using the stored
                           // context.
                           Toast toast = Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG);
                           toast.show();
                           VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuResponse response) {

                        if(response.code == 200){

                        }

                    }
                });
        // Added so unSubscribe cancels a pending save.
        subscriptions.add(subscription);
    }
}
