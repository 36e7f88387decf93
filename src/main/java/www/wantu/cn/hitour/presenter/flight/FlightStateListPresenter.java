/*
 * Drives the flight-state list screen. The constructor reads the search criteria from the
 * launching intent: cities, date, flight number and search mode. subscribe() loads the matching
 * flights once and passes them to the activity's setData. Follow and unfollow act on one flight,
 * which the activity must first hand over through setTargetDataData. Their outcome is shown as a
 * toast and passed to setChangeStart(true/false). Every request is made on the io scheduler,
 * delivered on the main thread and added to one CompositeSubscription. The activity's
 * loadingFragment is shown before each request and hidden or switched to a failed state when it
 * ends.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.flight.FlightStateListActivity;
import www.wantu.cn.hitour.contract.flight.FlightStateListContract;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateListResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeStateResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class FlightStateListPresenter implements FlightStateListContract.Presenter {
    private FlightStateListActivity flightStateListActivity;
    private CompositeSubscription subscriptions;

    /**
     * Serves as the search date for the list request and also as the "date" field when following a
     * flight.
     */
    public String fromDate;
    String fromCity = "";
    String arrivalCity = "";
    String flightNum = "";
    /**
     * Null until setTargetDataData is called; subscribeState and unSubscribeState read its fields
     * directly, so the activity must set it before calling either.
     */
    private FlightStateData targetData;

    public FlightStateListPresenter(FlightStateListActivity flightStateListActivity) {
        this.flightStateListActivity = flightStateListActivity;
        subscriptions = new CompositeSubscription();
        Intent intent = flightStateListActivity.getIntent();
        fromCity = intent.getStringExtra("from_city");
        arrivalCity = intent.getStringExtra("arrival_city");
        fromDate = intent.getStringExtra("from_date");
        // Defaults to true when the launching intent carries no such extra.
        isFlightNumSearch = intent.getBooleanExtra("is_flight_num_search", true);
        flightNum = intent.getStringExtra("flight_num");
        // The customer id is read again at the start of each request, so a login that happens
        // after construction is still picked up.
        customer_id = PreferencesHelper.getInstance().getCustomerId();
    }

    boolean isFlightNumSearch;
    /**
     * Becomes true only after a code-200 list response, so a failed or rejected load is requested
     * again on the next subscribe().
     */
    private boolean alreadyGetData = false;
    private String customer_id;
    @Override
    public void subscribe() {
        if (!alreadyGetData) {
            getFlightStateList();
        }
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes every pending request but leaves the composite usable, so later
        // requests can still be added to it.
        subscriptions.clear();
    }

    @Override
    public void getFlightStateList() {
        customer_id = PreferencesHelper.getInstance().getCustomerId();
        flightStateListActivity.loadingFragment.showMe();
        // Passes the fixed source 8, two empty strings, then the intent criteria; any extra
        // missing from the intent arrives here as null.
        Subscription subscription = ApiClient.flightService.getFlightStateList(customer_id, 8, "", "",
                flightNum, fromCity, arrivalCity, fromDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightStateListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    // On a network error the failed state is shown and its reload button re-runs
                    // this same method, which shows the loading state again.
                    flightStateListActivity.loadingFragment.showFailed();
                    flightStateListActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            getFlightStateList();
                        }
                    });
                    }

                    @Override
                    public void onNext(FlightStateListResponse flightStateListResponse) {
                        // A non-200 code hands null to the activity to render as empty and leaves
                        // alreadyGetData false; loading is hidden in both branches.
                        if (flightStateListResponse.code == 200) {
                            alreadyGetData = true;
                            flightStateListActivity.setData(flightStateListResponse.data);
                        } else {
                            flightStateListActivity.setData(null);
                        }
                        flightStateListActivity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);

    }

    @Override
    public void subscribeState() {
        customer_id = PreferencesHelper.getInstance().getCustomerId();
        flightStateListActivity.loadingFragment.showMe();
        // Request body for following a flight: the flight identifiers come from targetData and the
        // date from the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        map.put("source", 8);
        map.put("channel", "");
        map.put("share_flight_no", targetData.share_flight_no);//需要从外面传过来
        map.put("flight_no", targetData.flight_no);
        map.put("departure", targetData.dep_code);  //dep_code
        map.put("arrival",targetData.arr_code );  //arr_code
        map.put("pre_flight_no", targetData.pre_flight_no);
        map.put("date", fromDate);
        Subscription subscription = ApiClient.flightService.subscribeState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightSubscribeStateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastFix("关注失败");
                        flightStateListActivity.loadingFragment.hideMe();
                        flightStateListActivity.setChangeStart(false);
                    }

                    @Override
                    public void onNext(FlightSubscribeStateResponse flightSubscribeStateResponse) {
                        if (flightSubscribeStateResponse.code == 200) {
                            toastFix("已关注该航班");
                            // The returned subscribe_id is written onto the shared targetData
                            // object so a later unSubscribeState cancels this same subscription.
                            targetData.subscribe_id = flightSubscribeStateResponse.data.subscribe_id;
                            // setChangeStart(true) reports a successful change; every failure
                            // path, including errors, reports false.
                            flightStateListActivity.setChangeStart(true);
                        } else {
                            flightStateListActivity.setChangeStart(false);
                            toastFix("关注失败");
                        }
                        flightStateListActivity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribeState() {
        customer_id = PreferencesHelper.getInstance().getCustomerId();
        flightStateListActivity.loadingFragment.showMe();
        // Cancellation is keyed only by the subscribe_id stored on targetData, with the same fixed
        // source 8 and an empty string.
        Subscription subscription = ApiClient.flightService.unSubscribeState(customer_id, 8, "" ,targetData.subscribe_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toastFix("取消关注失败");
                        flightStateListActivity.loadingFragment.hideMe();
                        flightStateListActivity.setChangeStart(false);
                    }

                    @Override
                    public void onNext(WantuResponse wantuResponse) {
                        if (wantuResponse.code == 200) {
                            toastFix("取消关注成功");
                            // An empty subscribe_id marks the flight as no longer followed on the
                            // object the activity also holds.
                            targetData.subscribe_id = "";
                            flightStateListActivity.setChangeStart(true);
                        } else {
                            toastFix("取消关注失败");
                            flightStateListActivity.setChangeStart(false);
                        }
                        flightStateListActivity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds a short toast, shows it, and reports it to the analytics agent so the toast is
     * tracked.
     */
    private void toastFix(String message) {
        Toast toast = Toast.makeText(flightStateListActivity, message, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * Keeps the caller's object by reference, so subscribe_id updates made by the follow calls are
     * visible to whoever passed it in.
     */
    public void setTargetDataData(FlightStateData data) {
        this.targetData = data;
    }
}
