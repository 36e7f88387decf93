/*
 * Shows flight search results: a header with the route and a horizontal date strip, a flight list
 * hosted in a fragment, sort and filter bars for the outbound and return legs, and overlay panels
 * for filters, a calendar picker and a selected-flight detail. Search state (fromDate, retDate,
 * cities, list) lives on FlightListPresenter, which this activity builds in onCreate with itself
 * and every panel fragment; the public methods are the entry points other classes use to update
 * the screen. A date change from the strip or the calendar follows the same steps: it updates the
 * presenter dates, clears the list, refetches it, rebuilds the strip with settingDate and forwards
 * the dates through changDateList. currentListType records whether the outbound (1) or return (2)
 * list is showing, and that decides what the back button does.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightHeaderDateAdapter;
import www.wantu.cn.hitour.fragment.flight.DatePickerFragment;
import www.wantu.cn.hitour.fragment.flight.FlightBackListFilterFragment;
import www.wantu.cn.hitour.fragment.flight.FlightListFilterFragment;
import www.wantu.cn.hitour.fragment.flight.FlightListFragment;
import www.wantu.cn.hitour.fragment.flight.FlightListSelectDetailFragment;
import www.wantu.cn.hitour.fragment.flight.FlightListSortFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.NoticeDialog;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;
import www.wantu.cn.hitour.model.http.entity.flight.WantuDomesticRoundTripFlightList;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightList;
import www.wantu.cn.hitour.presenter.flight.FlightListPresenter;

/**
 * 航班列表页
 */

public class FlightListActivity extends BaseActivity {

    public static final int FLIGHT_LIST_GO_DETAIL = 1005;

    /**
     * These two values pick which button setSortItem or setBackSortItem handles; only the concrete
     * orders 2 to 5 below are passed to the presenter.
     */
    public static final int SORT_BY_TIME = 0;
    public static final int SORT_BY_PRICE = 1;

    /**
     * The concrete orders passed to sortFlightList; each sort button flips its own field between
     * the two values of its pair.
     */
    public static final int SORT_BY_PRICE_LOW_TO_HIGH = 2;
    public static final int SORT_BY_PRICE_HIGH_TO_LOW = 3;
    public static final int SORT_BY_TIME_EARLY_TO_LATE = 4;
    public static final int SORT_BY_TIME_LATE_TO_EARLY = 5;

    @BindView(R.id.header_back_icon_iv)
    ImageView headerBackIconIv;
    @BindView(R.id.error_fl)
    FrameLayout errorFl;
    @BindView(R.id.flight_select_info_fragment_container)
    FrameLayout flightSelectInfoFragmentContainer;

    public LoadingFragment loadingFragment;
    FlightListFragment flightListFragment;
    FlightListFilterFragment flightListFilterFragment;
    FlightBackListFilterFragment flightBackListFilterFragment;
    FlightListSortFragment flightListSortFragment;
    FlightListSelectDetailFragment flightListSelectDetailFragment;
    FlightListPresenter flightListPresenter;
    @BindView(R.id.price_sort_iv)
    ImageView priceSortIv;
    @BindView(R.id.back_price_sort_ll)
    LinearLayout priceSortLl;
    @BindView(R.id.time_sort_iv)
    ImageView timeSortIv;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.filter_iv)
    ImageView filterIv;
    @BindView(R.id.flight_list_layout_fragment_container)
    FrameLayout flightListLayoutFragmentContainer;
    @BindView(R.id.flight_sort_layout_fragment_container)
    FrameLayout flightSortLayoutFragmentContainer;
    @BindView(R.id.flight_filter_layout_fragment_container)
    FrameLayout flightFilterLayoutFragmentContainer;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerDateView;
    @BindView(R.id.date_layout)
    RelativeLayout dateLayout;
    @BindView(R.id.return_bt)
    RelativeLayout returnBt;
    String fromCity;
    String arrivalCity;
    String tripType;
    @BindView(R.id.list_title)
    TextView listTitle;

    /**
     * SimpleDateFormat pattern used by getCrossDay to parse the date part of segment times; the
     * date4j DateTime.format calls elsewhere use the upper-case YYYY-MM-DD form instead.
     */
    DateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.flight_date_layout_fragment_container)
    FrameLayout flightDateLayoutFragmentContainer;
    @BindView(R.id.right_arrow_iv)
    ImageView rightArrowIv;
    /**
     * A new adapter is built on every settingDate call; setCheapDateList refills the
     * dateHeaderList and priceList objects it was given and then notifies it.
     */
    private FlightHeaderDateAdapter adapter;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.fragment_background_fl_bottom)
    FrameLayout fragmentBackgroundFlBottom;
    DatePickerFragment datePickerFragment;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.flight_info_tv)
    TextView flightInfoTv;
    @BindView(R.id.time_sort_tv)
    TextView timeSortTv;
    @BindView(R.id.price_sort_tv)
    TextView priceSortTv;
    @BindView(R.id.filter_tv_2)
    TextView filterTv2;
    @BindView(R.id.filter_tv_1)
    TextView filterTv1;
    @BindView(R.id.back_time_sort_tv)
    TextView backTimeSortTv;
    @BindView(R.id.back_time_sort_ll)
    LinearLayout backTimeSortLl;
    @BindView(R.id.back_price_sort_tv)
    TextView backPriceSortTv;
    @BindView(R.id.back_time_sort_iv)
    ImageView backTimeSortIv;
    @BindView(R.id.back_price_sort_iv)
    ImageView backPriceSortIv;
    @BindView(R.id.back_filter_ll)
    LinearLayout backFilterLl;
    @BindView(R.id.back_filter_iv)
    ImageView backFilterIv;
    @BindView(R.id.back_filter_tv_1)
    TextView backFilterTv1;
    @BindView(R.id.back_filter_tv_2)
    TextView backFilterTv2;
    @BindView(R.id.back_bottom_layout)
    LinearLayout backBottomLayout;
    @BindView(R.id.select_back_flight_tv)
    TextView selectBackFlightTv;
    @BindView(R.id.select_back_flight_fl)
    FrameLayout selectBackFlightFl;
    @BindView(R.id.dep_time_text)
    TextView depTimeText;
    @BindView(R.id.add_day)
    TextView addDay;
    @BindView(R.id.arr_time_text)
    TextView arrTimeText;
    @BindView(R.id.arr_city)
    TextView arrCity;
    @BindView(R.id.dep_info_ll)
    LinearLayout depInfoLl;
    @BindView(R.id.error_iv)
    ImageView errorIv;
    @BindView(R.id.error_msg_tv)
    TextView errorMsgTv;
    @BindView(R.id.error_button_tv)
    TextView errorButtonTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.filter_error_fl)
    FrameLayout filterErrorFl;
    @BindView(R.id.flight_list_header)
    LinearLayout flightListHeader;

    /**
     * Assigned outside this class; onDestroy unsubscribes it if it was set.
     */
    public Subscription reloadSubscription;


    /**
     * 1 while the outbound list shows and 2 after showDepHeaderLl switches to the return list;
     * onBackPressed uses it to step back to the outbound list instead of finishing.
     */
    public int currentListType = 1;

    /**
     * Starting values mean the first outbound price tap applies HIGH_TO_LOW and the first time tap
     * applies EARLY_TO_LATE; initView marks price as the selected button at start.
     */
    private int priceSort = SORT_BY_PRICE_LOW_TO_HIGH;
    private int timeSort = SORT_BY_TIME_LATE_TO_EARLY;

    /**
     * Same starting states for the return list, kept in separate fields so the two legs sort
     * independently; resetBackStatus restores them.
     */
    private int backPriceSort = SORT_BY_PRICE_LOW_TO_HIGH;
    private int backTimeSort = SORT_BY_TIME_LATE_TO_EARLY;
    boolean is_domestic;
    /**
     * Cheap-calendar entries kept for the calendar picker; dateHeaderList and priceList hold the
     * same entries split into date strings and floor prices for the strip, matched by index.
     */
    private List<AirTicket> dateList = new ArrayList<>();
    private List<String> dateHeaderList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();
    /**
     * The last error response, stored by showErrorLayout or showIsDomesticErrorLayout;
     * errorButtonTv reads the one that isInternational selects.
     */
    private WantuFlightList wantuFlightList;
    private WantuDomesticRoundTripFlightList wantuDomesticRoundTripFlightList;
    private boolean isInternational;
    /**
     * True after a code 400 response, when the error button just goes back; false otherwise, when
     * it reruns the search from the data the response carries.
     */
    private boolean errorClickBack;
    /**
     * Built in onCreate; onResume shows it if needShowNoticeDialog was set, and onActivityResult
     * dismisses it when a reload is already under way.
     */
    public NoticeDialog noticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_list);
        ActivityUtils.addStatusViewWithColor(this,getResources().getColor(R.color.white),true);
        // 绑定控件
        ButterKnife.bind(this);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        flightListFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), FlightListFragment.newInstance(), R.id.flight_list_layout_fragment_container);
        // Made with newInstance instead of being looked up in the fragment manager, so these
        // fields always start with an unattached instance.
        flightListSortFragment = FlightListSortFragment.newInstance();
        flightListFilterFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), FlightListFilterFragment.newInstance(), R.id.flight_filter_layout_fragment_container);
        flightBackListFilterFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), FlightBackListFilterFragment.newInstance(), R.id.flight_back_filter_layout_fragment_container);
        flightListSelectDetailFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), FlightListSelectDetailFragment.newInstance(), R.id.flight_select_info_fragment_container);
        datePickerFragment = DatePickerFragment.newInstance();
        // The presenter gets all list, filter, sort and detail fragments up front. Only the list
        // fragment is attached now (or taken back after a restore, with any other it had); the
        // others are attached on first use.
        flightListPresenter = new FlightListPresenter(this, flightListFragment, flightListFilterFragment,flightBackListFilterFragment, flightListSortFragment,flightListSelectDetailFragment);
        // Order matters: initHeader reads tripType from the intent before settingDate hands it to
        // the date adapter, and settingDate needs the presenter for titleCalendar and fromDate.
        initView();
        initHeader();
        settingDate(new DateTime(flightListPresenter.fromDate));
        initReloadListNoticeDialog();
    }

    /**
     * Confirming reloads both the flight list and the cheap calendar, then closes the dialog.
     */
    private void initReloadListNoticeDialog() {
        noticeDialog = new NoticeDialog(this, R.style.PopWindowDialog);
        noticeDialog.initDialog("提示", "航班可能有新变化，为您重新查询", "好的", new NoticeDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                flightListPresenter.reloadFlightList();
                flightListPresenter.getCheapCalendar();
                noticeDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        // The flag is cleared once the dialog shows, so each request shows it once; a request made
        // while paused waits for this resume.
        if (needShowNoticeDialog && noticeDialog != null) {
            noticeDialog.show();
            needShowNoticeDialog = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription may never have been assigned, hence the null check; unsubscribing stops
        // further emissions reaching this destroyed activity.
        if (reloadSubscription!=null) {
            reloadSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any started activity that returns this code triggers the
        // reload; a pending prompt is dropped and an open one closed because the list is already
        // being refreshed.
        if (resultCode == FlightDetailActivity.FLIGHT_DETAIL_RELOAD) {
            flightListPresenter.reloadFlightList();
            flightListPresenter.getCheapCalendar();
            needShowNoticeDialog = false;
            noticeDialog.dismiss();
        }
    }

    /**
     * Marks the outbound and return price labels selected, matching the toggles' price-first
     * starting state.
     */
    private void initView() {
        priceSortTv.setSelected(true);
        backPriceSortTv.setSelected(true);
    }

    /**
     * Reads route and trip type from the intent; "trip_type" must be present because equals is
     * called on it, and is_domestic defaults to true. Type "1" gets the plain title; any other
     * value gets the 去程 prefix and a round-trip price note. A domestic one-way search hides the
     * note, and an international one-way search shows the tax-included note.
     */
    public void initHeader() {
        Intent mIntent = getIntent();
        fromCity = mIntent.getStringExtra("from_city_name");
        tripType = mIntent.getStringExtra("trip_type");
        arrivalCity = mIntent.getStringExtra("arrival_city_name");
        is_domestic = mIntent.getBooleanExtra("is_domestic", true);
        String title = "";
        if (tripType.equals("1")) {
            if (is_domestic) {
                title = fromCity + " — " + arrivalCity;
                selectBackFlightFl.setVisibility(View.GONE);
            } else {
                title = fromCity + " — " + arrivalCity;
                selectBackFlightTv.setText("价格为含税总价");
                selectBackFlightFl.setVisibility(View.VISIBLE);
            }
        } else {
            title = "去程： " + fromCity + " — " + arrivalCity;
            selectBackFlightFl.setVisibility(View.VISIBLE);
            if (is_domestic) {
                selectBackFlightTv.setText("价格为往返总价");
            } else {
                selectBackFlightTv.setText("价格为往返含税总价");
            }
        }
        listTitle.setText(title);
    }

    private void initEvent() {

    }

    /**
     * For a code 400 error this goes back; for other errors it reruns the search with the cities,
     * date and trip scope from the stored response, refreshing the title and date strip to match.
     */
    @OnClick({R.id.error_button_tv})
    public void errorButtonTv() {
        if (errorClickBack) {
            onBackPressed();
        } else {
            // isInternational was set by the same show...ErrorLayout call that stored the
            // response, so this branch reads the matching object.
            if (!isInternational) {
                flightListPresenter.fromCity = wantuDomesticRoundTripFlightList.getData().getdeparture_city();
                flightListPresenter.arrivalCity = wantuDomesticRoundTripFlightList.getData().getArrival_city();
                DateTime chooseData = new DateTime(wantuDomesticRoundTripFlightList.getData()
                        .getDeparture_date());
                fromCity = wantuDomesticRoundTripFlightList.getData().getDeparture_city_cn();
                arrivalCity = wantuDomesticRoundTripFlightList.getData().getArrival_city_cn();
                String title;
                if (tripType.equals("1")) {
                    title = fromCity + " — " + arrivalCity;
                } else {
                    title = "去程： " + fromCity + " — " + arrivalCity;
                }
                listTitle.setText(title);
                settingDate(chooseData);
                // Presenter dates are written in the date4j YYYY-MM-DD form, the same form every
                // date path in this class uses.
                flightListPresenter.fromDate = chooseData.format("YYYY-MM-DD");
                // Trip scope "1" marks the rerun search as domestic; any other value makes it
                // international.
                flightListPresenter.is_domestic = wantuDomesticRoundTripFlightList.getData().getTrip_scope().equals("1") ? true : false;
            } else {
                flightListPresenter.fromCity = wantuFlightList.getData().getdeparture_city();
                flightListPresenter.arrivalCity = wantuFlightList.getData().getArrival_city();
                DateTime chooseData = new DateTime(wantuFlightList.getData()
                        .getDeparture_date());
                fromCity = wantuFlightList.getData().getDeparture_city_cn();
                arrivalCity = wantuFlightList.getData().getArrival_city_cn();
                String title;
                if (tripType.equals("1")) {
                    title = fromCity + " — " + arrivalCity;
                } else {
                    title = "去程： " + fromCity + " — " + arrivalCity;
                }
                listTitle.setText(title);
                settingDate(chooseData);
                flightListPresenter.fromDate = chooseData.format("YYYY-MM-DD");
                flightListPresenter.is_domestic = wantuFlightList.getData().getTrip_scope().equals("1") ? true : false;
            }
            // Unlike the strip and calendar paths, this one neither clears presenter.list nor
            // calls changDateList.
            flightListPresenter.getFlightList();
        }
    }

    /**
     * Sets up both filter buttons: the first tap slides the panel in from the bottom, later taps
     * only show it again, and either way the dim background fades in.
     */
    public void addSortFilterLlOnClickListener() {
        filterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flightListFilterFragment.isAdded()) {
                    ActivityUtils.showFragment(getSupportFragmentManager(),flightListFilterFragment);
                } else {
                    ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(),flightListFilterFragment,R.id.flight_filter_layout_fragment_container);
                }
                showFragmentBackground();
            }
        });
        backFilterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flightBackListFilterFragment.isAdded()) {
                    ActivityUtils.showFragment(getSupportFragmentManager(),flightBackListFilterFragment);
                } else {
                    ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(),flightBackListFilterFragment,R.id.flight_back_filter_layout_fragment_container);
                }
                showFragmentBackground();
            }
        });
    }

    /**
     * Clears only the outbound filter button; the return filter keeps its listener.
     */
    public void removeSortFilterLlOnClickListener() {
        filterLl.setOnClickListener(null);
    }

    @OnClick(R.id.dep_info_ll)
    public void depInfoLl() {
        onBackPressed();
    }

    @OnClick(R.id.return_bt)
    public void returnBt() {
        onBackPressed();
    }

    /**
     * Rebuilds the date strip around date, with a new layout manager, adapter and click listener
     * each call. Scroll example: if the selected day is 5 days after the strip's first day, it
     * scrolls to position 3, so positions 3 and 4 show before it; with a gap of 0 to 2 days it
     * starts at position 0.
     */
    private void settingDate(DateTime date) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        List<DateTime> dateList = flightListPresenter.titleCalendar(date);
        //  选中日期距首个日期超过两天时，滚动使其前面只保留两天
        int diffDay = DateUtils.dateDiff(dateList.get(0).toString(), date.toString());
        if (diffDay > 2) {
            linearLayoutManager.scrollToPositionWithOffset(diffDay - 2, 0);
        } else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        // The scroll position is set before the manager is attached; RecyclerView applies the
        // pending position at the first layout pass.
        recyclerDateView.setLayoutManager(linearLayoutManager);
        // The adapter gets the current dateHeaderList and priceList, so prices already loaded by
        // setCheapDateList show at once on the rebuilt strip.
        adapter = new FlightHeaderDateAdapter(this, flightListPresenter.titleCalendar(date), date, dateHeaderList, priceList,tripType);
        recyclerDateView.setAdapter(adapter);
        adapter.setOnDateAdapterListener(new FlightHeaderDateAdapter.DateAdapterListener() {
            @Override
            public void onDateAdapterClick(DateTime chooseData) {
                /**
                 * 返回日期已有值，且用户点击的去程日期不早于返回日期时调整返回日期：
                 * 去程日期为年限日期所在月的最后一天，则返回日期与其相同，否则为去程日期的后一天
                 */

                DateTime firstdate = new DateTime(flightListPresenter.retDate);
                // Runs only when a return date is already set and the tapped outbound day is on or
                // after it. The return date then moves to the day after the tapped date, but never
                // past the last bookable day.
                if (!flightListPresenter.retDate.equals("") && (chooseData.gteq(firstdate))) {
                    //   年限日期所在月的最后一天
                    DateTime maxDate = new DateTime(DateUtils.formatDate(getOneYear()));
                    // The end of getOneYear's month is formatted and parsed again so its toString
                    // gives a plain YYYY-MM-DD string for the equality test below.
                    DateTime maxLastMonthDay = new DateTime(maxDate.getEndOfMonth().format("YYYY-MM-DD"));

                    // Example: with a return date set, tapping that same day passes gteq, so the
                    // return date moves one day later unless the tapped day is that month-end,
                    // where both dates become equal.
                    if (chooseData.format("YYYY-MM-DD").equals(maxLastMonthDay.toString())) {
                        flightListPresenter.retDate = chooseData.format("YYYY-MM-DD");
                    } else {
                        flightListPresenter.retDate = chooseData.plusDays(1).format("YYYY-MM-DD");
                    }
                }

                // Empties the presenter's list before getFlightList runs for the new date, so
                // entries for the old date are not kept.
                flightListPresenter.list.clear();
                flightListPresenter.fromDate = chooseData.format("YYYY-MM-DD");
                flightListPresenter.getFlightList();
                //  刷新日期栏并更新查询日期
                settingDate(chooseData);
                // retDate is passed as null here, so changDateList uses the presenter's return
                // date, which the block above may just have moved.
                changDateList(chooseData, null);
            }
        });

    }

    /**
     * 设置低价日历数据
     */
    public void setCheapDateList(List<AirTicket> dateList) {
        // adapter is dereferenced below, so settingDate must have run first, and onCreate does
        // that. An open picker gets the new prices at once; a closed one gets dateList when
        // addDateFragment next opens it for a one-way search.
        this.dateList.clear();
        this.dateList.addAll(dateList);
        if (datePickerFragment.isAdded() && !datePickerFragment.isHidden()) {
            datePickerFragment.setCheapDate(dateList);
        }
        // Each AirTicket is split into its from_date and floor_price so the strip's two lists stay
        // aligned by index; an empty input empties both.
        List<String> dList = new ArrayList<>();
        List<String> pList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            dList.add(dateList.get(i).from_date);
            pList.add(dateList.get(i).floor_price);
        }
        dateHeaderList.clear();
        dateHeaderList.addAll(dList);
        priceList.clear();
        priceList.addAll(pList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The current time plus eleven months in the default time zone; the caller uses only the end
     * of that month, as the last date a return can move to.
     */
    public Date getOneYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 11);
        return calendar.getTime();
    }

    /**
     * 显示日历
     */
    public void addDateFragment() {
        // Returns early while the picker is open, so repeated taps on the date header don't add it
        // twice.
        if (datePickerFragment.isAdded() && !datePickerFragment.isHidden()) {
            return;
        }
        // Trip type "2" gets range selection without cheap prices; any other value gets
        // single-date selection with the cheap prices from dateList.
        boolean tripType = getIntent().getStringExtra("trip_type").equals("2");

        if (tripType) {
            // When DateUtils.isDateOneBigger is true for fromDate against retDate, both ends of
            // the range are set to fromDate instead of using retDate.
            if (DateUtils.isDateOneBigger(flightListPresenter.fromDate, flightListPresenter.retDate)) {
                datePickerFragment.setSelectedDate(new DateTime(flightListPresenter.fromDate), new DateTime(flightListPresenter.fromDate));
            } else {
                datePickerFragment.setSelectedDate(new DateTime(flightListPresenter.fromDate), new DateTime(flightListPresenter.retDate));
            }
            datePickerFragment.setSingleChoice(false);
            datePickerFragment.setShowCheapDate(false);
        } else {
            datePickerFragment.setCheapDate(dateList);
            datePickerFragment.setSingleChoice(true);
            datePickerFragment.setShowCheapDate(true);
            datePickerFragment.setSelectedDate(new DateTime(flightListPresenter.fromDate), null);
        }
        datePickerFragment.setNoTitle(true);
        datePickerFragment.setListNoSingle(true);
        // A calendar pick follows the same steps as a strip tap, except the return date comes from
        // the second pick when the picker supplies one, and the picker is closed afterwards.
        datePickerFragment.setOnDateSelectedListener(new DatePickerFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DateTime chooseData, DateTime chooseData2) {
                flightListPresenter.list.clear();
                flightListPresenter.fromDate = chooseData.format("YYYY-MM-DD");
                if (chooseData2 != null) {
                    flightListPresenter.retDate =chooseData2.format("YYYY-MM-DD");
                }
                flightListPresenter.getFlightList();
                // 刷新日期栏并更新查询日期
                settingDate(chooseData);
                changDateList(chooseData, chooseData2);
                removeDateFragment();
            }
        });
        // A tap outside the calendar closes it, as does a tap on its container through
        // flightDateLayoutFragmentContainer.
        datePickerFragment.setOnClickOutSideListener(new DatePickerFragment.OnClickOutsideListener() {
            @Override
            public void onClickOutside() {
                removeDateFragment();
            }
        });
        // The lower dim layer and the container are shown before the fragment is added from the
        // top; removeDateFragment undoes all three steps.
        showFragmentBackgroundBottom();
        flightDateLayoutFragmentContainer.setVisibility(View.VISIBLE);
        ActivityUtils.addFragmentToActivityFromTop(getSupportFragmentManager(),datePickerFragment,R.id.flight_date_layout_fragment_container);
    }

    /**
     * Removes rather than hides the picker, so the next addDateFragment attaches it again.
     */
    public void removeDateFragment() {
        ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(),datePickerFragment);
        flightDateLayoutFragmentContainer.setVisibility(View.GONE);
        hideFragmentBackgroundBottom();
    }

    /**
     * 处理返回键：先关闭已显示的弹层，返程列表时回到去程列表
     */
    @Override
    public void onBackPressed() {
        // Each press closes one overlay, checked in this order: sort, outbound filter, return
        // filter, calendar, selected-flight detail. Only when none is open does back switch lists
        // or leave.
        if (flightListSortFragment.isAdded() && !flightListSortFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(),flightListSortFragment);
            hideFragmentBackground();
        } else if (flightListFilterFragment.isAdded() && !flightListFilterFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(),flightListFilterFragment);
            hideFragmentBackground();
        } else if (flightBackListFilterFragment.isAdded() && !flightBackListFilterFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(),flightBackListFilterFragment);
            hideBackFilterFragment();
        } else if ((datePickerFragment.isAdded() && !datePickerFragment.isHidden())) {
            removeDateFragment();
        } else if (flightListSelectDetailFragment.isAdded() && !flightListSelectDetailFragment.isHidden()) {
            hideSelectFragment();
        } else {
            // On the return list, back hides the filter error view, brings back the outbound
            // bottom bar and has the list fragment go back to the outbound list.
            if (currentListType == 2) {
                hintFilterErrorLayout();
                backBottomLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                flightListFragment.backToGoList();
            } else {
                // Both calls close the activity; super still runs the default back handling after
                // finish.
                finish();
                super.onBackPressed();
            }
        }
    }

    /**
     * Bound by view id: back_time_sort_ll and back_price_sort_ll drive the return sort through
     * setBackSortItem, and time_sort_ll and price_sort_ll drive the outbound sort through
     * setSortItem.
     */
    @OnClick({R.id.back_time_sort_ll})
    public void timeSortLl() {
        setBackSortItem(SORT_BY_TIME);
    }

    @OnClick({R.id.price_sort_ll})
    public void priceSortLl() {
        setSortItem(SORT_BY_PRICE);
    }

    @OnClick({R.id.time_sort_ll})
    public void backTimeSortLl() {
        setSortItem(SORT_BY_TIME);
    }

    @OnClick({R.id.back_price_sort_ll})
    public void backPriceSortLl() {
        setBackSortItem(SORT_BY_PRICE);
    }

    @OnClick({R.id.date_layout})
    public void dateLayout() {
        addDateFragment();
    }

    @OnClick(R.id.flight_date_layout_fragment_container)
    public void flightDateLayoutFragmentContainer() {
        removeDateFragment();
    }

    /**
     * 排序
     */
    public void setSortItem(int sortItem) {
        // A tap flips the tapped button's order and applies it, then resets the other button's
        // label, icon and field. Example: after a price tap timeSort is LATE_TO_EARLY, so the next
        // time tap applies EARLY_TO_LATE, the order its reset label 出发从早-晚 names; after a time tap
        // priceSort is HIGH_TO_LOW, so the next price tap applies LOW_TO_HIGH. Any other sortItem
        // changes nothing.
        String str = "";
        switch (sortItem) {
            case SORT_BY_PRICE:
                if (priceSort == SORT_BY_PRICE_LOW_TO_HIGH) {
                    priceSort = SORT_BY_PRICE_HIGH_TO_LOW;
                    str = "价格从高-低";
                } else {
                    priceSort = SORT_BY_PRICE_LOW_TO_HIGH;
                    str = "价格从低-高";
                }
                flightListPresenter.sortFlightList(priceSort);
                priceSortTv.setText(str);
                priceSortTv.setSelected(true);
                timeSortTv.setText("出发从早-晚");
                timeSortTv.setSelected(false);
                GlideApp.with(this).load(R.mipmap.flight_price_height).into(priceSortIv);
                GlideApp.with(this).load(R.mipmap.flight_time_down).into(timeSortIv);
                timeSort = SORT_BY_TIME_LATE_TO_EARLY;
                break;
            case SORT_BY_TIME:
                if (timeSort == SORT_BY_TIME_EARLY_TO_LATE) {
                    timeSort = SORT_BY_TIME_LATE_TO_EARLY;
                    str = "出发从晚-早";
                } else {
                    timeSort = SORT_BY_TIME_EARLY_TO_LATE;
                    str = "出发从早-晚";
                }
                flightListPresenter.sortFlightList(timeSort);
                timeSortTv.setText(str);
                timeSortTv.setSelected(true);
                priceSortTv.setText("价格从低-高");
                priceSortTv.setSelected(false);
                GlideApp.with(this).load(R.mipmap.flight_price_down).into(priceSortIv);
                GlideApp.with(this).load(R.mipmap.flight_time_height).into(timeSortIv);
                priceSort = SORT_BY_PRICE_HIGH_TO_LOW;
                break;
        }
    }

    /**
     * 返程列表排序
     */
    public void setBackSortItem(int sortItem) {
        // Same toggle logic as setSortItem, applied to the back* fields and views so the return
        // list keeps its own sort state.
        String str = "";
        switch (sortItem) {
            case SORT_BY_PRICE:
                if (backPriceSort == SORT_BY_PRICE_LOW_TO_HIGH) {
                    backPriceSort = SORT_BY_PRICE_HIGH_TO_LOW;
                    str = "价格从高-低";
                } else {
                    backPriceSort = SORT_BY_PRICE_LOW_TO_HIGH;
                    str = "价格从低-高";
                }
                flightListPresenter.sortFlightList(backPriceSort);
                backPriceSortTv.setText(str);
                backPriceSortTv.setSelected(true);
                backTimeSortTv.setText("出发从早-晚");
                backTimeSortTv.setSelected(false);
                GlideApp.with(this).load(R.mipmap.flight_price_height).into(backPriceSortIv);
                GlideApp.with(this).load(R.mipmap.flight_time_down).into(backTimeSortIv);
                backTimeSort = SORT_BY_TIME_LATE_TO_EARLY;
                break;
            case SORT_BY_TIME:
                if (backTimeSort == SORT_BY_TIME_EARLY_TO_LATE) {
                    backTimeSort = SORT_BY_TIME_LATE_TO_EARLY;
                    str = "出发从晚-早";
                } else {
                    backTimeSort = SORT_BY_TIME_EARLY_TO_LATE;
                    str = "出发从早-晚";
                }
                flightListPresenter.sortFlightList(backTimeSort);
                backTimeSortTv.setText(str);
                backTimeSortTv.setSelected(true);
                backPriceSortTv.setText("价格从低-高");
                backPriceSortTv.setSelected(false);
                GlideApp.with(this).load(R.mipmap.flight_price_down).into(backPriceSortIv);
                GlideApp.with(this).load(R.mipmap.flight_time_height).into(backTimeSortIv);
                backPriceSort = SORT_BY_PRICE_HIGH_TO_LOW;
                break;
        }
    }

    /**
     * 设置筛选项的选中状态
     */
    public void setFilterStatus(boolean isSelected) {
        // Sets both filter labels' selected state and swaps the filter icon between blue and gray
        // to match.
        if (isSelected) {
            filterTv1.setSelected(true);
            filterTv2.setSelected(true);
            GlideApp.with(this).load(R.mipmap.ic_filter_blue).into(filterIv);
        } else {
            filterTv1.setSelected(false);
            filterTv2.setSelected(false);
            GlideApp.with(this).load(R.mipmap.ic_filter_gray).into(filterIv);
        }
    }


    /**
     * 设置返程筛选项的选中状态
     */
    public void setBackFilterStatus(boolean isSelected) {
        if (isSelected) {
            backFilterTv1.setSelected(true);
            backFilterTv2.setSelected(true);
            GlideApp.with(this).load(R.mipmap.ic_filter_blue).into(backFilterIv);
        } else {
            backFilterTv1.setSelected(false);
            backFilterTv2.setSelected(false);
            GlideApp.with(this).load(R.mipmap.ic_filter_gray).into(backFilterIv);
        }
    }

    /**
     * Has the same effect as setFilterStatus(false) on the outbound bar.
     */
    public void setResetFilter() {
        filterTv1.setSelected(false);
        filterTv2.setSelected(false);
        GlideApp.with(this).load(R.mipmap.ic_filter_gray).into(filterIv);
    }

    /**
     * Puts the return sort bar and filter indicator back to their starting look and toggle state:
     * price selected with the low-to-high label, time unselected.
     */
    public void resetBackStatus() {
        backPriceSortTv.setText("价格从低-高");
        backPriceSortTv.setSelected(true);
        backTimeSortTv.setText("出发从早-晚");
        backTimeSortTv.setSelected(false);
        GlideApp.with(this).load(R.mipmap.flight_price_height).into(backPriceSortIv);
        GlideApp.with(this).load(R.mipmap.flight_time_down).into(backTimeSortIv);
        backTimeSort = SORT_BY_TIME_LATE_TO_EARLY;
        // With backPriceSort at LOW_TO_HIGH, the order the reset label shows, the next tap on the
        // return price button toggles to HIGH_TO_LOW.
        backPriceSort = SORT_BY_PRICE_LOW_TO_HIGH;
        backFilterTv1.setSelected(false);
        backFilterTv2.setSelected(false);
        GlideApp.with(this).load(R.mipmap.ic_filter_gray).into(backFilterIv);
    }

    /**
     * 更改查询日期
     *
     * @param date   去程日期
     * @param retDate 返程日期
     */
    public void changDateList(DateTime date, DateTime retDate) {
        // Builds the date pair for presenter.changeSearchDate. Trip type "1" sends an empty return
        // string. Otherwise an explicit retDate wins; without one, a non-empty presenter.retDate
        // is used, and the intent's "ret_date" is the fallback.
        String dTime = "";
        String aTime = "";
        boolean tripType = getIntent().getStringExtra("trip_type").equals("1");
        if (tripType) {
            dTime = date.format("YYYY-MM-DD");
        } else {
            dTime = date.format("YYYY-MM-DD");
            if (retDate==null) {
                aTime = getIntent().getStringExtra("ret_date");
                if (!flightListPresenter.retDate.equals("")) {
                    aTime = flightListPresenter.retDate;
                }
            } else {
                aTime = retDate.format("YYYY-MM-DD");
            }

        }
        flightListPresenter.changeSearchDate(dTime, aTime);
    }

    /**
     * INVISIBLE rather than GONE keeps the outbound bar's space in the layout while the return bar
     * shows.
     */
    public void setBackBottom() {
        backBottomLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the header to the return-list view for the chosen outbound ticket: currentListType
     * becomes 2, the title reverses the route, the date strip is hidden and the summary row shows
     * the outbound flight. Segments must not be empty; the first supplies departure, airline and
     * flight number, and the last supplies arrival.
     */
    public void showDepHeaderLl(FlightTicket data) {
        // Resets the outbound toggles: 3 is not EARLY_TO_LATE, so the next outbound time tap
        // applies EARLY_TO_LATE, and priceSort at HIGH_TO_LOW makes the next price tap apply
        // LOW_TO_HIGH.
        timeSort = 3;
        priceSort = SORT_BY_PRICE_HIGH_TO_LOW;
        currentListType = 2;
        String title = "返程： " + arrivalCity + " — " + fromCity;
        listTitle.setText(title);
        // The marker is appended only when the first segment has a non-null real airline.
        String realAirline = data.getSegments().get(0).getReal_airline()==null?"":"(共享)";
        DateTime depTime = new DateTime(data.getSegments().get(0).getDep_time());
        // In date4j patterns MM and DD are month and day numbers and hh is the hour on a 24-hour
        // clock.
        String flightAirLine = depTime.format("MM月DD日") + " " + DateUtils.changeWeek(depTime) + " | " + data.getSegments().get(0).getAirline().getCn_short_name() + " " + data.getSegments().get(0).getFlight_number() +realAirline;
        String depTimeStr = depTime.format("hh:mm") + " " + data.getSegments().get(0).getDeparture_airport().getCity().getCity_cn_name();
        depTimeText.setText(depTimeStr);
        DateTime arrTime = new DateTime(data.getSegments().get(data.getSegments().size() - 1).getArr_time());
        // Only the date parts, the text before the first space, are compared, so the times of day
        // don't change the count.
        String plusDay = getCrossDay(data.getSegments().get(0).getDep_time().split(" ")[0], data.getSegments().get(data.getSegments().size() - 1).getArr_time().split(" ")[0]);
        arrTimeText.setText(arrTime.format("hh:mm"));
        addDay.setText(plusDay);
        arrCity.setText(" " + data.getSegments().get(data.getSegments().size() - 1).getArrival_airport().getCity().getCity_cn_name());
        flightInfoTv.setText(flightAirLine);
        depInfoLl.setVisibility(View.VISIBLE);
        if (is_domestic) {
            selectBackFlightTv.setText("价格为往返总价");
        } else {
            selectBackFlightTv.setText("价格为往返含税总价");
        }
        dateLayout.setVisibility(View.GONE);
    }

    /**
     * 获取跨天
     */
    private String getCrossDay(String dep_time, String arr_time) {
        // Counts the calendar days from departure to arrival: equal dates give "", a one-day gap
        // is 86,400,000 ms and gives "+1", and an arrival dated before departure gives a bare
        // negative such as "-1". depDate holds the parsed arrival day and arrDate the departure
        // day. A parse failure is logged and returns "".
        try {
            Date depDate = dayDateFormat.parse(arr_time);
            Date arrDate = dayDateFormat.parse(dep_time);
            long duration = depDate.getTime() - arrDate.getTime();
            if (duration == 0) {
                return "";
            } else {
                return (duration < 0 ? "" : "+") + (duration / (1000 * 60 * 60 * 24));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Restores the outbound view: currentListType 1, summary row hidden, date strip shown again,
     * the 去程 title, and a price note chosen by the domestic flag and trip type.
     */
    public void hideDepHeaderLl() {
        currentListType = 1;
        depInfoLl.setVisibility(View.GONE);
        if (is_domestic) {
            selectBackFlightTv.setText("价格为往返总价");
        } else {
            if (tripType.equals("1")) {
                selectBackFlightTv.setText("价格为含税总价");
            } else {
                selectBackFlightTv.setText("价格为往返含税总价");
            }
        }
        dateLayout.setVisibility(View.VISIBLE);
        String title = "去程： " + fromCity + " — " + arrivalCity;
        listTitle.setText(title);
    }

    /**
     * Attaches the detail panel on first use and shows it on later calls, makes its container
     * visible, then passes it the ticket, route and price.
     */
    public void showSelectFragment(FlightTicket airTicket, FlightRoute flightRoute, String bluePrice) {
        if (flightListSelectDetailFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), flightListSelectDetailFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), flightListSelectDetailFragment,R.id.flight_select_info_fragment_container);
        }
        showFragmentBackground();
        flightSelectInfoFragmentContainer.setVisibility(View.VISIBLE);
        flightListSelectDetailFragment.setAirportData(airTicket, flightRoute, bluePrice);
    }

    /**
     * Removes the detail panel, whereas the sort and filter panels are only hidden; nothing
     * happens if it is not showing.
     */
    public void hideSelectFragment() {
        if (flightListSelectDetailFragment.isAdded() && !flightListSelectDetailFragment.isHidden()) {
            ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), flightListSelectDetailFragment);
            hideFragmentBackground();
        }
    }

    /**
     * Each hide helper does nothing unless its panel is added and visible, so callers need no
     * check first.
     */
    public void hideSortFragment() {
        if (flightListSortFragment.isAdded() && !flightListSortFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightListSortFragment);
            hideFragmentBackground();
        }
    }

    public void hideFilterFragment() {
        if (flightListFilterFragment.isAdded() && !flightListFilterFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightListFilterFragment);
            hideFragmentBackground();
        }
    }

    public void hideBackFilterFragment() {
        if (flightBackListFilterFragment.isAdded() && !flightBackListFilterFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightBackListFilterFragment);
            hideFragmentBackground();
        }
    }

    /**
     * Fades the dim layer to 0.8 alpha over 300 ms; only alpha changes, so the layer's visibility
     * stays as the layout set it.
     */
    private void showFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0.8f).setDuration(300).start();
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
    }

    /**
     * The lower dim layer, used only around the calendar picker.
     */
    private void showFragmentBackgroundBottom() {
        fragmentBackgroundFlBottom.animate().alpha(0.8f).setDuration(300).start();
    }

    private void hideFragmentBackgroundBottom() {
        fragmentBackgroundFlBottom.animate().alpha(0f).setDuration(300).start();
    }

    /**
     * Shows the error view for an international response and stores it for errorButtonTv. Code 400
     * gets a back button; any other code gets a retry button naming the response's departure city,
     * so its data must be present.
     */
    public void showErrorLayout(WantuFlightList wantuFlightList) {
        this.wantuFlightList = wantuFlightList;
        isInternational = true;
        errorFl.setVisibility(View.VISIBLE);
        if (wantuFlightList.getCode()==400) {
            GlideApp.with(this).load(R.mipmap.flight_list_error_400).centerCrop().into(errorIv);
            errorButtonTv.setText("更改查询条件");
            errorClickBack = true;
        } else {
            GlideApp.with(this).load(R.mipmap.flight_list_error_4001).centerCrop().into(errorIv);
            errorClickBack = false;
            errorButtonTv.setText("从"+wantuFlightList.getData().getDeparture_city_cn() + "出发");
        }
        errorMsgTv.setText(wantuFlightList.getMsg());
    }

    /**
     * Domestic counterpart of showErrorLayout, with the same split on code 400.
     */
    public void showIsDomesticErrorLayout(WantuDomesticRoundTripFlightList wantuDomesticRoundTripFlightList) {
        isInternational = false;
        this.wantuDomesticRoundTripFlightList = wantuDomesticRoundTripFlightList;
        errorFl.setVisibility(View.VISIBLE);
        if (wantuDomesticRoundTripFlightList.getCode()==400) {
            GlideApp.with(this).load(R.mipmap.flight_list_error_400).centerCrop().into(errorIv);
            errorButtonTv.setText("更改查询条件");
            errorClickBack = true;
        } else {
            GlideApp.with(this).load(R.mipmap.flight_list_error_4001).centerCrop().into(errorIv);
            errorClickBack = false;
            errorButtonTv.setText("从"+wantuDomesticRoundTripFlightList.getData().getDeparture_city_cn() + "出发");
        }
        errorMsgTv.setText(wantuDomesticRoundTripFlightList.getMsg());
    }

    /**
     * Hides only the main error view; hintFilterErrorLayout handles the filter error view
     * separately.
     */
    public void hintErrorLayout() {
        errorFl.setVisibility(View.GONE);
    }



    public void showFilterErrorLayout() {
        filterErrorFl.setVisibility(View.VISIBLE);
    }

    public void hintFilterErrorLayout() {
        filterErrorFl.setVisibility(View.GONE);
    }

    /**
     * isOnResume 记录页面是否处于前台
     * needShowNoticeDialog 为 true 时，在 onResume 中弹出重新查询的提示框
     */
    public boolean isOnResume = false;
    public boolean needShowNoticeDialog = false;
}
