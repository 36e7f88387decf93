/*
 * Loads the logged-in user's followed flights and sorts them by departure time. It then flattens
 * them into a list where each new date string is inserted once as a header before its first
 * flight. Unfollowing takes two calls: the activity first records the item and its position
 * through unSubscribeData. unSubscribeState then sends the cancellation and, on success, asks the
 * activity to remove that position. Requests share one CompositeSubscription cleared by
 * unSubscribe, and the loading fragment wraps each one.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.flight.FlightSubscribeListActivity;
import www.wantu.cn.hitour.contract.flight.FlightSubscribeContract;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeData;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class FlightSubscribePresenter implements FlightSubscribeContract.Presenter {

    private FlightSubscribeData flightSubscribeData;
    /**
     * Position supplied by the activity in unSubscribeData and handed back unchanged to
     * removeItem.
     */
    private int position;

    private FlightSubscribeListActivity activity;
    private CompositeSubscription subscriptions;
    private String customer_id;
    /**
     * Replaced with the sorted flights on each successful load.
     */
    private List<FlightSubscribeData> flightSubscribeDataList = new ArrayList<>();
    /**
     * Built once by initComparator in the constructor; orders flights by actual or estimated
     * departure time.
     */
    private Comparator timeEarlyToLateComparator;
    /**
     * Pattern with date and seconds used by the comparator and isUnparseable; a text that does not
     * fit it makes parse throw.
     */
    DateFormat timeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public FlightSubscribePresenter(FlightSubscribeListActivity activity) {
        this.activity = activity;
        subscriptions = new CompositeSubscription();
        // Read here and refreshed by getSubscribeFlightList; unSubscribeState uses whichever value
        // was read last.
        customer_id = PreferencesHelper.getInstance().getCustomerId();
        initComparator();
    }

    @Override
    public void subscribe() {
        // The list is fetched only when a customer id is stored; otherwise the screen is left as
        // it is.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            getSubscribeFlightList();
        }

    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getSubscribeFlightList() {
        customer_id = PreferencesHelper.getInstance().getCustomerId();
        activity.loadingFragment.showMe();
        // Passes the fixed values 8, an empty string and 1 together with the customer id.
        Subscription subscription = ApiClient.flightService.getSubscribeFlightList(customer_id, 8, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightSubscribeResponse>() {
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
                                getSubscribeFlightList();
                            }
                        });
                    }

                    @Override
                    public void onNext(FlightSubscribeResponse flightSubscribeResponse) {
                        if (flightSubscribeResponse.code == 200) {
                            List<FlightSubscribeData> data = flightSubscribeResponse.data;
                            // Sorts the response's own list in place, so the header grouping below
                            // follows departure order.
                            Collections.sort(data, timeEarlyToLateComparator);
                            flightSubscribeDataList.clear();
                            flightSubscribeDataList.addAll(data);
                            List<Object> showData = new ArrayList<>();
                            List<String> dateList = new ArrayList<>();
                            FlightSubscribeData flightSubscribeDataItem = null;
                            // Example: sorted items with dates A, A, B give [A, item1, item2, B,
                            // item3]. A date already seen is never repeated as a header, even if a
                            // later flight shares it after a different date.
                            for (int i = 0; i < data.size(); i++) {
                                flightSubscribeDataItem = data.get(i);
                                if (!dateList.contains(flightSubscribeDataItem.date)) {
                                    dateList.add(flightSubscribeDataItem.date);
                                    showData.add(flightSubscribeDataItem.date);
                                }
                                showData.add(flightSubscribeDataItem);
                            }
                            activity.setDataList(showData);
                        } else {
                            // A non-200 reply hands null to the activity; loading is hidden in
                            // both branches.
                            activity.setDataList(null);
                        }
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    public void initComparator(){
        timeEarlyToLateComparator = new Comparator<FlightSubscribeData>() {
            @Override
            public int compare(FlightSubscribeData lhs, FlightSubscribeData rhs) {
                // Each side uses its actual departure time when that field is non-empty, otherwise
                // its estimated time, and the two are compared as epoch milliseconds.
                int result=0;
                String lhsActualDate = null, rhsActualDate = null;
                try {
                    if(lhs.dep_actual_date.equals("")) {
                        lhsActualDate = lhs.dep_estimate_date;
                    }else {
                        lhsActualDate = lhs.dep_actual_date;
                    }
                    if(rhs.dep_actual_date.equals("")) {
                        rhsActualDate = rhs.dep_estimate_date;
                    }else {
                        rhsActualDate = rhs.dep_actual_date;
                    }
                    result = Long.compare(timeDateFormat.parse(lhsActualDate).getTime(), timeDateFormat.parse(rhsActualDate).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                    result = Boolean.compare(isUnparseable(lhsActualDate), isUnparseable(rhsActualDate));
                }
                return result;
            }
        };
    }

    private boolean isUnparseable(String date) {
        // The ParsePosition overload returns null instead of throwing, which lets the comparator's
        // fallback test each side on its own.
        return timeDateFormat.parse(date, new ParsePosition(0)) == null;
    }

    @Override
    public void unSubscribeState() {
        activity.loadingFragment.showMe();
        // Uses the item recorded by unSubscribeData, which must be called before this method.
        Subscription subscription = ApiClient.flightService.unSubscribeState(customer_id, 8, "" ,flightSubscribeData.subscribe_id)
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
                            // Only a code-200 reply removes the row; any other code just hides
                            // loading without a toast.
                            activity.removeItem(position);
                        }
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }

    public void unSubscribeData(FlightSubscribeData flightSubscribeData, int position) {
        this.flightSubscribeData = flightSubscribeData;
        this.position = position;
    }
}
