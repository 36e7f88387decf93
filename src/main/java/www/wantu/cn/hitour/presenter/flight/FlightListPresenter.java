/*
 * Drives the flight list screen. It fetches a flight search with RxJava on an IO thread and stores
 * the result. It marks the cheapest direct and transit entries, then sorts and filters either the
 * outbound list or the return list, depending on currentListType, and pushes the outcome into the
 * views and the activity. Filter criteria for the outbound and return lists live in two parallel
 * sets of fields. filterList and backFilterList replace those fields and then rerun sortAndFilter.
 * getBackFlightList relies on data kept by an earlier successful getFlightList: retFlightList on
 * the domestic round-trip path and flights on the other path. The constructor must run
 * initComparator before any sort is attempted.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.fragment.flight.FlightListSortFragment;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.DeviceUtils;
import www.wantu.cn.hitour.library.utils.OkHttpUtils;
import www.wantu.cn.hitour.library.utils.RetrofitUtils;
import www.wantu.cn.hitour.model.http.entity.flight.FlightCheapAirTicketResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirline;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterExpense;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterTime;
import www.wantu.cn.hitour.model.http.entity.flight.FlightList;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;
import www.wantu.cn.hitour.model.http.entity.flight.WantuDomesticRoundTripFlightList;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightList;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.http.service.FlightService;

/**
 * 机票列表页presenter
 */
public final class FlightListPresenter implements FlightListContract.Presenter {
    /**
     * backFlightList holds the domestic return tickets and backRouteList holds the routes of the
     * outbound ticket the user picked. currentShowFlightList is the full outbound list. It is
     * sorted in place but never shrunk by filtering, so a later filter change can re-filter every
     * ticket.
     */
    private List<FlightTicket> backFlightList, currentShowFlightList;
    /**
     * This is the very list returned by the chosen ticket's getRoutes(), so sorting it in place
     * also reorders that ticket's routes.
     */
    private List<FlightRoute> backRouteList;

    /**
     * Set to true only after a response with code 200. Until then, flightListViewSubscribe fetches
     * again each time it runs. getFlightList and reloadFlightList do not check this flag.
     */
    private boolean alreadyGetList = false;
    /**
     * Each of these views gets this presenter through setPresenter in the constructor.
     * flightFilterView serves the outbound list and flightBackFilterView serves the return list.
     */
    private final FlightListContract.FlightListView flightListView;
    private final FlightListContract.FlightFilterView flightFilterView;
    private final FlightListContract.FlightFilterView flightBackFilterView;
    private final FlightListContract.FlightSortView flightSortView;
    private final FlightListContract.FlightSelectView flightSelectView;
    /**
     * The activity supplies the launching Intent, the cache directory, the loading fragment and
     * the error layouts. It also owns the reloadSubscription field that holds the price-expiry
     * timer.
     */
    private final FlightListActivity flightListActivity;
    /**
     * flights is filled only by the searchFlightList path and is read by getBackFlightList for the
     * return filter data. fromFlightList and retFlightList are filled only by the domestic
     * round-trip path.
     */
    private FlightList flights, fromFlightList, retFlightList;
    /**
     * Collects the list request and the cheap-calendar request. clear() in
     * flightListViewUnSubscribe cancels both and leaves the composite reusable for the next
     * subscribe. The price-expiry timer is not kept here.
     */
    private CompositeSubscription flightListViewSubscriptions;
    /**
     * Created lazily by getFlightService on the first getFlightList call and reused for every
     * later search.
     */
    private FlightService flightService;

    //列表页类型 1 去程 2返程
    private int currentListType = 1;
    //排序类型
    private int currentSortType = FlightListSortFragment.SORT_BY_PRICE_LOW_TO_HIGH;
    // 去程排序类型
    private int goSortType = FlightListSortFragment.SORT_BY_PRICE_LOW_TO_HIGH;
    // 去程筛选项数量
    private int goFilterNum = 0;
    // 往返去程价格
    private int domesticGoPrice = 0;
    //获取往返去程补贴
    private double getDomesticGoFund = 0;
    //排序方法
    private Comparator intelligentComparator, priceLowToHighComparator,
            priceHighToLowComparator, timeEarlyToLateComparator,
            timeLateToEarlyComparator, goSortComparator, routeIntelligentComparator,
            routePriceLowToHighComparator, routePriceHighToLowComparator, routeTimeEarlyToLateComparator,
            routeTimeLateToEarlyComparator;

    /**
     * Outbound filter criteria. An empty list means that criterion is not applied. filterList
     * replaces these references wholesale and resetFlightList clears them before each fetch.
     */
    private List<FlightFilterAirline> filterAirlines = new ArrayList<>();
    private List<FlightFilterTime.Time> depTimes = new ArrayList<>();
    private List<FlightFilterTime.Time> arrTimes = new ArrayList<>();
    private List<String> directOrTransits = new ArrayList<>();
    private List<String> classTypes = new ArrayList<>();
    private List<FlightSegment.DepartureAirportBean.CityBean> cities = new ArrayList<>();
    private List<String> aircraftTypes = new ArrayList<>();
    /**
     * When true, the outbound filter keeps only domestic tickets whose first segment has no real
     * airline, or foreign tickets with exactly one segment.
     */
    private boolean isShow = false;
    private List<String> arrAirports = new ArrayList<>();
    private List<String> depAirports = new ArrayList<>();
    /**
     * A null value means no price filter. resetFlightList sets it to null, so after the first
     * fetch it is non-null only once filterList passes an expense object.
     */
    private FlightFilterExpense expense = new FlightFilterExpense();
    //返程筛选信息
    private List<FlightFilterAirline> backFilterAirlines = new ArrayList<>();
    /**
     * Return-list criteria that mirror the outbound set. backToGoList and reloadFlightList clear
     * them, so they never carry over to a different outbound choice.
     */
    private List<FlightFilterTime.Time> backDepTimes = new ArrayList<>();
    private List<FlightFilterTime.Time> backArrTimes = new ArrayList<>();
    private List<String> backDirectOrTransits = new ArrayList<>();
    private List<String> backClassTypes = new ArrayList<>();
    private List<FlightSegment.DepartureAirportBean.CityBean> backCities = new ArrayList<>();
    private List<String> backAircraftTypes = new ArrayList<>();
    /**
     * Same meaning as isShow, applied to the return list.
     */
    private boolean isBackShow = false;
    private List<String> backArrAirports = new ArrayList<>();
    private List<String> backDepAirports = new ArrayList<>();
    /**
     * Null means no return price filter. For the domestic return list it is checked against the
     * sum of the return price and domesticGoPrice.
     */
    private FlightFilterExpense backExpense = new FlightFilterExpense();

    //时间比对
    DateFormat timeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 最多连接时长
    public static final long MAX_CONNECTION_TIMEOUT = 20;

    /**
     * 从intent传过来的数据
     */
    public String fromCity, arrivalCity, fromDate, retDate, tripType;
    // 是否国内
    public boolean is_domestic;

    /**
     * Registers this presenter with all five views, then copies the search parameters out of the
     * launching Intent. tripType must be present, because the comparators, getFlightList and
     * getCheapCalendar call tripType.equals without a null check. is_domestic falls back to true
     * when the extra is missing.
     */
    public FlightListPresenter(
            FlightListActivity flightListActivity, FlightListContract.FlightListView flightListView,
            FlightListContract.FlightFilterView flightFilterView, FlightListContract.FlightFilterView flightBackFilterView,
            FlightListContract.FlightSortView flightSortView, FlightListContract.FlightSelectView flightSelectView) {

        this.flightListActivity = flightListActivity;
        this.flightListView = flightListView;
        this.flightFilterView = flightFilterView;
        this.flightBackFilterView = flightBackFilterView;
        this.flightSortView = flightSortView;
        this.flightSelectView = flightSelectView;
        // The views receive the presenter before any data exists, so they can call back into it as
        // soon as the activity triggers flightListViewSubscribe.
        this.flightListView.setPresenter(this);
        this.flightFilterView.setPresenter(this);
        this.flightBackFilterView.setPresenter(this);
        this.flightSortView.setPresenter(this);
        this.flightSelectView.setPresenter(this);

        //接收intent传过来的参数
        Intent intent = flightListActivity.getIntent();
        fromCity = intent.getStringExtra("from_city");
        tripType = intent.getStringExtra("trip_type");
        arrivalCity = intent.getStringExtra("arrival_city");
        fromDate = intent.getStringExtra("from_date");
        retDate = intent.getStringExtra("ret_date");
        is_domestic = intent.getBooleanExtra("is_domestic", true);

        // Created before any request so getFlightList and getCheapCalendar can add their
        // subscriptions to it.
        flightListViewSubscriptions = new CompositeSubscription();
        // Must run before the next assignment, because goSortComparator copies
        // priceLowToHighComparator, which would still be null otherwise.
        initComparator();

        // 初始化排序
        goSortComparator = priceLowToHighComparator;
    }

    /**
     * 初始化排序方法
     */
    private void initComparator() {
        // Ranks a ticket as 3 when it is the cheapest direct, 2 when it is the cheapest transit
        // and 1 otherwise. It returns right minus left, so higher ranks come first. For example, a
        // cheapest-direct lhs against a plain rhs gives 1 - 3 = -2, so lhs sorts first. Unflagged
        // tickets compare equal, and Collections.sort is stable, so they keep their previous
        // relative order.
        intelligentComparator = new Comparator<FlightTicket>() {
            public int compare(FlightTicket lhs, FlightTicket rhs) {
                int leftPrice, rightPrice;
                //直飞最低价最优先
                leftPrice = lhs.is_direct_min_price() ? 3 : lhs.is_transit_min_price() ? 2 : 1;
                rightPrice = rhs.is_direct_min_price() ? 3 : rhs.is_transit_min_price() ? 2 : 1;
                return rightPrice - leftPrice;
            }
        };

        // The price key is chosen at compare time. Domestic tickets use the first route's price. A
        // foreign outbound list on trip type "2" uses min_tax_price, which setForeignPrice fills.
        // Every other case uses the first route's tax price. Because currentListType is read on
        // each call, the same comparator keys differently on the outbound and return lists.
        priceLowToHighComparator = new Comparator<FlightTicket>() {
            public int compare(FlightTicket lhs, FlightTicket rhs) {
                int price;
                if (is_domestic) {
                    price = lhs.getRoutes().get(0).getShow_price().getPrice() - rhs.getRoutes().get(0).getShow_price().getPrice();
                } else {
                    if (tripType.equals("2") && currentListType == 1) {
                        price = lhs.getMin_tax_price() - rhs.getMin_tax_price();
                    } else {
                        price = lhs.getRoutes().get(0).getShow_price().getTax_price() - rhs.getRoutes().get(0).getShow_price().getTax_price();
                    }
                }
                // On equal prices, a ticket flagged as a cheapest direct or transit scores 1 and
                // others score 0. For example, flagged lhs against unflagged rhs returns 1 - 0 =
                // 1, which places the flagged ticket after the unflagged one.
                if (price == 0) {
                    return ((lhs.is_direct_min_price() || lhs.is_transit_min_price()) ? 1 : 0)
                            - ((rhs.is_direct_min_price() || rhs.is_transit_min_price()) ? 1 : 0);
                }
                return price;
            }
        };

        // Uses the same keys as the low-to-high comparator, with the difference negated. There is
        // no tie-break, so equal prices keep their prior order under the stable sort.
        priceHighToLowComparator = new Comparator<FlightTicket>() {
            public int compare(FlightTicket lhs, FlightTicket rhs) {
                int price;
                if (is_domestic) {
                    price = -(lhs.getRoutes().get(0).getShow_price().getPrice() - rhs.getRoutes().get(0).getShow_price().getPrice());
                } else {
                    if (tripType.equals("2") && currentListType == 1) {
                        price = -(lhs.getMin_tax_price() - rhs.getMin_tax_price());
                    } else {
                        price = -(lhs.getRoutes().get(0).getShow_price().getTax_price() - rhs.getRoutes().get(0).getShow_price().getTax_price());
                    }
                }
                return price;
            }
        };

        // Compares the first segment's dep_time after parsing it with timeDateFormat ("yyyy-MM-dd
        // HH:mm:ss") and casts the millisecond difference to int. If either string fails to parse,
        // the pair counts as equal (0) and the stack trace is printed.
        timeEarlyToLateComparator = new Comparator<FlightTicket>() {
            public int compare(FlightTicket lhs, FlightTicket rhs) {
                int time = 0;
                try {
                    time = (int) (timeDateFormat.parse(lhs.getSegments().get(0).getDep_time()).getTime()
                            - timeDateFormat.parse(rhs.getSegments().get(0).getDep_time()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return time;
            }
        };

        // The same key as timeEarlyToLateComparator with the sign flipped, so later departures
        // come first. Unparseable times still compare as equal.
        timeLateToEarlyComparator = new Comparator<FlightTicket>() {
            public int compare(FlightTicket lhs, FlightTicket rhs) {
                int time = 0;
                try {
                    time = (int) (timeDateFormat.parse(lhs.getSegments().get(0).getDep_time()).getTime()
                            - timeDateFormat.parse(rhs.getSegments().get(0).getDep_time()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return -time;
            }
        };

        // Applies the same 3/2/1 ranking to FlightRoute objects. It reads the flags that
        // setRoutePrice writes onto the foreign return routes.
        routeIntelligentComparator = new Comparator<FlightRoute>() {
            public int compare(FlightRoute lhs, FlightRoute rhs) {
                int leftPrice, rightPrice;
                //直飞最低价最优先
                leftPrice = lhs.is_direct_min_price() ? 3 : lhs.is_transit_min_price() ? 2 : 1;
                rightPrice = rhs.is_direct_min_price() ? 3 : rhs.is_transit_min_price() ? 2 : 1;
                return rightPrice - leftPrice;
            }
        };

        // Routes are always keyed by tax price, since only foreign return routes are sorted with
        // these comparators. Ties follow the same rule as the ticket version: a flagged route
        // sorts after an unflagged one of the same price.
        routePriceLowToHighComparator = new Comparator<FlightRoute>() {
            public int compare(FlightRoute lhs, FlightRoute rhs) {
                int price;
                price = lhs.getShow_price().getTax_price() - rhs.getShow_price().getTax_price();
                if (price == 0) {
                    return ((lhs.is_direct_min_price() || lhs.is_transit_min_price()) ? 1 : 0)
                            - ((rhs.is_direct_min_price() || rhs.is_transit_min_price()) ? 1 : 0);
                }
                return price;
            }
        };

        // Reverses the order by swapping operands rather than negating. Equal tax prices keep
        // their prior order.
        routePriceHighToLowComparator = new Comparator<FlightRoute>() {
            public int compare(FlightRoute lhs, FlightRoute rhs) {
                int price;
                price = rhs.getShow_price().getTax_price() - lhs.getShow_price().getTax_price();
                return price;
            }
        };

        // Departure-time ordering for return routes, keyed on the first segment. It behaves like
        // the ticket version, including treating a parse failure as equal.
        routeTimeEarlyToLateComparator = new Comparator<FlightRoute>() {
            public int compare(FlightRoute lhs, FlightRoute rhs) {
                int time = 0;
                try {
                    time = (int) (timeDateFormat.parse(lhs.getSegments().get(0).getDep_time()).getTime()
                            - timeDateFormat.parse(rhs.getSegments().get(0).getDep_time()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return time;
            }
        };

        // Latest-first ordering for return routes, built by negating the early-to-late difference.
        routeTimeLateToEarlyComparator = new Comparator<FlightRoute>() {
            public int compare(FlightRoute lhs, FlightRoute rhs) {
                int time = 0;
                try {
                    time = (int) (timeDateFormat.parse(lhs.getSegments().get(0).getDep_time()).getTime()
                            - timeDateFormat.parse(rhs.getSegments().get(0).getDep_time()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return -time;
            }
        };
    }

    /**
     * The list screen's work is driven by flightListViewSubscribe and flightListViewUnSubscribe.
     * These two contract methods have empty bodies.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {

    }

    /**
     * Skips the list fetch once a 200 response has been handled, so returning to the screen keeps
     * the current list. The cheap calendar is requested on every call, and getCheapCalendar itself
     * returns early unless tripType is "1".
     */
    @Override
    public void flightListViewSubscribe() {
        if (!alreadyGetList) {
            getFlightList();
        }
        getCheapCalendar();
    }

    /**
     * Adds 89 days to today. Calendar rolls the month and year as needed, so 1 December in a
     * non-leap year gives 28 February. getCheapCalendar uses this as the end of its range.
     */
    private Date getCheapEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 89);
        return calendar.getTime();
    }

    @Override
    public void flightListViewUnSubscribe() {
        // Cancels any in-flight list or cheap-calendar request so no callback reaches a view that
        // has gone away.
        flightListViewSubscriptions.clear();
    }

    /**
     * Hides both error layouts and shows the loading fragment, then clears the outbound filters.
     * It then picks one of two endpoints. Only the domestic round-trip case uses the endpoint that
     * returns separate outbound and return lists.
     */
    @Override
    public void getFlightList() {
        flightListActivity.hintErrorLayout();
        flightListActivity.hintFilterErrorLayout();
        flightListActivity.loadingFragment.showMe();

        // Outbound criteria from a previous search are cleared before the new result arrives,
        // along with the sort view, the filter view and the activity's filter state. The return
        // criteria are not touched here.
        resetFlightList();
        // The service and its OkHttp client are built only once per presenter.
        if (flightService == null) {
            flightService = getFlightService();
        }
        Subscription subFlight;
        if (is_domestic && tripType.equals("2")) {
            Map<String, String> mapParameter = new HashMap<>();
            mapParameter.put("from_city", fromCity);
            mapParameter.put("trip_type", tripType);
            mapParameter.put("arrival_city", arrivalCity);
            mapParameter.put("from_date", fromDate);
            mapParameter.put("ret_date", retDate);
            mapParameter.put("customer_id", "");

            // The request runs on the IO scheduler and its callbacks run on the Android main
            // thread, so the view and Toast calls below happen on the UI thread.
            subFlight = flightService.searchDomesticRoundTripFlightList(mapParameter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuDomesticRoundTripFlightList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a transport or parse error, the message is shown as a Toast and
                            // the loading fragment switches to its failed state. The reload text
                            // view then calls getFlightList again, which repeats the whole
                            // reset-and-fetch sequence.
                            Toast.makeText(flightListActivity, e.getMessage(), Toast.LENGTH_LONG).show();

                            flightListActivity.loadingFragment.showFailed();
                            flightListActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getFlightList();
                                }
                            });
                        }

                        @Override
                        public void onNext(WantuDomesticRoundTripFlightList wantuDomesticRoundTripFlightList) {
                            // Only code 200 fills the lists. Codes 400, 401 and 402 show the
                            // domestic error layout. Any other code leaves the screen empty after
                            // the loading fragment is hidden.
                            if (wantuDomesticRoundTripFlightList.getCode() == 200) {
                                //开始价格失效计时
                                initReloadObservable();

                                // setDomesticRoundTripPrice must run before sorting and filtering,
                                // because it writes the min-price flags and min_ret_price that the
                                // comparators and the round-trip price filter read.
                                fromFlightList = wantuDomesticRoundTripFlightList.getData().getFrom();
                                retFlightList = wantuDomesticRoundTripFlightList.getData().getRet();
                                setDomesticRoundTripPrice(fromFlightList, retFlightList);
                                flightFilterView.setFilterDate(fromFlightList.getFilter());
                                currentShowFlightList = fromFlightList.getRoutings();
                                // Sorting with goSortComparator keeps the last sort the user chose
                                // on the outbound list. When nothing has been chosen yet, it is
                                // price low to high.
                                Collections.sort(currentShowFlightList, goSortComparator);
                                flightListView.displayFlightList(currentShowFlightList);
                                flightListActivity.addSortFilterLlOnClickListener();
                                // Set only on success, so a later flightListViewSubscribe does not
                                // refetch.
                                alreadyGetList = true;
                            } else if (wantuDomesticRoundTripFlightList.getCode() == 401 || wantuDomesticRoundTripFlightList.getCode() == 402
                                    || wantuDomesticRoundTripFlightList.getCode() == 400) {
                                flightListActivity.showIsDomesticErrorLayout(wantuDomesticRoundTripFlightList);
                            }
                            // Runs for every response code, so the loading fragment is hidden even
                            // when an error layout or nothing at all is shown.
                            flightListActivity.loadingFragment.hideMe();
                        }
                    });
        } else {
            Map<String, String> mapParameter = new HashMap<>();
            mapParameter.put("from_city", fromCity);
            mapParameter.put("trip_type", tripType);
            mapParameter.put("arrival_city", arrivalCity);
            mapParameter.put("from_date", fromDate);
            mapParameter.put("ret_date", retDate);
            mapParameter.put("customer_id", "");

            // Used for domestic one-way searches and for every foreign search.
            subFlight = flightService.searchFlightList(mapParameter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuFlightList>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(flightListActivity, e.getMessage(), Toast.LENGTH_LONG).show();

                            flightListActivity.loadingFragment.showFailed();
                            flightListActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getFlightList();
                                }
                            });
                        }

                        @Override
                        public void onNext(WantuFlightList wantuFlightList) {
                            if (wantuFlightList.getCode() == 200) {
                                //开始价格失效计时
                                initReloadObservable();

                                // Kept so getBackFlightList can read the return filter data with
                                // getRet_filter() on foreign round trips.
                                flights = wantuFlightList.getData();
                                List<FlightTicket> flightLists = wantuFlightList.getData().getRoutings();
                                // Domestic tickets get their cheapest-direct and transit flags
                                // from setDomesticPrice. Foreign tickets take the outbound part of
                                // the filter on trip type "2" and the whole filter otherwise.
                                if (is_domestic) {
                                    setDomesticPrice(flightLists);
                                    flightFilterView.setFilterDate(wantuFlightList.getData().getFilter());
                                } else {
                                    if (tripType.equals("2")) {
                                        flightFilterView.setFilterDate(wantuFlightList.getData().getFilter().getFrom_filter());
                                    } else {
                                        flightFilterView.setFilterDate(wantuFlightList.getData().getFilter());
                                    }
                                    // setForeignPrice fills min_tax_price before the sort, because
                                    // the foreign round-trip outbound comparator keys on it.
                                    setForeignPrice(flightLists);
                                    // Foreign lists also offer connecting cities as filter
                                    // options. They are collected from every multi-segment ticket.
                                    List<FlightSegment.DepartureAirportBean.CityBean> stopCities = getTransitCities(flightLists);
                                    flightFilterView.setFilterCities(stopCities);
                                }
                                currentShowFlightList = flightLists;
                                Collections.sort(currentShowFlightList, goSortComparator);
                                flightListView.displayFlightList(currentShowFlightList);
                                flightListActivity.addSortFilterLlOnClickListener();
                                alreadyGetList = true;
                            } else if (wantuFlightList.getCode() == 401 || wantuFlightList.getCode() == 402
                                    || wantuFlightList.getCode() == 400) {
                                // Uses the generic error layout, unlike the domestic round-trip
                                // path above.
                                flightListActivity.showErrorLayout(wantuFlightList);
                            }
                            flightListActivity.loadingFragment.hideMe();
                        }
                    });
        }
        // Registered so flightListViewUnSubscribe can cancel the request if the screen goes away.
        flightListViewSubscriptions.add(subFlight);
    }

    @Override
    public void reloadFlightList() {
        // The price-expiry timer is stopped while the new search runs. initReloadObservable starts
        // a fresh one after the next successful response.
        if (flightListActivity.reloadSubscription != null ) {
            flightListActivity.reloadSubscription.unsubscribe();
        }

        // Puts every view back into outbound mode and clears the return criteria before fetching,
        // so a reload started from the return list lands on a fresh outbound list.
        currentListType = 1;
        flightSortView.setCurrentListType(currentListType);
        flightFilterView.setCurrentListType(currentListType);
        flightListActivity.hideDepHeaderLl();
        flightListActivity.resetBackStatus();
        flightListActivity.hideFilterFragment();
        flightListActivity.hideBackFilterFragment();
        flightListActivity.hideSelectFragment();
        flightListActivity.hideSortFragment();
        flightListActivity.removeDateFragment();
        flightListActivity.initHeader();
        backFilterAirlines.clear();
        backDepTimes.clear();
        backArrTimes.clear();
        backDirectOrTransits.clear();
        backClassTypes.clear();
        backCities.clear();
        backAircraftTypes.clear();
        isBackShow = false;
        backDepAirports.clear();
        backArrAirports.clear();
        // Null means no return price filter. isBackRightExpense and sortAndFilter treat it that
        // way.
        backExpense = null;

        getFlightList();
    }

    /**
     * 价格失效超过5分钟，提示用户
     */
    private void initReloadObservable() {
        // Any earlier timer is unsubscribed first, so at most one expiry timer is pending per
        // activity.
        if (flightListActivity.reloadSubscription != null) {
            flightListActivity.reloadSubscription.unsubscribe();
        }
        // Fires once after 5 * 60 = 300 seconds, and its callback runs on the main thread.
        flightListActivity.reloadSubscription = Observable.timer(5 * 60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                // If the activity is not in its resumed state, the dialog is deferred by setting
                // needShowNoticeDialog for the activity to act on.
                if (flightListActivity.isOnResume) {
                    flightListActivity.noticeDialog.show();
                } else {
                    flightListActivity.needShowNoticeDialog = true;
                }
            }
        });
    }

    @Override
    public void getBackFlightList(FlightTicket flightTicket) {
        flightListActivity.setBackBottom();
        currentListType = 2;
        flightSortView.setCurrentListType(currentListType);
        flightBackFilterView.setCurrentListType(currentListType);
        flightBackFilterView.resetBackFilterView();
        if (is_domestic) {
            backFlightList = retFlightList.getRoutings();
            // currentListType is already 2, so the price comparator does not take its
            // foreign-outbound min_tax_price branch.
            Collections.sort(backFlightList, priceLowToHighComparator);
            flightListView.displayBackFlightList(backFlightList, null);
            flightBackFilterView.setFilterDate(retFlightList.getFilter());
        } else {
            backRouteList = flightTicket.getRoutes();
            // The cheapest-direct and cheapest-transit flags must be set before sorting, because
            // the intelligent and tie-breaking comparators read them.
            setRoutePrice(backRouteList);
            Collections.sort(backRouteList, routePriceLowToHighComparator);
            List<FlightSegment.DepartureAirportBean.CityBean> stopCities = getBackTransitCities(backRouteList);
            flightBackFilterView.setFilterDate(flights.getFilter().getRet_filter());
            flightBackFilterView.setFilterCities(stopCities);
            flightListView.displayBackFlightList(null, backRouteList);
        }
        flightListActivity.showDepHeaderLl(flightTicket);
    }

    /**
     * Collects connection cities: for every route with more than one segment, it takes the arrival
     * city of each segment except the last. It removes duplicates by city code and keeps the first
     * CityBean seen. For example, segments A→B and B→C contribute B only.
     */
    private List<FlightSegment.DepartureAirportBean.CityBean> getBackTransitCities(List<FlightRoute> backRouteList) {
        List<FlightSegment.DepartureAirportBean.CityBean> stopCities = new ArrayList<>();
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < backRouteList.size(); i++) {
            FlightRoute flightRoute = backRouteList.get(i);
            if (backRouteList.get(i).getSegments().size() > 1) {
                for (int j = 0; j < flightRoute.getSegments().size() - 1; j++) {
                    FlightSegment.DepartureAirportBean.CityBean c = flightRoute.getSegments().get(j).getArrival_airport().getCity();
                    if (!cityNames.contains(c.getCity_code())) {
                        cityNames.add(c.getCity_code());
                        stopCities.add(c);
                    }
                }
            }
        }
        return stopCities;
    }

    /**
     * Only stores the new dates. Nothing is fetched until getFlightList or reloadFlightList runs.
     */
    @Override
    public void changeSearchDate(String fromDate, String retDate) {
        this.fromDate = fromDate;
        this.retDate = retDate;
    }

    /* 清除筛选数据   */
    private void resetFlightList() {
        // Clears only the outbound criteria in place. If filterList has replaced them, the lists
        // cleared are the ones the filter view passed in.
        filterAirlines.clear();
        depTimes.clear();
        arrTimes.clear();
        directOrTransits.clear();
        classTypes.clear();
        cities.clear();
        aircraftTypes.clear();
        isShow = false;
        depAirports.clear();
        arrAirports.clear();
        expense = null;

        // Resets the recorded outbound filter count and tells the sort view, filter view and
        // activity to drop their selections, to match the cleared criteria.
        goFilterNum = 0;
        flightSortView.resetSortView();
        flightFilterView.resetFilterView();
        flightListActivity.setResetFilter();
    }

    /**
     * Same connection-city collection as getBackTransitCities, applied to outbound tickets. Only
     * the foreign paths use it.
     */
    private List<FlightSegment.DepartureAirportBean.CityBean> getTransitCities(List<FlightTicket> flightLists) {
        List<FlightSegment.DepartureAirportBean.CityBean> stopCities = new ArrayList<>();
        List<String> cityNames = new ArrayList<>();
        for (int i = 0; i < flightLists.size(); i++) {
            FlightTicket flightTicket = flightLists.get(i);
            if (flightLists.get(i).getSegments().size() > 1) {
                for (int j = 0; j < flightTicket.getSegments().size() - 1; j++) {
                    FlightSegment.DepartureAirportBean.CityBean c = flightTicket.getSegments().get(j).getArrival_airport().getCity();
                    if (!cityNames.contains(c.getCity_code())) {
                        cityNames.add(c.getCity_code());
                        stopCities.add(c);
                    }
                }
            }
        }
        return stopCities;
    }

    @Override
    public void sortFlightList(int sortType) {
        currentSortType = sortType;
        if (currentListType == 1) {
            goSortType = currentSortType;
        }
        sortAndFilter();
    }

    /**
     * Re-sorts and re-filters the list currently shown. currentListType selects the outbound list,
     * the domestic return tickets or the foreign return routes. A ticket is kept only if it passes
     * every criterion, and an empty criterion always passes. Afterwards it updates the
     * filter-active indicator and the empty-result layout, scrolls to the top and hides the sort
     * fragment and the relevant filter fragment.
     */
    private void sortAndFilter() {
        List<String> airlineIatas = new ArrayList<>();
        List<String> arrCitiesCodes = new ArrayList<>();

        List<String> backAirlineIatas = new ArrayList<>();
        List<String> backArrCitiesCodes = new ArrayList<>();

        // Counts only five outbound criteria: airlines, departure times, direct or transit, class
        // and cities. Arrival times, aircraft, airports, isShow and price do not add to it.
        int goNum = 0;

        if (filterAirlines.size() > 0) {
            goNum++;
        }
        if (depTimes.size() > 0) {
            goNum++;
        }
        if (directOrTransits.size() > 0) {
            goNum++;
        }
        if (classTypes.size() > 0) {
            goNum++;
        }
        if (cities.size() > 0) {
            goNum++;
        }

        // Turns the chosen airline and city objects into de-duplicated code lists, so each ticket
        // is checked with contains() on plain strings.
        for (FlightFilterAirline airline : filterAirlines) {
            if (!airlineIatas.contains(airline.getIata_code())) {
                airlineIatas.add(airline.getIata_code());
            }
        }
        for (FlightSegment.DepartureAirportBean.CityBean city : cities) {
            if (!arrCitiesCodes.contains(city.getCity_code())) {
                arrCitiesCodes.add(city.getCity_code());
            }
        }
        for (FlightFilterAirline airline : backFilterAirlines) {
            if (!backAirlineIatas.contains(airline.getIata_code())) {
                backAirlineIatas.add(airline.getIata_code());
            }
        }
        for (FlightSegment.DepartureAirportBean.CityBean city : backCities) {
            if (!backArrCitiesCodes.contains(city.getCity_code())) {
                backArrCitiesCodes.add(city.getCity_code());
            }
        }

        // The sort is applied to the full outbound list in place and also stored in
        // goSortComparator, so the next fetched list is sorted the same way. Filtering then copies
        // the passing tickets into a new list.
        if (currentListType == 1) {
            List<FlightTicket> flightTickets = new ArrayList<>();
            switch (currentSortType) {
                case FlightListSortFragment.SORT_BY_DEFAULT:
                    Collections.sort(currentShowFlightList, intelligentComparator);
                    goSortComparator = intelligentComparator;
                    break;
                case FlightListSortFragment.SORT_BY_PRICE_LOW_TO_HIGH:
                    Collections.sort(currentShowFlightList, priceLowToHighComparator);
                    goSortComparator = priceLowToHighComparator;
                    break;
                case FlightListSortFragment.SORT_BY_PRICE_HIGH_TO_LOW:
                    Collections.sort(currentShowFlightList, priceHighToLowComparator);
                    goSortComparator = priceHighToLowComparator;
                    break;
                case FlightListSortFragment.SORT_BY_TIME_EARLY_TO_LATE:
                    Collections.sort(currentShowFlightList, timeEarlyToLateComparator);
                    goSortComparator = timeEarlyToLateComparator;
                    break;
                case FlightListSortFragment.SORT_BY_TIME_LATE_TO_EARLY:
                    Collections.sort(currentShowFlightList, timeLateToEarlyComparator);
                    goSortComparator = timeLateToEarlyComparator;
                    break;
                // An unknown sort type leaves both the order and goSortComparator unchanged.
                default:
                    break;
            }
            // Each flag starts false and becomes true when its criterion is empty or matched. The
            // ticket is kept only if all of them end true.
            for (int i = 0; i < currentShowFlightList.size(); i++) {
                FlightTicket flightTicket = currentShowFlightList.get(i);
                boolean hasAirline = false;//航空公司
                boolean hasTime = false;//起飞时间
                boolean has_transits = false; //经停数
                boolean hasClassType = false;
                boolean hasCities = false;
                boolean hasAirCraft = false;
                boolean hasIsShow = false;
                boolean hasDepAirport = false;
                boolean hasArrAirports = false;
                boolean hasExpense = false;
                boolean hasArrTime = false;

                if (filterAirlines.size() != 0) {
                    // The airline is matched on the first segment only.
                    if (airlineIatas.contains(flightTicket.getSegments().get(0).getAirline().getIata_code())) {
                        hasAirline = true;
                    }
                } else {
                    hasAirline = true;
                }
                if (depTimes.size() != 0) {
                    // isRightDepTime matches the first segment's departure against any of the
                    // selected time windows.
                    if (isRightDepTime(flightTicket.getSegments().get(0).getDep_time(), depTimes)) {
                        hasTime = true;
                    }
                } else {
                    hasTime = true;
                }
                // Domestic stops are counted as the first segment's stop_cities. A null list
                // passes the transit criterion whatever is selected.
                if (is_domestic) {
                    if (directOrTransits.size() != 0) {
                        if (flightTicket.getSegments().get(0).getStop_cities() != null) {
                            if (isRightTransits(flightTicket.getSegments().get(0).getStop_cities().size(), directOrTransits))
                                has_transits = true;
                        } else {
                            has_transits = true;
                        }
                    } else {
                        has_transits = true;
                    }
                    // 往返判断筛选价格
                    if (tripType.equals("1")) {
                        // One-way tickets test the first route's price. Round trips (at 734) test
                        // that price plus min_ret_price, the cheapest return written by
                        // setDomesticRoundTripPrice. For example, 500 + 300 = 800 is the value
                        // checked against the range.
                        if (expense != null) {
                            if (isRightExpense(flightTicket.getRoutes().get(0).getShow_price().getPrice())) {
                                hasExpense = true;
                            }
                        } else {
                            hasExpense = true;
                        }
                    } else {
                        int totalPrice = flightTicket.getRoutes().get(0).getShow_price().getPrice() + flightTicket.getMin_ret_price();
                        if (expense != null) {
                            if (isRightExpense(totalPrice)) {
                                hasExpense = true;
                            }
                        } else {
                            hasExpense = true;
                        }
                    }

                    // Domestic "isShow" keeps only tickets whose first segment has no real
                    // airline.
                    if (isShow) {
                        if (flightTicket.getSegments().get(0).getReal_airline() == null) {
                            hasIsShow = true;
                        }
                    } else {
                        hasIsShow = true;
                    }

                    // Domestic outbound tickets ignore arrival-time filtering.
                    hasArrTime = true;
                } else {
                    if (directOrTransits.size() != 0) {
                        // Foreign stops are counted by segment count, so one segment counts as
                        // direct in isRightTransits.
                        if (isRightTransits(flightTicket.getSegments().size(), directOrTransits))
                            has_transits = true;
                    } else {
                        has_transits = true;
                    }
                    if (tripType.equals("1")) {
                        if (expense != null) {
                            if (isRightExpense(flightTicket.getRoutes().get(0).getShow_price().getTax_price())) {
                                hasExpense = true;
                            }
                        } else {
                            hasExpense = true;
                        }
                    } else {
                        // Foreign round-trip outbound tickets are priced by min_tax_price, the
                        // cheapest tax price among their routes.
                        if (expense != null) {
                            if (isRightExpense(flightTicket.getMin_tax_price())) {
                                hasExpense = true;
                            }
                        } else {
                            hasExpense = true;
                        }
                    }
                    if (isShow) {
                        // Foreign "isShow" keeps only single-segment tickets.
                        if (flightTicket.getSegments().size() == 1) {
                            hasIsShow = true;
                        }
                    } else {
                        hasIsShow = true;
                    }
                    if (arrTimes.size() != 0) {
                        // The arrival time is taken from the last segment, the actual destination
                        // arrival.
                        if (isRightArrTime(flightTicket.getSegments().get(flightTicket.getSegments().size() - 1).getArr_time(), arrTimes)) {
                            hasArrTime = true;
                        }
                    } else {
                        hasArrTime = true;
                    }
                }

                if (classTypes.size() != 0) {
                    if (classTypes.contains(flightTicket.getSegments().get(0).getCabin_desc())) {
                        hasClassType = true;
                    }
                } else {
                    hasClassType = true;
                }
                if (cities.size() != 0) {
                    // The city criterion compares the first segment's arrival city. For a
                    // connecting ticket that is its first connection point.
                    if (arrCitiesCodes.contains(flightTicket.getSegments().get(0).getArrival_airport().getCity().getCity_code())) {
                        hasCities = true;
                    }
                } else {
                    hasCities = true;
                }
                if (aircraftTypes.size() != 0) {
                    if (aircraftTypes.contains(flightTicket.getSegments().get(0).getCraft_type())) {
                        hasAirCraft = true;
                    }
                } else {
                    hasAirCraft = true;
                }

                if (depAirports.size() != 0) {
                    // The departure airport comes from the first segment and the arrival airport
                    // from the last.
                    if (depAirports.contains(flightTicket.getSegments().get(0).getDeparture_airport().getIata_code())) {
                        hasDepAirport = true;
                    }
                } else {
                    hasDepAirport = true;
                }
                if (arrAirports.size() != 0) {
                    if (arrAirports.contains(flightTicket.getSegments().get(flightTicket.getSegments().size() - 1).getArrival_airport().getIata_code())) {
                        hasArrAirports = true;
                    }
                } else {
                    hasArrAirports = true;
                }
                if (hasAirline && hasTime && has_transits && hasIsShow && hasAirCraft && hasClassType && hasCities && hasArrAirports && hasDepAirport && hasExpense && hasArrTime) {
                    flightTickets.add(flightTicket);
                }
            }
            // 往返去程显示动态过滤栏
            if (is_domestic) {
                // The filter indicator is on when any list criterion or isShow is active, or when
                // a price range with both bounds is set. The domestic check leaves out arrTimes,
                // which domestic filtering ignores.
                if (filterAirlines.size() != 0 || depTimes.size() != 0
                        || directOrTransits.size() != 0 || classTypes.size() != 0
                        || cities.size() != 0 || aircraftTypes.size() != 0
                        || isShow || depAirports.size() != 0 || arrAirports.size() != 0) {
                    flightListActivity.setFilterStatus(true);
                } else {
                    if (expense != null && expense.getHighfare() != null && expense.getLowfare() != null) {
                        flightListActivity.setFilterStatus(true);
                    } else {
                        flightListActivity.setFilterStatus(false);
                    }
                }
            } else {
                if (filterAirlines.size() != 0 || depTimes.size() != 0 || arrTimes.size() != 0
                        || directOrTransits.size() != 0 || classTypes.size() != 0
                        || cities.size() != 0 || aircraftTypes.size() != 0
                        || isShow || depAirports.size() != 0 || arrAirports.size() != 0) {
                    flightListActivity.setFilterStatus(true);
                } else {
                    if (expense != null && expense.getHighfare() != null && expense.getLowfare() != null) {
                        flightListActivity.setFilterStatus(true);
                    } else {
                        flightListActivity.setFilterStatus(false);
                    }
                }
            }

            // The view gets the filtered copy, and an empty result switches on the filter error
            // layout.
            flightListView.updateFlightList(flightTickets);
            if (flightTickets.size() == 0) {
                flightListActivity.showFilterErrorLayout();
            } else {
                flightListActivity.hintFilterErrorLayout();
            }

            flightListView.flightListMoveToTop();

            // Records the count computed above.
            goFilterNum = goNum;
            flightListActivity.hideFilterFragment();
        } else {
            // The domestic return list is sorted in place but, unlike the outbound list, the
            // choice is not stored in a comparator field.
            if (is_domestic) {
                List<FlightTicket> flightTickets = new ArrayList<>();
                switch (currentSortType) {
                    case FlightListSortFragment.SORT_BY_DEFAULT:
                        Collections.sort(backFlightList, intelligentComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_PRICE_LOW_TO_HIGH:
                        Collections.sort(backFlightList, priceLowToHighComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_PRICE_HIGH_TO_LOW:
                        Collections.sort(backFlightList, priceHighToLowComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_TIME_EARLY_TO_LATE:
                        Collections.sort(backFlightList, timeEarlyToLateComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_TIME_LATE_TO_EARLY:
                        Collections.sort(backFlightList, timeLateToEarlyComparator);
                        break;
                    default:
                        break;
                }

                for (int i = 0; i < backFlightList.size(); i++) {
                    FlightTicket flightTicket = backFlightList.get(i);
                    boolean hasAirline = false;//航空公司
                    boolean hasTime = false;//起飞时间
                    boolean has_transits = false; //经停数
                    boolean hasClassType = false;
                    boolean hasCities = false;
                    boolean hasAirCraft = false;
                    boolean hasIsShow = false;
                    boolean hasDepAirport = false;
                    boolean hasArrAirports = false;
                    boolean hasExpense = false;

                    // The return criteria are checked the same way as the outbound domestic ones,
                    // using the back* fields and the code lists built at the top.
                    if (backFilterAirlines.size() != 0) {
                        if (backAirlineIatas.contains(flightTicket.getSegments().get(0).getAirline().getIata_code())) {
                            hasAirline = true;
                        }
                    } else {
                        hasAirline = true;
                    }
                    if (backDepTimes.size() != 0) {
                        if (isRightDepTime(flightTicket.getSegments().get(0).getDep_time(), backDepTimes)) {
                            hasTime = true;
                        }
                    } else {
                        hasTime = true;
                    }

                    if (backDirectOrTransits.size() != 0) {
                        // As on the outbound side, a null stop_cities list passes the transit
                        // criterion.
                        if (flightTicket.getSegments().get(0).getStop_cities() != null) {
                            if (isRightTransits(flightTicket.getSegments().get(0).getStop_cities().size(), backDirectOrTransits))
                                has_transits = true;
                        } else {
                            has_transits = true;
                        }
                    } else {
                        has_transits = true;
                    }

                    if (backClassTypes.size() != 0) {
                        if (backClassTypes.contains(flightTicket.getSegments().get(0).getCabin_desc())) {
                            hasClassType = true;
                        }
                    } else {
                        hasClassType = true;
                    }
                    if (backCities.size() != 0) {
                        if (backArrCitiesCodes.contains(flightTicket.getSegments().get(0).getArrival_airport().getCity().getCity_code())) {
                            hasCities = true;
                        }
                    } else {
                        hasCities = true;
                    }

                    if (backAircraftTypes.size() != 0) {
                        if (backAircraftTypes.contains(flightTicket.getSegments().get(0).getCraft_type())) {
                            hasAirCraft = true;
                        }
                    } else {
                        hasAirCraft = true;
                    }

                    if (isBackShow) {
                        if (flightTicket.getSegments().get(0).getReal_airline() == null) {
                            hasIsShow = true;
                        }
                    } else {
                        hasIsShow = true;
                    }

                    if (backDepAirports.size() != 0) {
                        if (backDepAirports.contains(flightTicket.getSegments().get(0).getDeparture_airport().getIata_code())) {
                            hasDepAirport = true;
                        }
                    } else {
                        hasDepAirport = true;
                    }
                    if (backArrAirports.size() != 0) {
                        // This branch checks the arrival airport of the first segment.
                        if (backArrAirports.contains(flightTicket.getSegments().get(0).getArrival_airport().getIata_code())) {
                            hasArrAirports = true;
                        }
                    } else {
                        hasArrAirports = true;
                    }
                    // The price tested is the return ticket's price plus domesticGoPrice, which
                    // setDomesticGoPrice stores. For example, an outbound price of 500 and a
                    // return of 300 are checked as 800.
                    int totalPrice = flightTicket.getRoutes().get(0).getShow_price().getPrice() + domesticGoPrice;
                    if (backExpense != null) {
                        if (isBackRightExpense(totalPrice)) {
                            hasExpense = true;
                        }
                    } else {
                        hasExpense = true;
                    }

                    if (hasAirline && hasTime && has_transits && hasIsShow && hasAirCraft && hasClassType && hasCities && hasArrAirports && hasDepAirport && hasExpense) {
                        flightTickets.add(flightTicket);
                    }
                }
                // The return filter indicator follows the same rule as the domestic outbound one.
                if (backFilterAirlines.size() != 0 || backDepTimes.size() != 0
                        || backDirectOrTransits.size() != 0 || backClassTypes.size() != 0
                        || backCities.size() != 0 || backAircraftTypes.size() != 0
                        || isBackShow || backDepAirports.size() != 0 || backArrAirports.size() != 0) {
                    flightListActivity.setBackFilterStatus(true);
                } else {
                    if (backExpense != null && backExpense.getHighfare() != null && backExpense.getLowfare() != null) {
                        flightListActivity.setBackFilterStatus(true);
                    } else {
                        flightListActivity.setBackFilterStatus(false);
                    }
                }
                // The domestic return update passes tickets and null routes. The foreign branch
                // below passes the reverse.
                flightListView.updateBackFlightList(flightTickets,null);
                if (flightTickets.size() == 0) {
                    flightListActivity.showFilterErrorLayout();
                } else {
                    flightListActivity.hintFilterErrorLayout();
                }
            } else {
                // Foreign return routes use the FlightRoute comparators. An unknown sort type
                // leaves the order as it is.
                switch (currentSortType) {
                    case FlightListSortFragment.SORT_BY_DEFAULT:
                        Collections.sort(backRouteList, routeIntelligentComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_PRICE_LOW_TO_HIGH:
                        Collections.sort(backRouteList, routePriceLowToHighComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_PRICE_HIGH_TO_LOW:
                        Collections.sort(backRouteList, routePriceHighToLowComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_TIME_EARLY_TO_LATE:
                        Collections.sort(backRouteList, routeTimeEarlyToLateComparator);
                        break;
                    case FlightListSortFragment.SORT_BY_TIME_LATE_TO_EARLY:
                        Collections.sort(backRouteList, routeTimeLateToEarlyComparator);
                        break;
                    default:
                        break;
                }
                List<FlightRoute> flightRoutes = new ArrayList<>();
                for (int i = 0; i < backRouteList.size(); i++) {
                    FlightRoute flightRoute = backRouteList.get(i);
                    boolean hasAirline = false;//航空公司
                    boolean hasTime = false;//起飞时间
                    boolean has_transits = false; //经停数
                    boolean hasClassType = false;
                    boolean hasCities = false;
                    boolean hasAirCraft = false;
                    boolean hasIsShow = false;
                    boolean hasDepAirport = false;
                    boolean hasArrAirports = false;
                    boolean hasExpense = false;
                    boolean hasArrTime = false;

                    // 航空公司
                    if (backFilterAirlines.size() != 0) {
                        if (backAirlineIatas.contains(flightRoute.getSegments().get(0).getAirline().getIata_code())) {
                            hasAirline = true;
                        }
                    } else {
                        hasAirline = true;
                    }
                    //起飞时间
                    if (backDepTimes.size() != 0) {
                        if (isRightDepTime(flightRoute.getSegments().get(0).getDep_time(), backDepTimes)) {
                            hasTime = true;
                        }
                    } else {
                        hasTime = true;
                    }
                    //到达时间
                    if (backArrTimes.size() != 0) {
                        // Foreign return routes do apply the arrival-time filter, using the last
                        // segment's arrival.
                        if (isRightArrTime(flightRoute.getSegments().get(flightRoute.getSegments().size() - 1).getArr_time(), backArrTimes)) {
                            hasArrTime = true;
                        }
                    } else {
                        hasArrTime = true;
                    }
                    //经停
                    if (backDirectOrTransits.size() != 0) {
                        // Stops are counted by segment count, as for foreign outbound tickets.
                        if (isRightTransits(flightRoute.getSegments().size(), backDirectOrTransits))
                            has_transits = true;
                    } else {
                        has_transits = true;
                    }
                    // 机票等级
                    if (backClassTypes.size() != 0) {
                        if (backClassTypes.contains(flightRoute.getSegments().get(0).getCabin_desc())) {
                            hasClassType = true;
                        }
                    } else {
                        hasClassType = true;
                    }
                    //经停城市
                    if (backCities.size() != 0) {
                        if (backArrCitiesCodes.contains(flightRoute.getSegments().get(0).getArrival_airport().getCity().getCity_code())) {
                            hasCities = true;
                        }
                    } else {
                        hasCities = true;
                    }
                    // 机型
                    if (backAircraftTypes.size() != 0) {
                        if (backAircraftTypes.contains(flightRoute.getSegments().get(0).getCraft_type())) {
                            hasAirCraft = true;
                        }
                    } else {
                        hasAirCraft = true;
                    }
                    //是否只显示直飞
                    if (isBackShow) {
                        if (flightRoute.getSegments().size() == 1) {
                            hasIsShow = true;
                        }
                    } else {
                        hasIsShow = true;
                    }
                    //起飞地
                    if (backDepAirports.size() != 0) {
                        if (backDepAirports.contains(flightRoute.getSegments().get(0).getDeparture_airport().getIata_code())) {
                            hasDepAirport = true;
                        }
                    } else {
                        hasDepAirport = true;
                    }
                    // 降落地
                    if (backArrAirports.size() != 0) {
                        // The arrival airport comes from the last segment.
                        if (backArrAirports.contains(flightRoute.getSegments().get(flightRoute.getSegments().size() - 1).getArrival_airport().getIata_code())) {
                            hasArrAirports = true;
                        }
                    } else {
                        hasArrAirports = true;
                    }

                    if (backExpense != null) {
                        // Routes are priced by their own tax price, with no outbound price added.
                        if (isBackRightExpense(flightRoute.getShow_price().getTax_price())) {
                            hasExpense = true;
                        }
                    } else {
                        hasExpense = true;
                    }

                    if (hasAirline && hasTime && has_transits && hasIsShow && hasAirCraft && hasClassType && hasCities && hasArrAirports && hasDepAirport && hasArrTime && hasExpense) {
                        flightRoutes.add(flightRoute);
                    }

                }

                // The filtered routes replace the shown return list, and an empty result shows the
                // filter error layout.
                flightListView.updateBackFlightList(null,flightRoutes);
                if (flightRoutes.size() == 0) {
                    flightListActivity.showFilterErrorLayout();
                } else {
                    flightListActivity.hintFilterErrorLayout();
                }
                // 判断回程筛选项是否为默认
                if (backFilterAirlines.size() == 0 && backDepTimes.size() == 0 && backArrTimes.size() == 0
                        && backDirectOrTransits.size() == 0 && backClassTypes.size() == 0
                        && backCities.size() == 0 && backAircraftTypes.size() == 0
                        && !isBackShow && backDepAirports.size() == 0 && backArrAirports.size() == 0) {
                    // When no list criterion is active, the indicator depends only on whether both
                    // price bounds are set.
                    if (backExpense != null && backExpense.getHighfare() != null && backExpense.getLowfare() != null) {
                        flightListActivity.setBackFilterStatus(true);
                    } else {
                        flightListActivity.setBackFilterStatus(false);
                    }
                } else {
                    flightListActivity.setBackFilterStatus(true);
                }
            }
            // Runs for both return branches: scroll to the top and close the return filter
            // fragment.
            flightListView.backFlightListMoveToTop();
            flightListActivity.hideBackFilterFragment();
        }
        // Runs for all three branches, so choosing a sort or a filter always closes the sort
        // fragment.
        flightListActivity.hideSortFragment();
    }

    @Override
    public void filterList(List<FlightFilterAirline> filterAirlines, List<FlightFilterTime.Time> depTimes,
                           List<FlightFilterTime.Time> arrTimes, List<String> directOrTransits, List<String> classTypes,
                           List<FlightSegment.DepartureAirportBean.CityBean> cities, List<String> aircraftTypes,
                           List<String> depAirports, List<String> arrAirports,
                           boolean isShow, FlightFilterExpense expense) {
        // Stores the caller's list references as they are, replacing the outbound criteria.
        // sortAndFilter then applies them only if the outbound list is showing. Otherwise the
        // return branch runs and these criteria wait for the next outbound pass.
        this.filterAirlines = filterAirlines;
        this.depTimes = depTimes;
        this.arrTimes = arrTimes;
        this.directOrTransits = directOrTransits;
        this.classTypes = classTypes;
        this.cities = cities;
        this.aircraftTypes = aircraftTypes;
        this.isShow = isShow;
        this.depAirports = depAirports;
        this.arrAirports = arrAirports;
        this.expense = expense;
        sortAndFilter();
    }

    @Override
    public void backFilterList(List<FlightFilterAirline> backFilterAirlines, List<FlightFilterTime.Time> backDepTimes,
                               List<FlightFilterTime.Time> backArrTimes, List<String> backDirectOrTransits, List<String> backClassTypes,
                               List<FlightSegment.DepartureAirportBean.CityBean> backCities, List<String> backAircraftTypes,
                               List<String> backDepAirports, List<String> backArrAirports,
                               boolean isBackShow, FlightFilterExpense backExpense) {
        // Replaces the return criteria with the caller's lists and reruns sortAndFilter. The
        // return branch uses them only while currentListType is 2.
        this.backFilterAirlines = backFilterAirlines;
        this.backDepTimes = backDepTimes;
        this.backArrTimes = backArrTimes;
        this.backDirectOrTransits = backDirectOrTransits;
        this.backClassTypes = backClassTypes;
        this.backCities = backCities;
        this.backAircraftTypes = backAircraftTypes;
        this.isBackShow = isBackShow;
        this.backDepAirports = backDepAirports;
        this.backArrAirports = backArrAirports;
        this.backExpense = backExpense;
        sortAndFilter();
    }

    @Override
    public void backToGoList() {
        currentListType = 1;
        currentSortType = goSortType;
        flightListView.showGoFlightList();
        flightSortView.setCurrentListType(currentListType);
        flightFilterView.setCurrentListType(currentListType);
        flightListActivity.hideDepHeaderLl();
        flightListActivity.resetBackStatus();
        //清除回程筛选信息
        backFilterAirlines.clear();
        // These clear() calls empty whatever lists backFilterList last stored.
        backDepTimes.clear();
        backArrTimes.clear();
        backDirectOrTransits.clear();
        backClassTypes.clear();
        backCities.clear();
        backAircraftTypes.clear();
        isBackShow = false;
        backDepAirports.clear();
        backArrAirports.clear();
        backExpense = null;
        // Foreign searches had their filter cities replaced by the return routes' connections, so
        // the outbound connection cities are put back.
        if (!is_domestic) {
            flightFilterView.setFilterCities(getTransitCities(currentShowFlightList));
        }
    }

    /**
     * 是否符合条件
     */
    private boolean isRightTransits(int i, List<String> direct) {
        //国内按经停城市数判断
        if (is_domestic) {
            // For domestic tickets, i is the number of stop cities: 0 must match "直达", 1 must
            // match "一次", and any higher count must match "两次及以上".
            if (i == 0) {
                if (direct.contains("直达")) {
                    return true;
                }
            } else if (i == 1) {
                if (direct.contains("一次")) {
                    return true;
                }
            } else {
                if (direct.contains("两次及以上")) {
                    return true;
                }
            }
        } else {
            // For foreign tickets, i is the segment count: 1 maps to "直达", 2 to "一次", and any
            // other count, 0 included, to "两次及以上".
            if (i == 1) {
                //直飞
                if (direct.contains("直达")) {
                    return true;
                }
            } else if (i == 2) {
                if (direct.contains("一次")) {
                    return true;
                }
            } else {
                if (direct.contains("两次及以上")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds each window on the departure's own date, from timebefore inclusive to timeafter
     * exclusive, and returns true at the first match. For example, a departure at 08:30 against
     * the window "06:00"–"12:00" passes, while 12:00 exactly does not. DateFormat.parse ignores
     * text after the parsed date, so the trailing space in timeAfter has no effect. A window that
     * fails to parse is skipped.
     */
    private boolean isRightDepTime(String departureTime, List<FlightFilterTime.Time> depTimes) {
        boolean isRight = false;
        String departureDate = departureTime.split(" ")[0];
        for (int i = 0; i < depTimes.size(); i++) {
            String before = depTimes.get(i).getTimebefore();
            String after = depTimes.get(i).getTimeafter();
            try {
                String timeBefore = departureDate + " " + before + ":00";
                String timeAfter = departureDate + " " + after + ":00 ";
                if (timeDateFormat.parse(timeBefore).getTime() <= timeDateFormat.parse(departureTime).getTime()
                        && timeDateFormat.parse(departureTime).getTime() < timeDateFormat.parse(timeAfter).getTime()) {
                    isRight = true;
                    break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isRight;
    }

    /**
     * Same windowing as isRightDepTime, applied to an arrival timestamp.
     */
    private boolean isRightArrTime(String arrTime, List<FlightFilterTime.Time> arrTimes) {
        boolean isRight = false;
        String departureDate = arrTime.split(" ")[0];
        for (int i = 0; i < arrTimes.size(); i++) {
            String before = arrTimes.get(i).getTimebefore();
            String after = arrTimes.get(i).getTimeafter();
            try {
                String timeBefore = departureDate + " " + before + ":00";
                String timeAfter = departureDate + " " + after + ":00 ";
                if (timeDateFormat.parse(timeBefore).getTime() <= timeDateFormat.parse(arrTime).getTime()
                        && timeDateFormat.parse(arrTime).getTime() < timeDateFormat.parse(timeAfter).getTime()) {
                    isRight = true;
                    break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isRight;
    }

    /**
     * 去程价格是不是在用户筛选的价格范围内
     */
    private Boolean isRightExpense(int price) {
        // Both bounds are inclusive and are parsed with Integer.valueOf, which throws
        // NumberFormatException on non-numeric text. With low "300" and high "800", 800 passes and
        // 801 fails. A missing object or bound accepts every price.
        if (expense != null && expense.getLowfare() != null && expense.getHighfare() != null) {
            int lowfare = Integer.valueOf(expense.getLowfare());
            int highfare = Integer.valueOf(expense.getHighfare());
            if (price >= lowfare && highfare >= price) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 返程价格是不是在用户筛选的价格范围内
     */
    private Boolean isBackRightExpense(int price) {
        // Same rule as isRightExpense, read from backExpense.
        if (backExpense != null && backExpense.getLowfare() != null && backExpense.getHighfare() != null) {
            int lowfare = Integer.valueOf(backExpense.getLowfare());
            int highfare = Integer.valueOf(backExpense.getHighfare());
            if (price >= lowfare && highfare >= price) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * In the first pass it finds the lowest tax price among single-segment (direct) routes and
     * among multi-segment routes. In the second pass it flags only the first route in list order
     * that hits each minimum and clears the flag on the rest. If a category has no routes, its
     * minimum stays at Integer.MAX_VALUE and its flag is left unwritten on every route. For
     * example, direct tax prices 900, 700, 700 flag only the first 700.
     */
    private void setRoutePrice(List<FlightRoute> routeList) {
        int lowFare = Integer.MAX_VALUE;
        int lowTransitFare = Integer.MAX_VALUE;
        for (int i = 0; i < routeList.size(); i++) {
            if (routeList.get(i).getSegments().size() == 1) {
                if (routeList.get(i).getShow_price().getTax_price() < lowFare) {
                    lowFare = routeList.get(i).getShow_price().getTax_price();
                }
            } else {
                if (routeList.get(i).getShow_price().getTax_price() < lowTransitFare) {
                    lowTransitFare = routeList.get(i).getShow_price().getTax_price();
                }
            }
        }
        boolean hasLowMinPrice = false, hasLowDirectPrice = false;
        for (int i = 0; i < routeList.size(); i++) {
            if (lowFare != Integer.MAX_VALUE) {
                if (routeList.get(i).getSegments().size() == 1) {
                    if (routeList.get(i).getShow_price().getTax_price() == lowFare && !hasLowMinPrice) {
                        routeList.get(i).setIs_direct_min_price(true);
                        hasLowMinPrice = true;
                    } else {
                        routeList.get(i).setIs_direct_min_price(false);
                    }
                } else {
                    routeList.get(i).setIs_direct_min_price(false);
                }
            }

            if (lowTransitFare != Integer.MAX_VALUE) {
                if (routeList.get(i).getSegments().size() != 1) {
                    if (routeList.get(i).getShow_price().getTax_price() == lowTransitFare && !hasLowDirectPrice) {
                        routeList.get(i).setIs_transit_min_price(true);
                        hasLowDirectPrice = true;
                    } else {
                        routeList.get(i).setIs_transit_min_price(false);
                    }
                } else {
                    routeList.get(i).setIs_transit_min_price(false);
                }
            }
        }
    }

    /**
     * Same two-pass flagging for domestic tickets. A ticket counts as transit when its first
     * segment has a non-empty stop_cities list, and it is priced by the first route's price rather
     * than the tax price.
     */
    private void setDomesticPrice(List<FlightTicket> routeList) {
        int lowFare = Integer.MAX_VALUE;
        int lowTransitFare = Integer.MAX_VALUE;
        for (int i = 0; i < routeList.size(); i++) {
            if (routeList.get(i).getSegments().get(0).getStop_cities() != null && routeList.get(i).getSegments().get(0).getStop_cities().size() != 0) {
                if (routeList.get(i).getRoutes().get(0).getShow_price().getPrice() < lowTransitFare)
                    lowTransitFare = routeList.get(i).getRoutes().get(0).getShow_price().getPrice();
            } else {
                // 直达
                if (routeList.get(i).getRoutes().get(0).getShow_price().getPrice() < lowFare)
                    lowFare = routeList.get(i).getRoutes().get(0).getShow_price().getPrice();
            }
        }
        boolean hasLowMinPrice = false, hasLowDirectPrice = false;
        for (int i = 0; i < routeList.size(); i++) {
            if (lowFare != Integer.MAX_VALUE) {
                if (routeList.get(i).getSegments().get(0).getStop_cities() != null && routeList.get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    // 中转
                    routeList.get(i).setIs_direct_min_price(false);
                } else {
                    if (routeList.get(i).getRoutes().get(0).getShow_price().getPrice() == lowFare && !hasLowMinPrice) {
                        routeList.get(i).setIs_direct_min_price(true);
                        hasLowMinPrice = true;
                    } else {
                        routeList.get(i).setIs_direct_min_price(false);
                    }
                }
            }

            if (lowTransitFare != Integer.MAX_VALUE) {
                if (routeList.get(i).getSegments().get(0).getStop_cities() != null && routeList.get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    // 中转
                    if (routeList.get(i).getRoutes().get(0).getShow_price().getPrice() == lowTransitFare && !hasLowDirectPrice) {
                        routeList.get(i).setIs_transit_min_price(true);
                        hasLowDirectPrice = true;
                    } else {
                        routeList.get(i).setIs_transit_min_price(false);
                    }
                } else {
                    routeList.get(i).setIs_transit_min_price(false);
                }
            }
        }
    }

    /**
     * First sets each ticket's min_tax_price to the lowest tax price among its routes, or to 0
     * when it has none. It then flags the first direct ticket (one segment) and the first transit
     * ticket at the respective minimum. Unlike the route version, a ticket's flag for the other
     * category is left unwritten.
     */
    private void setForeignPrice(List<FlightTicket> flightTicketList) {
        for (int i = 0; i < flightTicketList.size(); i++) {
            FlightTicket tempFlightTicket = flightTicketList.get(i);
            if (tempFlightTicket.getRoutes().size() > 0) {
                int minPrice = tempFlightTicket.getRoutes().get(0).getShow_price().getTax_price();
                for (int j = 0; j < tempFlightTicket.getRoutes().size(); j++) {
                    if (tempFlightTicket.getRoutes().get(j).getShow_price().getTax_price() < minPrice) {
                        minPrice = tempFlightTicket.getRoutes().get(j).getShow_price().getTax_price();
                    }
                }
                tempFlightTicket.setMin_tax_price(minPrice);
            } else {
                tempFlightTicket.setMin_tax_price(0);
            }
        }

        int lowFare = Integer.MAX_VALUE;
        int lowTransitFare = Integer.MAX_VALUE;
        for (int i = 0; i < flightTicketList.size(); i++) {
            if (flightTicketList.get(i).getSegments().size() == 1) {
                // 直达
                if (flightTicketList.get(i).getMin_tax_price() < lowFare)
                    lowFare = flightTicketList.get(i).getMin_tax_price();
            } else {
                // 中转
                if (flightTicketList.get(i).getMin_tax_price() < lowTransitFare)
                    lowTransitFare = flightTicketList.get(i).getMin_tax_price();
            }
        }

        boolean hasLowMinPrice = false, hasLowDirectPrice = false;
        for (int i = 0; i < flightTicketList.size(); i++) {
            if (lowFare != Integer.MAX_VALUE) {
                if (flightTicketList.get(i).getSegments().size() == 1) {
                    if (flightTicketList.get(i).getMin_tax_price() == lowFare && !hasLowMinPrice) {
                        flightTicketList.get(i).setIs_direct_min_price(true);
                        hasLowMinPrice = true;
                    } else {
                        flightTicketList.get(i).setIs_direct_min_price(false);
                    }
                }
            }

            if (lowTransitFare != Integer.MAX_VALUE) {
                if (flightTicketList.get(i).getSegments().size() != 1) {
                    if (flightTicketList.get(i).getMin_tax_price() == lowTransitFare && !hasLowDirectPrice) {
                        flightTicketList.get(i).setIs_transit_min_price(true);
                        hasLowDirectPrice = true;
                    } else {
                        flightTicketList.get(i).setIs_transit_min_price(false);
                    }
                }
            }
        }
    }

    /**
     * 国内往返价格设置方法
     */
    private void setDomesticRoundTripPrice(FlightList fromList, FlightList retList) {
        // Flags the cheapest direct and transit return tickets. It also finds the lowest return
        // price and the lowest fund, then writes both onto every outbound ticket as min_ret_price
        // and min_ret_fund before flagging the outbound list. With return prices 300 and 450,
        // every outbound ticket gets min_ret_price 300. An empty return list gives 0 for both
        // values.
        int GoLowFare = Integer.MAX_VALUE; //返程直飞最低价
        int GoLowTransitFare = Integer.MAX_VALUE;  //返程经停最低价
        double backFund = 0;  // 补贴
        int lowRetPrice = Integer.MAX_VALUE; //返程最低价
        if (retList.getRoutings().size() > 0) {
            // The fund minimum is seeded from the first return ticket, so the loop can only lower
            // it.
            backFund = retList.getRoutings().get(0).getRoutes().get(0).getShow_price().getFund();
            for (int i = 0; i < retList.getRoutings().size(); i++) {
                if (retList.getRoutings().get(i).getSegments().get(0).getStop_cities() == null || retList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() == 0) {
                    //直飞
                    if (retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() < GoLowFare) {
                        GoLowFare = retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice();
                    }
                }
                if (retList.getRoutings().get(i).getSegments().get(0).getStop_cities() != null && retList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    //中转
                    if (retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() < GoLowTransitFare) {
                        GoLowTransitFare = retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice();
                    }
                }

                // 获取返程最低机票
                if (retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() < lowRetPrice) {
                    lowRetPrice = retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice();
                }
                // 获取返程最低补贴
                if (retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getFund() < backFund) {
                    backFund = retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getFund();
                }
            }
        } else {
            lowRetPrice = 0;
        }
        boolean hasGoLowMinPrice = false, hasGoLowDirectPrice = false;
        // Return-list flags use the same first-match rule as setDomesticPrice, with transit
        // meaning non-empty stop_cities on the first segment.
        for (int i = 0; i < retList.getRoutings().size(); i++) {
            if (GoLowFare != Integer.MAX_VALUE) {
                if (retList.getRoutings().get(i).getSegments().get(0).getStop_cities() != null && retList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    // 中转
                    retList.getRoutings().get(i).setIs_direct_min_price(false);
                } else {
                    if (retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() == GoLowFare && !hasGoLowMinPrice) {
                        retList.getRoutings().get(i).setIs_direct_min_price(true);
                        hasGoLowMinPrice = true;
                    } else {
                        retList.getRoutings().get(i).setIs_direct_min_price(false);
                    }
                }
            }

            if (GoLowTransitFare != Integer.MAX_VALUE) {
                if (retList.getRoutings().get(i).getSegments().get(0).getStop_cities() != null && retList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    // 中转
                    if (retList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() == GoLowTransitFare && !hasGoLowDirectPrice) {
                        retList.getRoutings().get(i).setIs_transit_min_price(true);
                        hasGoLowDirectPrice = true;
                    } else {
                        retList.getRoutings().get(i).setIs_transit_min_price(false);
                    }
                } else {
                    retList.getRoutings().get(i).setIs_transit_min_price(false);
                }
            }

        }
        // 去程价格设置
        int RetLowFare = Integer.MAX_VALUE;
        // These variables hold the outbound minimums, and the loop below flags the outbound list
        // with the same first-match rule.
        int RetLowTransitFare = Integer.MAX_VALUE;
        for (int i = 0; i < fromList.getRoutings().size(); i++) {
            // This is the value that the round-trip outbound price filter in sortAndFilter adds to
            // each ticket's own price.
            fromList.getRoutings().get(i).setMin_ret_price(lowRetPrice);
            fromList.getRoutings().get(i).setMin_ret_fund(backFund);

            if (fromList.getRoutings().get(i).getSegments().get(0).getStop_cities() != null && fromList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() != 0) {
                if (fromList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() < RetLowTransitFare) {
                    RetLowTransitFare = fromList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice();
                }
            } else {
                if (fromList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() < RetLowFare) {
                    RetLowFare = fromList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice();
                }
            }
        }

        boolean hasRetLowMinPrice = false, hasRetLowDirectPrice = false;
        for (int i = 0; i < fromList.getRoutings().size(); i++) {
            if (RetLowFare != Integer.MAX_VALUE) {
                if (fromList.getRoutings().get(i).getSegments().get(0).getStop_cities() != null && fromList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    // 中转
                    fromList.getRoutings().get(i).setIs_direct_min_price(false);
                } else {
                    if (fromList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() == RetLowFare && !hasRetLowMinPrice) {
                        fromList.getRoutings().get(i).setIs_direct_min_price(true);
                        hasRetLowMinPrice = true;
                    } else {
                        fromList.getRoutings().get(i).setIs_direct_min_price(false);
                    }
                }
            }

            if (RetLowTransitFare != Integer.MAX_VALUE) {
                if (fromList.getRoutings().get(i).getSegments().get(0).getStop_cities() != null && fromList.getRoutings().get(i).getSegments().get(0).getStop_cities().size() != 0) {
                    // 中转
                    if (fromList.getRoutings().get(i).getRoutes().get(0).getShow_price().getPrice() == RetLowTransitFare && !hasRetLowDirectPrice) {
                        fromList.getRoutings().get(i).setIs_transit_min_price(true);
                        hasRetLowDirectPrice = true;
                    } else {
                        fromList.getRoutings().get(i).setIs_transit_min_price(false);
                    }
                } else {
                    fromList.getRoutings().get(i).setIs_transit_min_price(false);
                }
            }
        }
    }


    /**
     * Holds the dates from the most recent titleCalendar call.
     */
    public ArrayList<DateTime> list;

    //顶部的时间
    public ArrayList<DateTime> titleCalendar(DateTime selectorDate) {
        // Builds 15 consecutive dates. When the DateUtils.dateDiff result is below 8 they start
        // today; otherwise they start (between - 8) days from today. For example, between = 10
        // gives day = 2, so the dates run from today + 2 to today + 16.
        int between = DateUtils.dateDiff(DateUtils.getCurrentDate().toString(), selectorDate.toString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int day = 0;
        list = new ArrayList<>();
        if (between < 8) {
            day = 0;
        } else {
            day = between - 8;
        }
        for (int i = 0; i < 15; i++) {
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so a DAY_OF_MONTH past the month's end rolls into
            // the following month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + day + i);
            list.add(new DateTime(sdf.format(calendar.getTime())));
        }
        return list;
    }


    /**
     * Builds the OkHttp client: a 10 MB response cache under the activity's cache directory and
     * 20-second connect, read and write timeouts. An interceptor adds query parameters and a
     * User-Agent header to every request and reports response time to MobclickAgent. The result is
     * stored in flightService and also returned.
     */
    public FlightService getFlightService() {
        File cacheFile = new File(flightListActivity.getCacheDir(), "RESPONSE_CACHE");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(new Cache(cacheFile, 10 * 1024 * 1024));
        builder.readTimeout(MAX_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(MAX_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(MAX_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl originalHttpUrl = request.url();
                // Every request gets aid, sn and ver query parameters, with the device id and
                // version name read from the activity on each call.
                HttpUrl url = originalHttpUrl.newBuilder()
                        .addQueryParameter("aid", "HitourAppAndroid")
                        .addQueryParameter("sn", DeviceUtils.getUniqueId(flightListActivity))
                        .addQueryParameter("ver", DeviceUtils.getLocalVersionName(flightListActivity))
                        .build();
                request = request.newBuilder()
                        .url(url)
                        .addHeader("User-Agent", OkHttpUtils.getUserAgent(flightListActivity))
                        .build();
                // The encoded path is sent with each timing event as its PATH parameter.
                String path = url.encodedPath();
                Map<String, String> params = new HashMap<String, String>();
                params.put("PATH", path);
                try {
                    Response response = chain.proceed(request);
                    // A response served without a network exchange, such as a cache hit, returns
                    // without a timing event.
                    if (response.networkResponse() == null) {
                        return response;
                    }
                    // The round trip is the network response's received time minus its sent time.
                    // Buckets are up to 2000 ms, up to 5000 ms and under 10000 ms, and 10000 ms or
                    // more sends no event. For example, 3200 ms logs connect_time_2s_5s.
                    Long connectTime = response.networkResponse().receivedResponseAtMillis() - response.networkResponse().sentRequestAtMillis();
                    if (connectTime <= 2 * 1000) {
                        MobclickAgent.onEvent(flightListActivity, "connect_time_0s_2s", params);
                    } else if (connectTime <= 5 * 1000) {
                        MobclickAgent.onEvent(flightListActivity, "connect_time_2s_5s", params);
                    } else if (connectTime < 10 * 1000) {
                        MobclickAgent.onEvent(flightListActivity, "connect_time_5s_10s", params);
                    }
                    return response;
                } catch (SocketTimeoutException e) {
                    MobclickAgent.onEvent(flightListActivity, "connect_time_10s_", params);
                    throw e;
                }
            }
        });
        OkHttpClient okHttpClient = builder.build();
        // Starts from RetrofitUtils' default builder and swaps in this client.
        flightService = RetrofitUtils.getDefaultBuild(flightListActivity).client(okHttpClient).build().create(FlightService.class);
        return flightService;
    }

    /**
     * Runs only for trip type "1". It asks ApiClient.flightService, not the service built above,
     * for fares from today to today + 89 days, both formatted with date4j's "YYYY-MM-DD". A 200
     * response passes response.data.oneway to the activity. An error only shows a Toast.
     */
    public void getCheapCalendar() {
        if (!tripType.equals("1")) {
            return;
        }
        String departure_city = fromCity;
        String arrival_city = arrivalCity;
        String departure_date = DateUtils.getCurrentDate().format("YYYY-MM-DD");
        String backDate = new DateTime(DateUtils.formatDate(getCheapEndDate())).format("YYYY-MM-DD");
        Subscription cheapCalendar = ApiClient.flightService.getCheapCalendar(departure_city, arrival_city, departure_date, backDate, "1", "90")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightCheapAirTicketResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(flightListActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(FlightCheapAirTicketResponse response) {
                        if (response.code == 200) {
                            flightListActivity.setCheapDateList(response.data.oneway);
                        }
                    }
                });
        // Registered with the list request, so flightListViewUnSubscribe cancels this one too.
        flightListViewSubscriptions.add(cheapCalendar);
    }

    @Override
    public void setDomesticGoPrice(int price) {
        domesticGoPrice = price;
    }
}
