/*
 * Shows flight-status results for one flight number or one city pair on a chosen date, and lets
 * the user step a day back or forward or pick a date from a calendar overlay. Each date change
 * relabels the header date, writes the new date into the presenter's fromDate and asks the
 * presenter to reload; setData then replaces the rows in the list that the adapter shares.
 * Subscribing to an item may need a login: addOrShowLoginFragment remembers the item in
 * loginModel, and onLoginResult subscribes it once a customer id is stored. onCreate must bind
 * views and create the presenter before initView and initEvent run, because the adapter receives
 * both the list and the presenter.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.adapter.filight.FlightStateListRecyclerViewAdapter;
import www.wantu.cn.hitour.fragment.flight.DatePickerFragment;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightStateListPresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

public class FlightStateListActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {

    /**
     * Earliest searchable day, two days before today, fixed when the activity instance is created;
     * comparisons use day-of-year only, and a match dims the previous-day button to 0.5 alpha and
     * makes it ignore clicks.
     */
    private DateTime minDay = DateUtils.getCurrentDate().minusDays(2);
    @BindView(R.id.flight_status_list_rv)
    RecyclerView flightStatusListRv;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.before_day_ll)
    LinearLayout beforeDayLl;
    @BindView(R.id.after_day_ll)
    LinearLayout afterDayLl;
    @BindView(R.id.error_ll)
    LinearLayout errorLl;
    @BindView(R.id.fragment_background_fl_bottom)
    FrameLayout fragmentBackgroundFlBottom;
    @BindView(R.id.date_picker_layout)
    FrameLayout datePickerLayout;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;
    @BindView(R.id.container_ll)
    LinearLayout containerLl;
    /**
     * The adapter holds this same list instance (see initEvent), so setData changes it in place
     * and then notifies the adapter instead of handing over a new list.
     */
    List<FlightStateData> dataList;
    private LinearLayoutManager linearLayoutManager;
    private FlightStateListRecyclerViewAdapter listAdapter;
    private FlightStateListPresenter presenter;
    private DateTime searchDateTime;
    private DatePickerFragment datePickerFragment;
    /**
     * Item waiting for a subscription until login completes; stored by addOrShowLoginFragment and
     * passed to the presenter in onLoginResult.
     */
    private FlightStateData loginModel;
    DialogLoginFragment dialogLoginFragment;
    /**
     * Request code matched in onActivityResult; that result carries subscribe_id, isChangeStatus
     * and position extras.
     */
    public static final int FLIGHT_STATUS_WATCH = 1016;
    public LoadingFragment loadingFragment;

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        this.onBackPressed();
    }


    @OnClick(R.id.date_ll)
    public void dateLl() {
        addDateFragment();
    }

    @OnClick(R.id.date_picker_layout)
    public void date_picker_layout() {
        removeDateFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_state_list);
        ButterKnife.bind(this);
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        datePickerFragment = DatePickerFragment.newInstance();
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        // Created before initEvent because the adapter built there is given this presenter.
        presenter = new FlightStateListPresenter(this);
        initView();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A null presenter is handled by restarting the activity rather than subscribing.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(this);
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the topmost overlay first: the login dialog, then the date picker, and only
        // then leaves the activity.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            closeLoginDialog();
        } else if (datePickerFragment.isAdded() && !datePickerFragment.isHidden()) {
            removeDateFragment();
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        Intent intent = getIntent();
        // Absent extra means flight-number search, so the title is the flight number; otherwise it
        // is "from-arrival" built from the two city names.
        boolean isFlightSearch = intent.getBooleanExtra("is_flight_num_search", true);
        String flight_num = intent.getStringExtra("flight_num");
        String from_date = intent.getStringExtra("from_date");
        searchDateTime = new DateTime(from_date);
        // Label is month-day, two spaces, then the weekday text from DateUtils.changeWeek;
        // changeDate rebuilds it the same way.
        String time = searchDateTime.format("MM-DD") + "  " + DateUtils.changeWeek(searchDateTime);
        dateTv.setText(time);
        if (isFlightSearch) {
            headerTitleTv.setText(flight_num);
        } else {
            String from_city_name = intent.getStringExtra("from_city_name");
            String arrival_city_name = intent.getStringExtra("arrival_city_name");
            String title = from_city_name + "-" + arrival_city_name;
            headerTitleTv.setText(title);
        }
        if (searchDateTime.getDayOfYear().equals(minDay.getDayOfYear())) {
            beforeDayLl.setAlpha(0.5f);
        } else {
            beforeDayLl.setAlpha(1f);
        }
    }

    private void initEvent() {
        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        flightStatusListRv.setLayoutManager(linearLayoutManager);
        // Adapter shares dataList and the presenter, so its click handling can reach the presenter
        // directly.
        listAdapter = new FlightStateListRecyclerViewAdapter(this, dataList, presenter);
        flightStatusListRv.setAdapter(listAdapter);
        beforeDayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // At the earliest day the click does nothing, so the date never goes below minDay
                // by stepping back.
                if (!searchDateTime.getDayOfYear().equals(minDay.getDayOfYear())) {
                    searchDateTime = searchDateTime.minusDays(1);
                    changeDate(searchDateTime);
                }
            }
        });

        afterDayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stepping forward has no upper bound.
                searchDateTime = searchDateTime.plusDays(1);
                changeDate(searchDateTime);
            }
        });
    }


    private void changeDate(DateTime date) {
        // Dimming is recomputed on every change because the date may come from either arrow or the
        // calendar.
        if (date.getDayOfYear().equals(minDay.getDayOfYear())) {
            beforeDayLl.setAlpha(0.5f);
        } else {
            beforeDayLl.setAlpha(1f);
        }
        String time = date.format("MM-DD") + "  " + DateUtils.changeWeek(date);
        dateTv.setText(time);
        // Presenter reads fromDate when it fetches, so it must be set before getFlightStateList;
        // scrolling to 0 makes the new results start at the first row.
        presenter.fromDate = date.format("YYYY-MM-DD");
        flightStatusListRv.scrollToPosition(0);
        presenter.getFlightStateList();
    }

    public void setData(List<FlightStateData> list) {
        // Null or empty results only show the error layout; the previous rows stay in dataList and
        // on screen.
        if (list != null && list.size() != 0) {
            errorLl.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(list);
            listAdapter.notifyDataSetChanged();
        } else {
            errorLl.setVisibility(View.VISIBLE);
        }
    }


    public void addDateFragment() {
        // Returning when already visible keeps the fragment from being added twice.
        if (datePickerFragment.isAdded() && !datePickerFragment.isHidden()) {
            return;
        }
        showFragmentBackgroundBottom();
        // Same minimum as minDay; options and listeners are set again on every show because one
        // picker instance is reused.
        datePickerFragment.setMinDate(DateUtils.getCurrentDate().minusDays(2));
        datePickerFragment.setSingleChoice(true);
        datePickerFragment.setShowCheapDate(false);
        datePickerFragment.setNoTitle(true);
        datePickerFragment.setListNoSingle(true);
        datePickerFragment.setSelectedDate(searchDateTime, null);
        datePickerFragment.setOnDateSelectedListener(new DatePickerFragment.OnDateSelectedListener() {

            @Override
            public void onDateSelected(DateTime firstSelectedDate, DateTime secondSelectedDate) {
                // Single-choice mode, so only the first date is used; the picker is closed after
                // the reload starts.
                searchDateTime = firstSelectedDate;
                changeDate(searchDateTime);
                removeDateFragment();
            }
        });
        datePickerFragment.setOnClickOutSideListener(new DatePickerFragment.OnClickOutsideListener() {
            @Override
            public void onClickOutside() {
                removeDateFragment();
            }
        });
        datePickerLayout.setVisibility(View.VISIBLE);
        ActivityUtils.addFragmentToActivityFromTop(getSupportFragmentManager(),
                datePickerFragment, R.id.date_picker_layout);
    }

    public void removeDateFragment() {
        // Removes the fragment, hides its container, then fades the dim overlay out over 300 ms.
        ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), datePickerFragment);
        datePickerLayout.setVisibility(View.GONE);
        hideFragmentBackgroundBottom();
    }

    public void setChangeStart(boolean change) {
        // Passes the flag to the adapter; onLoginResult also resets it to false when login did not
        // produce a customer id.
        listAdapter.setChange(change);
    }

    private void showFragmentBackgroundBottom() {
        fragmentBackgroundFlBottom.animate().alpha(0.8f).setDuration(300).start();
    }

    private void hideFragmentBackgroundBottom() {
        fragmentBackgroundFlBottom.animate().alpha(0).setDuration(300).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLIGHT_STATUS_WATCH) {
            String subscribe_id = data.getStringExtra("subscribe_id");
            // Only a non-"0" subscribe_id with isChangeStatus 1 updates the row at position
            // (default 0), marks it as the presenter's target and the adapter's tag model, and
            // redraws the list.
            if(!subscribe_id.equals("0") && data.getIntExtra("isChangeStatus", 0) == 1){
                int position = data.getIntExtra("position", 0);
                dataList.get(position).subscribe_id = subscribe_id;
                presenter.setTargetDataData(dataList.get(position));
                listAdapter.setTagModel(dataList.get(position));
                listAdapter.notifyDataSetChanged();
            }

        }
        if (requestCode == 1000) {  //登录请求
            // Result is forwarded to the share SDK first, then login state is checked the same way
            // as after the dialog.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            onLoginResult();
        }
    }

    public void addOrShowLoginFragment(FlightStateData model){
        // Stored before the dialog opens so that onLoginResult can subscribe this item afterwards.
        loginModel = model;
        ActivityUtils.addOrShowLoginFragment(dialogLoginFragment,this, fragmentBackgroundFl,
                containerLl, blurBgIv);
    }

    @Override
    public void closeLoginDialog(){
        ActivityUtils.hideLoginFragment(dialogLoginFragment, this, fragmentBackgroundFl, blurBgIv);
    }

    @Override
    public void loginResult(boolean isSuccess) {
        // isSuccess is ignored; the stored customer id decides the outcome.
        onLoginResult();
    }

    @Override
    public void goLoginActivity(){
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, 1000);
    }

    public void onLoginResult(){
        // Non-empty customer id means logged in: close the dialog, refresh user info, then
        // subscribe loginModel; otherwise the adapter's change flag is cleared.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            closeLoginDialog();
            UserCommon.updateUserInfo(this);
            presenter.setTargetDataData(loginModel);
            presenter.subscribeState();
        } else {
            listAdapter.setChange(false);
        }
    }
}
