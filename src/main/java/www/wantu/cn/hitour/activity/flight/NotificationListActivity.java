/*
 * Fetches the evolvement notifications for one flight and shows them as a vertical list. The
 * customer id comes from preferences, and the flight number and date come from the launching
 * intent. onCreate binds the views and builds the list and adapter, and onResume starts the
 * request until a response has arrived. onPause cancels any request still running, so a resume
 * after an interrupted load fetches again. A failed request switches the loading fragment to its
 * failed state, and tapping its reload text runs the same load again.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightNotificationListRvAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.flight.WantuEvolvement;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class NotificationListActivity extends BaseActivity {
    @BindView(R.id.header_back_icon_white_iv)
    ImageView headerBackIconWhiteIv;
    @BindView(R.id.header_back_icon_white_rl)
    RelativeLayout headerBackIconWhiteRl;
    @BindView(R.id.header_title_white_tv)
    TextView headerTitleWhiteTv;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    @BindView(R.id.notification_rv)
    RecyclerView notificationRv;

    LoadingFragment loadingFragment;
    /**
     * Becomes true in the first onNext whatever the response code, so later resumes stop fetching.
     * It stays false after errors or a cancelled request, so the next onResume retries.
     */
    boolean alreadyLoadData = false;

    /**
     * The same list instance is handed to the adapter in initView, so rows appear by adding to it
     * and notifying the adapter, never by replacing it.
     */
    List<WantuEvolvement.FlightNotification> dataList;
    FlightNotificationListRvAdapter adapter;

    CompositeSubscription subscriptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_notification_list);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        // Must exist before onResume, which can call loadNotificationList and add to it; onCreate
        // always runs first.
        subscriptions = new CompositeSubscription();
        initView();
    }

    private void initView() {
        headerTitleWhiteTv.setText("动态通知");

        dataList = new ArrayList<>();
        adapter = new FlightNotificationListRvAdapter(this, dataList);
        notificationRv.setLayoutManager(new LinearLayoutManager(this));
        notificationRv.setAdapter(adapter);
    }

    private void loadNotificationList() {
        // getStringExtra yields null for an absent extra, and that null goes into the request
        // unchanged.
        String customer_id = PreferencesHelper.getInstance().getCustomerId();
        Intent intent = getIntent();
        String flight_no = intent.getStringExtra("flight_no");
        String flight_date = intent.getStringExtra("flight_date");
        // The loading overlay stays up until onNext hides it or onError turns it into the failed
        // view.
        loadingFragment.showMe();
        Subscription subscription = ApiClient.flightService.getFlightEvolvement(customer_id, flight_no, flight_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuEvolvement>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.showFailed();
                        // A new listener is set on each failure; tapping it restarts the whole
                        // load, which shows the loading view again.
                        loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                loadNotificationList();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuEvolvement wantuEvolvement) {
                        alreadyLoadData = true;
                        // Only code 200 fills the list; any other code just hides the loading view
                        // and leaves the list empty.
                        if (wantuEvolvement.code == 200) {
                            showNotificationList(wantuEvolvement.data);
                        }
                        loadingFragment.hideMe();
                    }
                });
        // Registered so that onPause can cancel it.
        subscriptions.add(subscription);
    }

    /**
     * Flags the ends for the adapter: with 3 items, index 0 gets isFirst and index 2 gets isLast;
     * a single item gets both. A null or empty list changes nothing.
     */
    private void showNotificationList(List<WantuEvolvement.FlightNotification> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                WantuEvolvement.FlightNotification notification = data.get(i);
                if (i == 0) {
                    notification.isFirst = true;
                }
                if (i == (data.size() - 1)) {
                    notification.isLast = true;
                }
            }
            // Appends to what is already shown rather than replacing it.
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume loads; if the user leaves before the response, onPause cancels
        // it, alreadyLoadData is still false, and the next resume requests again.
        if (!alreadyLoadData) {
            loadNotificationList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() unsubscribes everything added so far but leaves the composite usable for later
        // adds, unlike unsubscribe().
        subscriptions.clear();
    }

    @OnClick(R.id.header_back_icon_white_rl)
    public void onViewClicked() {
        onBackPressed();
    }
}
