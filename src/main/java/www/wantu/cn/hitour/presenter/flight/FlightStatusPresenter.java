/*
 * Loads one flight's status and its preceding (pre) flight's status as two independent requests,
 * both keyed on the same intent extras. Their results are merged into one mixed list for the
 * activity. The list holds string markers for the header, the bottom and the missing-pre-flight
 * row, plus the data objects. initFlightStatusData rebuilds that list whenever a response with
 * data arrives, using two flags to know which parts are ready. Following and unfollowing update
 * the loaded flightStateData in place, ask the activity to refresh its button, and set a change
 * flag the activity can read back. Every request is tracked in one CompositeSubscription that
 * unSubscribe clears.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.flight.FlightStatusActivity;
import www.wantu.cn.hitour.contract.flight.FlightStatusContract;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateListResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeStateResponse;
import www.wantu.cn.hitour.model.http.entity.flight.WantuPreFlightState;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class FlightStatusPresenter implements FlightStatusContract.Presenter {
    private List<Object> dataList;
    private WantuPreFlightState.PreFlightState preFlightState;
    private FlightStateData flightStateData;
    /**
     * Set only by a code-200 main response with at least one item; initFlightStatusData builds
     * nothing until it is true.
     */
    private boolean alreadyGetData = false;
    /**
     * Set by any pre-flight response that reaches onNext, whatever its code or content; errors
     * leave it false.
     */
    private boolean alreadyGetPreFlightData = false;
    private FlightStatusActivity activity;
    private CompositeSubscription subscriptions;
    /**
     * Starts at 0 and becomes 1 after any successful follow or unfollow; it stays 1 even if a
     * later toggle undoes the change.
     */
    private int isChangeStatus = 0;

    public FlightStatusPresenter(FlightStatusActivity activity) {
        this.activity = activity;
        // The presenter registers itself with the activity as soon as it is built.
        this.activity.setPresenter(this);
        subscriptions = new CompositeSubscription();
        dataList = new ArrayList<>();
    }


    @Override
    public void subscribe() {
        if (!alreadyGetData) {
          // Each load is guarded by its own flag, so a later subscribe() re-runs only the requests
          // that have not yet succeeded.
          getFlightStatus();
        }
        if (!alreadyGetPreFlightData) {
            getPreFlightStatus();
        }
    }
    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getFlightStatus() {
        // Extras are read from the intent on every call; getPreFlightStatus reads the same five,
        // so both requests target the same flight.
        Intent intent = activity.getIntent();
        String customer_Id = PreferencesHelper.getInstance().getCustomerId();
        String shareFlightNo = intent.getStringExtra("share_flight_no");
        String flightNo = intent.getStringExtra("flight_no");
        String flightDate = intent.getStringExtra("flight_date");
        String flightDeparture = intent.getStringExtra("flight_departure");
        String flightArrival = intent.getStringExtra("flight_arrival");
        activity.loadingFragment.showMe();
        Subscription subscription = ApiClient.flightService.getFlightState(customer_Id, shareFlightNo, flightNo, flightDate,
                flightDeparture, flightArrival)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightStateListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                getFlightStatus();
                            }
                        });
                    }

                    @Override
                    public void onNext(FlightStateListResponse flightStateListResponse) {
                        // Only the first element of data is used; a null, empty or non-200 reply
                        // leaves alreadyGetData false and simply hides loading, so nothing is
                        // drawn and the next subscribe() retries.
                        if (flightStateListResponse.code == 200
                                && flightStateListResponse.data != null
                                && flightStateListResponse.data.size() > 0) {
                            alreadyGetData = true;
                            flightStateData = flightStateListResponse.data.get(0);
                            initFlightStatusData();
                        }
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public FlightStateData getFlightStatusInfo() {
        return flightStateData;
    }

    /**
     * Example: main data loaded and pre-flight loaded with data gives [header, flightStateData,
     * preFlightState, bottom]. Main loaded but no pre reply yet gives [header, flightStateData,
     * bottom]. The "flight_no_pre_flight" marker is used only if an empty pre-flight reply was
     * already in when the list is built.
     */
    private void initFlightStatusData() {
        if (!alreadyGetData) {
            return;
        }
        // The list is cleared and rebuilt from scratch, so calling this twice (once per response)
        // never duplicates rows.
        dataList.clear();
        dataList.add("flight_status_header");
        dataList.add(flightStateData);
        if (alreadyGetPreFlightData) {
            if (preFlightState != null) {
                dataList.add(preFlightState);
            } else {
                dataList.add("flight_no_pre_flight");
            }
        }
        dataList.add("flight_status_bottom");
        activity.showFlightStatus(dataList);
    }


    @Override
    public void getPreFlightStatus() {
        Intent intent = activity.getIntent();
        String customer_Id = PreferencesHelper.getInstance().getCustomerId();
        String shareFlightNo = intent.getStringExtra("share_flight_no");
        String flightNo = intent.getStringExtra("flight_no");
        String flightDate = intent.getStringExtra("flight_date");
        String flightDeparture = intent.getStringExtra("flight_departure");
        String flightArrival = intent.getStringExtra("flight_arrival");
        // This request shows no loading state, and its onError does nothing, so
        // alreadyGetPreFlightData stays false and subscribe() asks again.
        Subscription subscription = ApiClient.flightService.getPreFlightState(customer_Id, shareFlightNo, flightNo, flightDate,
                flightDeparture, flightArrival)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuPreFlightState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WantuPreFlightState wantuPreFlightState) {
                        // Setting the flag before the code check means a non-200 or empty reply
                        // still counts as loaded, leaving preFlightState null.
                        alreadyGetPreFlightData = true;
                        //添加到对应位置

                        if (wantuPreFlightState.code == 200
                                && wantuPreFlightState.data != null
                                && wantuPreFlightState.data.size() > 0) {
                            preFlightState = wantuPreFlightState.data.get(0);
                            // If the main response has not arrived yet, initFlightStatusData
                            // returns early; the main response's own rebuild will then include
                            // preFlightState.
                            initFlightStatusData();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void followFlight() {
        String customer_id = PreferencesHelper.getInstance().getCustomerId();
        // Following requires a logged-in customer; with an empty id the login fragment is shown
        // and no request is made.
        if (TextUtils.isEmpty(customer_id)) {
            activity.addOrShowLoginFragment();
            return;
        }
        activity.loadingFragment.showMe();

        // The date comes from the intent extras, not from the loaded flightStateData.
        String flightDate = activity.getIntent().getStringExtra("flight_date");
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        // flightStateData is read directly, so this relies on getFlightStatus having succeeded
        // first.
        map.put("share_flight_no", flightStateData.share_flight_no);//需要从外面传过来
        map.put("flight_no", flightStateData.flight_no);
        map.put("departure", flightStateData.dep_code);  //dep_code
        map.put("arrival",flightStateData.arr_code );  //arr_code
        map.put("pre_flight_no", flightStateData.pre_flight_no);
        map.put("date", flightDate);
        Subscription subscription = ApiClient.flightService.subscribeState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightSubscribeStateResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        activity.loadingFragment.hideMe();
                    }

                    @Override
                    public void onNext(FlightSubscribeStateResponse flightSubscribeStateResponse) {
                        if (flightSubscribeStateResponse.code == 200) {
                            Toast toast = Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            // subscribe_status 1 means followed and 0 means not; it is kept in
                            // step with subscribe_id so the activity's button refresh reads a
                            // consistent state.
                            flightStateData.subscribe_status = 1;
                            flightStateData.subscribe_id = flightSubscribeStateResponse.data.subscribe_id;
                            activity.changeSubscribeStatus();    //改变关注按钮
                            isChangeStatus = 1;
                        }
                        // Loading is hidden for any code, but a non-200 reply shows no toast and
                        // leaves the flight's state unchanged.
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     *取消关注
     */
    @Override
    public void unSubscribeFlight() {
        activity.loadingFragment.showMe();
        String customer_id = PreferencesHelper.getInstance().getCustomerId();
        // Unlike followFlight there is no login check; the request uses the subscribe_id stored by
        // a previous follow or by the loaded data.
        Subscription subscription = ApiClient.flightService.unSubscribeState(customer_id, 8, "" ,flightStateData.subscribe_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(activity, "取消关注失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        activity.loadingFragment.hideMe();
                    }

                    @Override
                    public void onNext(WantuResponse wantuResponse) {
                        if (wantuResponse.code == 200) {
                            Toast toast = Toast.makeText(activity, "取消关注成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            flightStateData.subscribe_status = 0;
                            flightStateData.subscribe_id = "";
                            activity.changeSubscribeStatus();    //改变关注按钮
                            isChangeStatus = 1;
                        }
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 返回subscriptId
     */
    @Override
    public String getSubscribeId() {
        // Returns "0" while no flight data has loaded; after an unfollow it returns the empty
        // string stored on the flight.
        String subscribeId = "0";
        if (flightStateData != null) {
            subscribeId = flightStateData.subscribe_id;
        }
        return subscribeId;
    }

    /**
     * 是否改变了关注与非关注的状态
     */
    @Override
    public int getChangeStatus() {
        // Returns 0 or 1; see the field isChangeStatus for when it flips.
        return isChangeStatus;
    }
}
