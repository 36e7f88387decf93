/*
 * Drives a flight booking screen. It loads a flight's detail, builds the detail rows the view
 * shows, and then turns the same row list into a fill-in form of passengers, contact, insurance,
 * itinerary mailing and coupon rows. It then checks that form and submits an order. Every network
 * call runs through RxJava on an IO thread, delivers on the main thread, and is added to one
 * CompositeSubscription. The shared state is the loaded FlightDetail, the mixed dataList handed to
 * the view, and the price fields that calculatePrice rebuilds after each selection change.
 * getDetail has to succeed first, because the row, price and order builders all read flightDetail.
 */
package www.wantu.cn.hitour.presenter.flight;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.taobao.weex.WXEnvironment;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.flight.AddressActivity;
import www.wantu.cn.hitour.activity.flight.ContactActivity;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.activity.flight.PassengerActivity;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.library.view.NoticeDialog;
import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;
import www.wantu.cn.hitour.model.http.entity.common.TicketType;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;
import www.wantu.cn.hitour.model.http.entity.flight.FlightDetail;
import www.wantu.cn.hitour.model.http.entity.flight.FlightDetailRouting;
import www.wantu.cn.hitour.model.http.entity.flight.FlightPrice;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightDetail;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightSaleInfo;
import www.wantu.cn.hitour.model.http.entity.product.Coupon;
import www.wantu.cn.hitour.model.http.entity.product.RecommendProduct;
import www.wantu.cn.hitour.model.http.entity.product.WantuCoupons;
import www.wantu.cn.hitour.model.http.entity.product.WantuRecommendProducts;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.AvailableCouponRequest;
import www.wantu.cn.hitour.model.local.FlightOrder;
import www.wantu.cn.hitour.model.local.OrderProduct;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexEngine;

/**
 * Serves as the contract's presenter for six views at once. The activity itself is used directly
 * for navigation, loading overlays, fragments and the reload timer.
 */
public class FlightDetailPresenter implements FlightDetailContract.Presenter {

    /**
     * Collects every request subscription so that unSubscribe can cancel all pending calls
     * together. clear() keeps the composite usable, so a later subscribe can still add new
     * requests to it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Used both as the Context for toasts and intents and for direct access to its
     * loadingFragment, reload fields and fragment helpers.
     */
    private final FlightDetailActivity flightDetailActivity;

    /**
     * Main list view; it receives dataList and the row-level update calls.
     */
    private final FlightDetailContract.View flightDetailView;

    private final FlightDetailContract.InternationalReturnView internationalReturnView;

    private final FlightDetailContract.MorePositionView morePositionView;

    private final FlightDetailContract.PassengerAndAddressSelectView passengerAndAddressSelectView;

    /**
     * Reads the price values that calculatePrice leaves in the fields below, through the public
     * getters.
     */
    private final FlightDetailContract.PriceDetailView priceDetailView;

    private final FlightDetailContract.InfoView infoView;

    /**
     * Rows handed to the view. The list mixes marker strings for sections, one Integer holding the
     * count of extra cabins, and CustomerPassenger or RecommendProduct objects. Several methods
     * find positions with indexOf on a marker string, which returns the first match, so each
     * marker appears once per build.
     */
    private List<Object> dataList = new ArrayList<>();


    /**
     * Rebuilt by calculatePrice from passengers whose is_selected is set. addOrder treats an empty
     * list as "no passenger chosen", and getTotalPrice and getTotalFund return null for it.
     */
    private List<CustomerPassenger> selectedPassengers = new ArrayList<>();

    //机票去程信息
    private List<Object> goDataList = new ArrayList<>();

    //机票返程信息
    private List<Object> backDataList = new ArrayList<>();

    /**
     * Filled by calculatePrice with the insurance items whose is_selected is set; createOrder
     * reads it for domestic orders only.
     */
    private List<RecommendProduct> selectedInsuranceList = new ArrayList<>();

    //国内的footer的更多的list
    private List<Object> moreAdditionalRoutingList = new ArrayList<>();

    //列表中直接展示的前三个舱位
    private List<Object> psitionList = new ArrayList<>();

    //去程与返程舱位等级相同（头等、公务、经济）的组合
    private List<Object> returnMoreAdditionalRoutingList = new ArrayList<>();

    //国际退改签的规则数组
    private List<FlightRoute> internationalRules = new ArrayList<>();

    /**
     * Replaced by each coupon response and empty until the first getAvailableCouponList reply
     * arrives.
     */
    private List<Coupon> couponList = new ArrayList<>();

    //国内 去程 选中的舱位
    private AdditionalRouting selectedAdditionalRouting;

    //国内 返程 选中的舱位
    private AdditionalRouting selectedBackAdditionalRouting;

    //选择的优惠券
    private Coupon selectedCoupon;

    /**
     * 是否需要行程单
     */
    private boolean needItinerary = false;

    /**
     * Set from a successful getDetail response; its sale_info is later replaced wholesale by
     * fetchSaleInfo.
     */
    private FlightDetail flightDetail;

    /**
     * Refreshed from preferences by getDetail and fetchSaleInfo. An empty value means no login.
     */
    private String customer_id;

    /**
     * True until initFillData first runs, so selection resets happen once per presenter and not on
     * every return to the form.
     */
    private boolean needInitFillData = true;

    //总价
    private float totalPrice = 0;

    private String subFlightSubTotal;

    //飞机票价
    private float flightTotalPrice = 0;

    //优惠信息
    private float dis = 0;


    /**
     * Maps each ticket id to the number of selected passengers holding it, rebuilt by
     * calculatePrice. For example, two passengers on "2" and one on "3" give {"2":2, "3":1}.
     */
    private Map<String, Integer> quantities = new HashMap<>();


    //保险相关的list
    private List<RecommendProduct> insuranceList;

    /**
     * Values that initViewData stores in flightType and getFlightType returns.
     */
    public static int IS_DOMESTIC_ROUND = 2;   //国内往返机票
    public static int IS_DOMESTIC_SINGLE = 1;    //国内单程
    public static int IS_DOMESTIC_SINGLE_TRANS = 5; //国内单程转机
    public static int NO_DOMESTIC_ROUND = 4;   //国际机票相关  往返
    public static int NO_DOMESTIC_SINGLE = 3; //国际机票相关  单程

    private int flightType;

    /**
     * Shared "yyyy-MM-dd" parser for departure and birth dates. setTicketType turns leniency off
     * on it, and that setting stays for every later parse by this presenter.
     */
    private DateFormat dateFormat;

    /**
     * alreadyGetData and alreadyGetInsurance let subscribe skip requests that already succeeded.
     * alreadyGetSaleInfo lets getFillInInfoData skip fetchSaleInfo. Each flag is set only on a
     * successful response, so a failed load is asked for again the next time.
     */
    private boolean alreadyGetData = false;
    private boolean alreadyGetSaleInfo = false;
    private boolean alreadyGetInsurance = false;

    /**
     * Launch parameters copied from the intent in the constructor. trip_type "2" selects the
     * from/ret branches throughout, and is_domestic selects domestic or international pricing,
     * rows and order building.
     */
    private String depcity_code;
    private String arrcity_code;
    private String trip_type;
    private boolean is_domestic;
    private String routing_id;
    private String from_routing_id;
    private String ret_routing_id;
    private String tour_date_start;
    private long depTime;

    public FlightDetailPresenter(
            FlightDetailActivity flightDetailActivity,
            FlightDetailContract.View flightDetailView,
            FlightDetailContract.InternationalReturnView internationalReturnView,
            FlightDetailContract.MorePositionView morePositionView,
            FlightDetailContract.PassengerAndAddressSelectView passengerAndAddressSelectView,
            FlightDetailContract.PriceDetailView priceDetailView,
            FlightDetailContract.InfoView infoView) {

        this.flightDetailActivity = flightDetailActivity;
        this.flightDetailView = flightDetailView;
        this.internationalReturnView = internationalReturnView;
        this.morePositionView = morePositionView;
        this.passengerAndAddressSelectView = passengerAndAddressSelectView;
        this.priceDetailView = priceDetailView;
        this.infoView = infoView;

        // Registers this presenter with every view before any request is issued, so each view can
        // call back into it.
        this.flightDetailView.setPresenter(this);
        this.internationalReturnView.setPresenter(this);
        this.morePositionView.setPresenter(this);
        this.passengerAndAddressSelectView.setPresenter(this);
        this.priceDetailView.setPresenter(this);
        this.infoView.setPresenter(this);

        // Created once and reused for the presenter's lifetime; unSubscribe only clears it.
        subscriptions = new CompositeSubscription();
        // Date-only pattern: departure strings are cut at the first space before they are parsed
        // with it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Read once here. is_domestic defaults to true when the extra is missing, and each string
        // field is null when its extra is absent.
        depcity_code = flightDetailActivity.getIntent().getStringExtra("from_city");
        arrcity_code = flightDetailActivity.getIntent().getStringExtra("arrival_city");
        trip_type = flightDetailActivity.getIntent().getStringExtra("trip_type");
        is_domestic = flightDetailActivity.getIntent().getBooleanExtra("is_domestic", true);

        // The three routing ids are forwarded unchanged to getFlightDetail.
        routing_id = flightDetailActivity.getIntent().getStringExtra("routing_id");
        from_routing_id = flightDetailActivity.getIntent().getStringExtra("from_routing_id");
        ret_routing_id = flightDetailActivity.getIntent().getStringExtra("ret_routing_id");
        // Used only as the date argument of the insurance request.
        tour_date_start = flightDetailActivity.getIntent().getStringExtra("tour_date_start");

    }

    @Override
    public void subscribe() {
        // Only requests that have not yet succeeded are repeated, so calling subscribe again after
        // a full load sends nothing.
        if (!alreadyGetData) {
            getDetail();
        }

        if (!alreadyGetInsurance) {
            getInsurance();
        }
    }

    @Override
    public void unSubscribe() {
        // Cancels pending requests so their callbacks no longer reach the views.
        subscriptions.clear();
    }

    //机票详情
    @Override
    public void getDetail() {
        // Shows the loading overlay. It is hidden on success, or switched to a failed state whose
        // reload text calls getDetail again.
        flightDetailActivity.loadingFragment.showMe();
        // The customer id is re-read on each call, so a login made since the last call is picked
        // up.
        customer_id = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription = ApiClient.flightService.getFlightDetail(customer_id, routing_id, from_routing_id, ret_routing_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuFlightDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure and a non-200 code end in the same failed overlay
                        // with a retry that repeats the whole request.
                        flightDetailActivity.loadingFragment.showFailed();
                        flightDetailActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                getDetail();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuFlightDetail wantuFlightDetail) {

                        // Only code 200 counts as success. Any other code shows the server message
                        // as a toast and offers the same retry as a transport error.
                        if (wantuFlightDetail.code == 200) {

                            //5分钟倒计时
                            initReloadObservable();

                            // flightDetail has to be set before initViewData, which reads it to
                            // build every detail row.
                            flightDetail = wantuFlightDetail.data;

                            initViewData();

                            alreadyGetData = true;

                            // For a logged-in customer, the detail response's sale_info is taken
                            // as loaded, so getFillInInfoData uses it directly instead of calling
                            // fetchSaleInfo.
                            if (!TextUtils.isEmpty(customer_id)) {
                                alreadyGetSaleInfo = true;
                            }

                            // depDate is derived from the first outbound departure. fetchSaleInfo
                            // replaces sale_info later and sets it again.
                            flightDetail.sale_info.depDate = getDepTime();

                            // The overlay is hidden only after the rows and the timer are in
                            // place.
                            flightDetailActivity.loadingFragment.hideMe();

                        } else {
                            Toast toast= Toast.makeText(flightDetailActivity, wantuFlightDetail.msg, Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                            flightDetailActivity.loadingFragment.showFailed();
                            flightDetailActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    getDetail();
                                }
                            });
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    private void initReloadObservable() {
        // Cancels any earlier timer, so a reload restarts the countdown and timers never pile up.
        if (flightDetailActivity.reloadSubscription != null) {
            flightDetailActivity.reloadSubscription.unsubscribe();
        }
        // Fires once after 300 seconds, which is five minutes, and delivers on the main thread.
        // The subscription lives on the activity, which can cancel it; it is not in this
        // presenter's composite.
        flightDetailActivity.reloadSubscription = Observable.timer(300, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // In the foreground the notice dialog shows at once. Otherwise
                // needShowNoticeDialog is set on the activity so it can act on it later.
                if (flightDetailActivity.isOnResume) {
                    NoticeDialog noticeDialog = flightDetailActivity.noticeDialog;
                    noticeDialog.show();
                    VdsAgent.showDialog((Dialog) noticeDialog);
                } else {
                    flightDetailActivity.needShowNoticeDialog = true;
                }
            }
        });
    }

    //获取passenger，contact，address 信息
    @Override
    public void fetchSaleInfo() {
        // getProductId reads flightDetail, so this method needs the detail to be loaded already.
        String product_id = getProductId();


        customer_id = PreferencesHelper.getInstance().getCustomerId();
        // Without a customer id no request is made and the login fragment is shown instead.
        if (TextUtils.isEmpty(customer_id)) {
            //没有登录

            flightDetailActivity.addOrShowLoginFragment();
        } else {
            flightDetailActivity.loadingFragment.showMe();
            Subscription subscription = ApiClient.flightService.getFlightSaleInfo(customer_id, product_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuFlightSaleInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            flightDetailActivity.loadingFragment.showFailed();
                            flightDetailActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    fetchSaleInfo();
                                }
                            });
                        }

                        @Override
                        public void onNext(WantuFlightSaleInfo wantuFlightSaleInfo) {

                            if (wantuFlightSaleInfo.code == 200) {

                                // Replaces the whole sale_info with the fresh one. That drops the
                                // depDate set by getDetail, which is why the next line sets it
                                // again.
                                flightDetail.sale_info = wantuFlightSaleInfo.data.sale_info;

                                flightDetail.sale_info.depDate = getDepTime();

                                // The flag is set before getFillInInfoData so that call does not
                                // loop back into fetchSaleInfo.
                                alreadyGetSaleInfo = true;

                                getFillInInfoData();

                                flightDetailActivity.loadingFragment.hideMe();

                            } else {
                                Toast toast= Toast.makeText(flightDetailActivity, wantuFlightSaleInfo.msg, Toast.LENGTH_LONG);
                                toast.show();
                                VdsAgent.showToast(toast);
                                flightDetailActivity.loadingFragment.showFailed();
                                flightDetailActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        fetchSaleInfo();
                                    }
                                });
                            }
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    private void setBookingFlightTv() {
        String totalStr = "";

        // Only international flights get a price label: the tax_price of prices entry "2", then a
        // separator and the booking word. Domestic flights get an empty string.
        if (!is_domestic) {

            totalStr = "¥" + flightDetail.prices.get("2").tax_price + " | 预订";
        }
        flightDetailView.setBookingFlightTvText(totalStr);
    }

    @Override
    public void getInsurance() {
        // The product type sent depends only on is_domestic.
        String productType = is_domestic ? WantuConstans.PRODUCT_TYPE_FLIGHT_DOMESTIC : WantuConstans.PRODUCT_TYPE_FLIGHT_FOREIGN;
        // Arrival and departure city codes and tour_date_start come from the launch intent, so
        // this request does not wait for the detail.
        Subscription subscription = ApiClient.productService.getFlightInsurance(arrcity_code, depcity_code, productType, tour_date_start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuRecommendProducts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WantuRecommendProducts wantuRecommendProducts) {
                        if (wantuRecommendProducts.code == 200) {
                            // Keeps only the insurance entry of the response map. It is null when
                            // that key is absent, and every reader of insuranceList checks for
                            // null.
                            insuranceList = wantuRecommendProducts.data.get(WantuConstans.PRODUCT_TYPE_INSURANCE);

                            alreadyGetInsurance = true;
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    //整个航班  列表头部信息  初始化
    public void initViewData() {
        // Rebuilt from scratch on every call. The pair of trip_type and is_domestic picks one of
        // four layouts and sets flightType to match.
        dataList.clear();


        // trip_type "2" is the two-leg case; any other value takes the single-leg branches.
        if (trip_type.equals("2")) {
            //往返
            if (is_domestic) {
                //国内往返
                goDataList.clear();
                backDataList.clear();
                returnMoreAdditionalRoutingList.clear();
                psitionList.clear();
                moreAdditionalRoutingList.clear();

                dataList.add("机票信息");

                flightType = IS_DOMESTIC_ROUND;

                // Domestic two-leg data sits under from and ret, each with its own from_segments
                // and additional_routings.
                goDataList.addAll(flightDetail.from.from_segments);

                backDataList.addAll(flightDetail.ret.from_segments);

                // Pairs each outbound cabin with each return cabin when both descriptions contain
                // the same one of the three class keywords. With 2 outbound and 3 return cabins of
                // one class, this yields 6 pairs in outbound order.
                for (int i = 0; i < flightDetail.from.additional_routings.size(); i++) {
                    AdditionalRouting goAr = flightDetail.from.additional_routings.get(i);
                    for (int j = 0; j < flightDetail.ret.additional_routings.size(); j++) {
                        AdditionalRouting backAr = flightDetail.ret.additional_routings.get(j);
                        if ((backAr.cabin_desc.contains("经济") && goAr.cabin_desc.contains("经济")) || (backAr.cabin_desc.contains("公务") && goAr.cabin_desc.contains("公务")) || (backAr.cabin_desc.contains("头等") && goAr.cabin_desc.contains("头等"))) {

                            List<Object> ar = new ArrayList<>();
                            ar.add(goAr);
                            ar.add(flightDetail.ret.additional_routings.get(j));

                            returnMoreAdditionalRoutingList.add(ar);

                        }

                    }

                }

                // Number of pairs beyond the first three, never negative: 5 pairs give 2, and 2
                // pairs give 0. This Integer row goes in before the cabin rows.
                int n = returnMoreAdditionalRoutingList.size() - 3 > 0 ? returnMoreAdditionalRoutingList.size() - 3 : 0;

                dataList.add(n);

                // The first three pairs become visible rows, each with its own "舱位信息" marker; the
                // rest go to the more-cabins list.
                for (int i = 0; i < returnMoreAdditionalRoutingList.size(); i++) {
                    if (i < 3) {
                        psitionList.add(returnMoreAdditionalRoutingList.get(i));

                        dataList.add("舱位信息");

                    } else {
                        moreAdditionalRoutingList.add(returnMoreAdditionalRoutingList.get(i));
                    }
                }

            } else {
                //国际往返
                goDataList.clear();
                backDataList.clear();

                internationalRules.clear();

                flightType = NO_DOMESTIC_ROUND;

                // International data uses the top-level from_segments and ret_segments, not from
                // and ret.
                goDataList.addAll(flightDetail.from_segments);

                backDataList.addAll(flightDetail.ret_segments);

                dataList.add("机票信息");
                dataList.add("国际退改签");

                // The refund and change rules are kept for setMorePositionRefundChangeInfo.
                internationalRules.addAll(flightDetail.rules);
            }
        } else {
            if (is_domestic) {
                //国内单程
                goDataList.clear();


                psitionList.clear();
                moreAdditionalRoutingList.clear();

                goDataList.addAll(flightDetail.from_segments);

                // More than one outbound segment means a connection, so flightType becomes
                // IS_DOMESTIC_SINGLE_TRANS.
                if (getGoAirportInfo().size() > 1) {
                    flightType = IS_DOMESTIC_SINGLE_TRANS;
                } else {
                    flightType = IS_DOMESTIC_SINGLE;
                }

                dataList.add("机票信息");

                // Same split as the two-leg case, but over single cabins. 5 cabins give n = 3, an
                // Integer row of 2, three cabin rows and two cabins in the more list. 2 cabins
                // give n = 2 and a row of 0.
                int n = flightDetail.additional_routings.size() < 3 ? flightDetail.additional_routings.size() : 3;

                dataList.add(flightDetail.additional_routings.size() - n);

                for (int i = 0; i < n; i++) {
                    psitionList.add(flightDetail.additional_routings.get(i));

                    dataList.add("舱位信息");
                }
                if (flightDetail.additional_routings.size() > 3) {
                    for (int i = 3; i < flightDetail.additional_routings.size(); i++) {
                        moreAdditionalRoutingList.add(flightDetail.additional_routings.get(i));
                    }
                }

            } else {
                //国际单程
                goDataList.clear();

                internationalRules.clear();

                internationalRules.clear();

                flightType = NO_DOMESTIC_SINGLE;

                dataList.add("机票信息");

                goDataList.addAll(flightDetail.from_segments);

                dataList.add("国际退改签");

                internationalRules.addAll(flightDetail.rules);
            }
        }

        // Every layout ends with the "BOTTOM" marker.
        dataList.add("BOTTOM");

        flightDetailView.showFlightDetail(dataList);

        // Runs after the rows are shown. For international flights it reads prices entry "2".
        setBookingFlightTv();
    }

    //选择乘机人、联系人、保险、行程信息
    @Override
    public void getFillInInfoData() {
        // Without sale info this hands over to fetchSaleInfo, whose success calls back here once
        // the flag is set.
        if (!alreadyGetSaleInfo) {
            fetchSaleInfo();
            return;
        }

        // Only the first entry resets selections and ticket types. Later entries keep what the
        // user picked.
        if (needInitFillData) {
            initFillData();
        }

        // Sets the activity's isBackDetail flag each time the form is shown.
        flightDetailActivity.isBackDetail = true;

        // Switches the shared list from detail rows to form rows, in this order: flight, passenger
        // header, selected passengers, contact, insurance header, itinerary, insurance items,
        // coupon. selectPassenger inserts relative to this order.
        dataList.clear();

        dataList.add("机票信息");

        dataList.add("乘机人信息");

        // Only passengers already marked selected get rows. On the first entry initFillData has
        // just cleared every mark, so no passenger rows appear.
        if (flightDetail.sale_info.customer_passenger != null && flightDetail.sale_info.customer_passenger.size() > 0) {
            for (CustomerPassenger item : flightDetail.sale_info.customer_passenger) {
                if (item.is_selected) {
                    dataList.add(item);
                }
            }
        }

        dataList.add("联系人信息");

        dataList.add("保险与报销凭证");

        dataList.add("邮寄行程单");

        // Insurance items follow the itinerary marker. If insurance has not loaded yet they are
        // absent until the list is rebuilt.
        if (insuranceList != null && insuranceList.size() > 0) {
            dataList.addAll(insuranceList);
        }

        dataList.add("优惠抵扣");

        flightDetailView.showFillInInfoList(dataList);
    }

    /**
     * Clears passenger and insurance selections, assigns each passenger a ticket type, and leaves
     * only the first mailing address selected.
     */
    private void initFillData() {
        //需要取消乘机人选中等操作
        if (flightDetail.sale_info.customer_passenger != null && flightDetail.sale_info.customer_passenger.size() > 0) {
            for (CustomerPassenger item : flightDetail.sale_info.customer_passenger) {
                item.is_selected = false;

                // The ticket type is worked out from the certificate and birth date against the
                // first outbound departure date.
                setTicketType(item);
            }
        }

        //取消保险选中
        if (insuranceList != null && insuranceList.size() > 0) {
            for (RecommendProduct item : insuranceList) {
                item.is_selected = false;
            }
        }

        //默认只选中第一个邮寄地址
        if (flightDetail.sale_info.customer_address != null) {
            for (CustomerAddress ca : flightDetail.sale_info.customer_address) {
                ca.is_selected = false;
            }

            if (flightDetail.sale_info.customer_address.size() > 0) {
                // With an empty address list nothing is selected, and getMailAddress then returns
                // null.
                flightDetail.sale_info.customer_address.get(0).is_selected = true;
            }
        }
        needInitFillData = false;
    }

    @Override
    public void setSelectedAdditionalRouting(AdditionalRouting goAR, AdditionalRouting backAR) {
        // Both cabins are stored before the form opens, because calculatePrice, getTotalFund and
        // createOrder read their prices later. backAR is read only on the domestic two-leg path.
        this.selectedAdditionalRouting = goAR;
        this.selectedBackAdditionalRouting = backAR;

        getFillInInfoData();
    }

    //选取乘机人与优惠券
    @Override
    public void selectPassenger(CustomerPassenger customerPassenger) {
        // Acts on the passenger's current is_selected flag and mirrors it into dataList.
        if (customerPassenger.is_selected) {
            if (!dataList.contains(customerPassenger)) {
                // A new row goes just above the contact marker, after any passengers already
                // listed. The index given to the view is that row's position, one less than the
                // marker's new position.
                int i = dataList.indexOf("联系人信息");
                dataList.add(i, customerPassenger);

                flightDetailView.addSelectedPassengerItem(customerPassenger, dataList.indexOf("联系人信息") - 1);
            }
        } else {
            if (dataList.contains(customerPassenger)) {
                // A row is removed only if it was shown, so a second deselect changes nothing in
                // the list.
                dataList.remove(customerPassenger);

                flightDetailView.deleteSelectedPassengerItem(customerPassenger);
            }
        }

        // The price is recalculated before the coupon request, because that request reads
        // flightTotalPrice and quantities.
        calculatePrice();

        //优惠劵相关
        getAvailableCouponList();
    }

    @Override
    public void setPassengerViewDataAndShowView(CustomerPassenger customerPassenger) {
        // Reuses the activity's own intent, retargeted to PassengerActivity. Its launch extras
        // therefore travel along with the sale info and the passenger being edited.
        Intent intent = flightDetailActivity.getIntent();

        intent.setClass(flightDetailActivity, PassengerActivity.class);

        intent.putExtra(PassengerActivity.PASSENGER_ACTIVITY_SALE_INFO, flightDetail.sale_info);

        intent.putExtra(PassengerActivity.PASSENGER_ACTIVITY_ORIG_PASSENGER, customerPassenger);

        flightDetailActivity.startActivityForResult(intent, FlightDetailActivity.EDIT_PASSENGER_CODE);
    }

    @Override
    public void setAddressViewDataAndShowView(CustomerAddress customerAddress) {
        // A fresh intent carries only the delivery info and the address being edited.
        Intent intent = new Intent(flightDetailActivity, AddressActivity.class);

        intent.putExtra(AddressActivity.ADDRESS_ACTIVITY_DELIVERY_INFO, flightDetail.delivery_info);

        intent.putExtra(AddressActivity.ADDRESS_ACTIVITY_ORIG_ADDRESS, customerAddress);

        flightDetailActivity.startActivityForResult(intent, FlightDetailActivity.EDIT_ADDRESS_CODE);
    }

    @Override
    public void setInternationalReturn(boolean isGo) {

        // Passes the live segment lists, so the view sees the same objects this presenter holds.
        internationalReturnView.setInternationalReturnInfo(goDataList, backDataList, isGo);
        flightDetailActivity.showInternationalReturnFragment();
    }

    @Override
    public void setMorePositionViewShowView() {
        // Shows the cabins past the first three that initViewData set aside.
        morePositionView.setMorePosition(moreAdditionalRoutingList);

        flightDetailActivity.showMorePositionFragment();
    }

    @Override
    public List<Object> getGoAirportInfo() {
        return goDataList;
    }

    @Override
    public List<Object> getBackAirportInfo() {
        return backDataList;
    }

    @Override
    public int getFlightType() {
        return flightType;
    }

    @Override
    public void showPassengerAndAddressView(String pageType) {
        passengerAndAddressSelectView.setPageType(pageType);
        flightDetailActivity.addOrShowPassengerAndAddressSelectFragment();
    }

    @Override
    public void setContactViewDataAndShowView() {
        Intent intent = new Intent(flightDetailActivity, ContactActivity.class);
        // The current contact is sent for editing; it can be null before one is saved.
        intent.putExtra(ContactActivity.CONTACT_ACTIVITY_CONTACT, getContactInfo());
        flightDetailActivity.startActivityForResult(intent, ContactActivity.EDIT_CONTACT_CODE);
    }

    @Override
    public void saveCustomerContact(ContactInfo contactInfo) {
        // Stores the edited contact and redraws only the contact row, found by its marker.
        flightDetail.sale_info.contacts_info = contactInfo;
        flightDetailView.updateDataChange(dataList.indexOf("联系人信息"));
    }

    @Override
    public void deleteCustomerPassenger(final CustomerPassenger customerPassenger) {

        // The overlay is hidden on every outcome, and errors show the exception message.
        flightDetailActivity.loadingFragment.showMe();

        Subscription subscription = ApiClient.accountService.deleteFlightPassenger(customerPassenger.customer_passenger_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        flightDetailActivity.loadingFragment.hideMe();

                        Toast toast= Toast.makeText(flightDetailActivity, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(WantuResponse response) {

                        flightDetailActivity.loadingFragment.hideMe();

                        if (response.code == 200) {
                            // Deletion on the server comes first. The local list, the header row
                            // and any passenger row change only after code 200.
                            flightDetail.sale_info.customer_passenger.remove(customerPassenger);

                            flightDetailView.updateDataChange(dataList.indexOf("乘机人信息"));

                            if (dataList.contains(customerPassenger)) {
                                dataList.remove(customerPassenger);
                                flightDetailView.deleteSelectedPassengerItem(customerPassenger);
                            }
                        } else {
                            Toast toast= Toast.makeText(flightDetailActivity, response.msg, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void saveCustomerPassenger(CustomerPassenger customerPassenger, boolean isAdd) {
        // Works on a copy, so the caller's object is never stored in the lists.
        final CustomerPassenger passenger = new CustomerPassenger();
        passenger.CopyPassenger(customerPassenger);
        if (isAdd) {

            if (flightDetail.sale_info.customer_passenger == null) {
                flightDetail.sale_info.customer_passenger = new ArrayList<>();
            }

            // A newly added passenger starts selected.
            passenger.is_selected = true;

            boolean isExist = false;
            CustomerPassenger selected = passenger;

            // Matches by customer_passenger_id. When the id already exists, that entry is
            // reselected instead of adding a duplicate, and the fields in the copy are not merged
            // into it.
            for (CustomerPassenger temp : flightDetail.sale_info.customer_passenger) {
                if (temp.customer_passenger_id.equals(passenger.customer_passenger_id)) {
                    isExist = true;
                    temp.is_selected = true;
                    selected = temp;
                }
            }

            if (!isExist) {

                // New passengers go to the top of the list.
                flightDetail.sale_info.customer_passenger.add(0, passenger);
            }

            // selectPassenger adds the row, reprices and refreshes coupons.
            selectPassenger(selected);

            flightDetailView.updateDataChange(dataList.indexOf("乘机人信息"));

        } else {
            // An edit copies the fields into the stored entry with the same id, then reprices and
            // refreshes coupons the same way selectPassenger does.
            updateCustomerPassengerList(passenger);
            calculatePrice();
            //优惠劵相关
            getAvailableCouponList();
        }
        // The selection fragment is refreshed only while it is attached and visible.
        if (flightDetailActivity.passengerAndAddressSelectFragment.isAdded() && !flightDetailActivity.passengerAndAddressSelectFragment.isHidden()) {
            flightDetailActivity.passengerAndAddressSelectFragment.updateData();
        }
    }

    private void updateCustomerPassengerList(CustomerPassenger customerPassenger) {
        // Each stored entry with the matching id is overwritten in place, so rows holding that
        // object show the new data once the view updates below.
        for (CustomerPassenger item : flightDetail.sale_info.customer_passenger) {
            if (item.customer_passenger_id.equals(customerPassenger.customer_passenger_id)) {
                item.CopyPassenger(customerPassenger);
            }
        }

        flightDetailView.updatePassengerSelectHeader();

        flightDetailView.updateSelectedPassengerItem(customerPassenger);

    }

    @Override
    public void saveCustomerAddress(CustomerAddress customerAddress, boolean isAdd) {

        // Addresses are copied before storing, like passengers.
        final CustomerAddress address = new CustomerAddress();
        address.CopyAddress(customerAddress);
        if (isAdd) {
            addNewAddress(address);
            // After an add only the contact row is redrawn.
            flightDetailView.updateDataChange(dataList.indexOf("联系人信息"));
        } else {
            updateCustomerAddressList(address);
        }
        if (flightDetailActivity.passengerAndAddressSelectFragment.isAdded() && !flightDetailActivity.passengerAndAddressSelectFragment.isHidden()) {
            flightDetailActivity.passengerAndAddressSelectFragment.updateData();
        }
    }

    private void updateCustomerAddressList(CustomerAddress customerAddress) {
        // Overwrites each stored address with the same address_id.
        for (CustomerAddress item : flightDetail.sale_info.customer_address) {
            if (item.address_id.equals(customerAddress.address_id)) {
                item.CopyAddress(customerAddress);
            }
        }
    }

    private void addNewAddress(CustomerAddress customerAddress) {

        // Creating the list, or clearing every other selection, leaves exactly one address
        // selected: the new one, placed first.
        if (flightDetail.sale_info.customer_address == null) {
            flightDetail.sale_info.customer_address = new ArrayList<>();
        } else {
            for (CustomerAddress item : flightDetail.sale_info.customer_address) {
                item.is_selected = false;
            }
        }

        customerAddress.is_selected = true;

        flightDetail.sale_info.customer_address.add(0, customerAddress);
    }

    @Override
    public void getAvailableCouponList() {
        // The request carries the current subtotal and quantities, so calculatePrice must run
        // first for them to match the selection.
        AvailableCouponRequest request = new AvailableCouponRequest();
        request.customer_id = customer_id;
        request.product_id = getProductId();
        request.sub_total = getFlightSubTotal();
        request.quantities = getFlightQuantities();
        Subscription subscription = ApiClient.accountService.getAvailableCouponList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuCoupons>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WantuCoupons couponsInfo) {

                        // The returned list replaces couponList. The coupon row is redrawn only
                        // while the form list holds its marker, so a reply that arrives on the
                        // detail rows changes nothing on screen.
                        couponList = couponsInfo.data;
                        if (dataList.contains("优惠抵扣")) {
                            flightDetailView.updateDataChange(dataList.indexOf("优惠抵扣"));
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    //计算总价，机票加乘机人加保险
    @Override
    public void calculatePrice() {
        // Every total is reset and recomputed from the current selections, so the method can
        // follow any change in any order.
        selectedInsuranceList.clear();
        selectedPassengers.clear();
        totalPrice = 0;
        flightTotalPrice = 0;
        dis = 0;
        quantities.clear();

        // International fares come from flightDetail.prices, keyed by the passenger's ticket_id.
        // Each passenger adds price + tax + q, with tax and q parsed from strings. For example,
        // price 1000, tax "120" and q "80" add 1200 to both totals.
        if (!is_domestic) {
            for (CustomerPassenger customerPassenger : flightDetail.sale_info.customer_passenger) {
                if (customerPassenger.is_selected) {
                    FlightPrice flightPrice = flightDetail.prices.get(customerPassenger.ticket_id);
                    totalPrice = totalPrice + flightPrice.price + Float.parseFloat(flightPrice.tax) + Float.parseFloat(flightPrice.q);
                    flightTotalPrice = flightTotalPrice + flightPrice.price + Float.parseFloat(flightPrice.tax) + Float.parseFloat(flightPrice.q);
                    customerPassenger.flightPrice = flightPrice;
                    if (quantities.get(customerPassenger.ticket_id) == null) {
                        quantities.put(customerPassenger.ticket_id, 1);
                    } else {
                        quantities.put(customerPassenger.ticket_id, quantities.get(customerPassenger.ticket_id) + 1);
                    }
                    selectedPassengers.add(customerPassenger);
                }
            }
        } else {
            for (CustomerPassenger customerPassenger : flightDetail.sale_info.customer_passenger) {
                if (customerPassenger.is_selected) {
                    // Domestic fares come from the chosen cabin, or on the two-leg path from both
                    // chosen cabins. A passenger whose ticket has no price there adds nothing, but
                    // is still counted in quantities and kept in selectedPassengers.
                    if (trip_type.equals("1")) {

                        FlightPrice flightPrice = selectedAdditionalRouting.prices.get(customerPassenger.ticket_id);

                        if (flightPrice != null) {
                            totalPrice = totalPrice + flightPrice.price + Float.parseFloat(flightPrice.tax) + Float.parseFloat(flightPrice.q);
                            flightTotalPrice = flightTotalPrice + flightPrice.price + Float.parseFloat(flightPrice.tax) + Float.parseFloat(flightPrice.q);
                            customerPassenger.flightPrice = flightPrice;
                        }
                    } else {
                        FlightPrice flightPrice1 = selectedAdditionalRouting.prices.get(customerPassenger.ticket_id);

                        FlightPrice flightPrice2 = selectedBackAdditionalRouting.prices.get(customerPassenger.ticket_id);

                        if (flightPrice1 != null && flightPrice2 != null) {
                            totalPrice = totalPrice + flightPrice1.price + Float.parseFloat(flightPrice1.tax) + Float.parseFloat(flightPrice1.q);
                            flightTotalPrice = flightTotalPrice + flightPrice1.price + Float.parseFloat(flightPrice1.tax) + Float.parseFloat(flightPrice1.q);
                            totalPrice = totalPrice + flightPrice2.price + Float.parseFloat(flightPrice2.tax) + Float.parseFloat(flightPrice2.q);
                            flightTotalPrice = flightTotalPrice + flightPrice2.price + Float.parseFloat(flightPrice2.tax) + Float.parseFloat(flightPrice2.q);
                            customerPassenger.flightPrice = flightPrice1;
                            customerPassenger.backFlightPrice = flightPrice2;
                        }
                    }
                    // Counts passengers per ticket id, as in the international branch.
                    if (quantities.get(customerPassenger.ticket_id) == null) {
                        quantities.put(customerPassenger.ticket_id, 1);
                    } else {
                        quantities.put(customerPassenger.ticket_id, quantities.get(customerPassenger.ticket_id) + 1);
                    }
                    selectedPassengers.add(customerPassenger);
                }
            }
        }

        if (insuranceList != null) {
            for (RecommendProduct product : insuranceList) {
                if (product.is_selected) {
                    selectedInsuranceList.add(product);
                    if (product.price != null) {
                        // Each selected insurance item costs its price once per segment per
                        // selected passenger. Price "30" with 2 segments and 3 passengers adds 180
                        // to totalPrice. flightTotalPrice is left unchanged.
                        totalPrice = totalPrice + Float.parseFloat(product.price) * getSegmentsNumber() * selectedPassengers.size();
                    }
                }
            }
        }

        if (needItinerary) {
            // Itinerary mailing adds the delivery price once per order.
            totalPrice = totalPrice + Float.parseFloat(flightDetail.delivery_info.show_prices.price);
        }
        if (selectedCoupon != null) {
            // "P" takes a percentage of the running total, capped by discount_upper_limit unless
            // that limit is 0. A total of 1000 with discount "10" and limit "50" gives 100, capped
            // to 50.
            if (TextUtils.equals(selectedCoupon.type, "P")) {
                dis = totalPrice * Float.parseFloat(selectedCoupon.discount) / 100;
                dis = Float.parseFloat(selectedCoupon.discount_upper_limit) == 0 ? dis : Math.min(dis, Float.parseFloat(selectedCoupon.discount_upper_limit));
            } else if (TextUtils.equals(selectedCoupon.type, "R")) {
                // "R" takes the smaller of totalPrice minus discount and discount_upper_limit.
                dis = Math.min(totalPrice - Float.parseFloat(selectedCoupon.discount), Float.parseFloat(selectedCoupon.discount_upper_limit));
            } else {
                // Any other coupon type deducts discount as a flat amount.
                dis = Float.parseFloat(selectedCoupon.discount);
            }

            // The total never drops below zero: a deduction of 120 on a total of 100 leaves 0.
            totalPrice = totalPrice - dis >= 0 ? totalPrice - dis : 0;
        }

        // The view then reads the new values through the getters below.
        flightDetailView.updatePayFrameLayout();
    }

    @Override
    public void showInfoFragment(String title, String content) {
        infoView.setData(title, content);
        flightDetailActivity.addOrShowInfoFragment();
    }

    @Override
    public List<CustomerPassenger> getPassengers() {
        // Returns the live list, so any change a caller makes to it reaches pricing and the order.
        return flightDetail.sale_info.customer_passenger;
    }

    @Override
    public Map<String, PaxMetaItem> getPaxMetaMap() {
        return flightDetail.sale_info.pax_meta;
    }

    @Override
    public ContactInfo getContactInfo() {
        return flightDetail.sale_info.contacts_info;
    }

    @Override
    public CustomerAddress getMailAddress() {
        // Returns the first selected address, or null when none is selected or the list is absent.
        if (flightDetail.sale_info.customer_address != null) {
            for (CustomerAddress item : flightDetail.sale_info.customer_address) {
                if (item.is_selected) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public List<Object> getPosition() {
        return psitionList;
    }

    @Override
    public SaleInfo getSaleInfo() {
        return flightDetail.sale_info;
    }

    @Override
    public DeliveryInfo getDeliveryInfo() {
        return flightDetail.delivery_info;
    }

    @Override
    public int getSegmentsNumber() {

        // Counts segments across both legs for insurance pricing. The domestic two-leg case reads
        // from and ret; every other case reads the top-level lists.
        if (TextUtils.equals(trip_type, "2") && is_domestic) {
            return flightDetail.from.from_segments.size() + flightDetail.ret.from_segments.size();
        } else {
            return flightDetail.from_segments.size() + flightDetail.ret_segments.size();
        }
    }

    @Override
    public void setSelectedPassengersAndAddress() {
        // Builds the same form rows as getFillInInfoData, but without the sale-info check or the
        // first-entry reset, and asks the view to show them without scrolling.
        dataList.clear();
        dataList.add("机票信息");
        dataList.add("乘机人信息");
        if (flightDetail.sale_info.customer_passenger != null && flightDetail.sale_info.customer_passenger.size() > 0) {
            for (CustomerPassenger item : flightDetail.sale_info.customer_passenger) {
                if (item.is_selected) {
                    dataList.add(item);
                }
            }
        }
        dataList.add("联系人信息");

        dataList.add("保险与报销凭证");

        dataList.add("邮寄行程单");

        if (insuranceList != null && insuranceList.size() > 0) {
            dataList.addAll(insuranceList);
        }

        dataList.add("优惠抵扣");

        flightDetailView.showFillInInfoListNoScroll(dataList);

    }

    @Override
    public void setMorePositionRefundChangeInfo(AdditionalRouting additionalRouting, boolean is_international) {
        if (is_international) {
            // International rules cover the whole trip, so no cabin is passed. Domestic rules come
            // from the given cabin.
            flightDetailActivity.showRefundChangeInfoFragment(null, internationalRules);

        } else {
            flightDetailActivity.showRefundChangeInfoFragment(additionalRouting, null);
        }

    }

    @Override
    public void setIsNeedItinerary(boolean needItinerary) {
        // Switching mailing on or off changes the total, so prices are recomputed at once.
        this.needItinerary = needItinerary;
        calculatePrice();
    }

    @Override
    public boolean getIsNeedItinerary() {
        return needItinerary;
    }


    @Override
    public String getTotalPrice() {
        // Null means no passenger is selected. Otherwise the float total is rounded to a whole
        // number, so 1234.5 becomes 1235.
        if (selectedPassengers == null) {
            return null;
        }
        if (selectedPassengers.size() == 0) {
            return null;
        }
        return Integer.toString(Math.round(totalPrice));
    }

    @Override
    public String getTotalFund() {
        if (selectedPassengers == null) {
            return null;
        }
        if (selectedPassengers.size() == 0) {
            return null;
        }

        // Sums fund_price for selected passengers with BigDecimal, using the same price sources as
        // calculatePrice, and returns the sum as a float string. On the domestic path a passenger
        // with no matching price adds nothing.
        BigDecimal totalFund = new BigDecimal(0);
        if (!is_domestic) {
            for (CustomerPassenger customerPassenger : flightDetail.sale_info.customer_passenger) {

                if (customerPassenger.is_selected) {
                    FlightPrice flightPrice = flightDetail.prices.get(customerPassenger.ticket_id);
                    totalFund = totalFund.add(new BigDecimal(flightPrice.fund_price));
                }
            }
        } else {
            for (CustomerPassenger customerPassenger : flightDetail.sale_info.customer_passenger) {
                if (customerPassenger.is_selected) {
                    if (trip_type.equals("1")) {

                        FlightPrice flightPrice = selectedAdditionalRouting.prices.get(customerPassenger.ticket_id);

                        if (flightPrice != null) {
                            totalFund = totalFund.add(new BigDecimal(flightPrice.fund_price));
                        }
                    } else {
                        FlightPrice flightPrice1 = selectedAdditionalRouting.prices.get(customerPassenger.ticket_id);

                        FlightPrice flightPrice2 = selectedBackAdditionalRouting.prices.get(customerPassenger.ticket_id);

                        if (flightPrice1 != null && flightPrice2 != null) {
                            totalFund = totalFund.add(new BigDecimal(flightPrice1.fund_price)).add(new BigDecimal(flightPrice2.fund_price));
                        }
                    }
                }
            }
        }

        return Float.toString(totalFund.floatValue());
    }

    @Override
    public List<CustomerPassenger> getSelectedPassenger() {
        return selectedPassengers;
    }

    @Override
    public List<RecommendProduct> getSelectedInsuranceList() {
        return selectedInsuranceList;
    }

    //下单
    @Override
    public void addOrder() {

        // The checks run in order: login, at least one passenger, passenger fields, contact
        // present, contact fields, and the mailing address only when an itinerary is wanted. The
        // first failure shows a message and stops.
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            flightDetailActivity.addOrShowLoginFragment();
        } else {
            if (selectedPassengers == null || selectedPassengers.size() == 0) {
                Toast toast= Toast.makeText(flightDetailActivity, "请选择乘机人", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }

            //check 乘机人信息
            if (!verifyPassengers()) {
                return;
            }

            //check 联系人信息
            if (flightDetail.sale_info.contacts_info == null) {
                Toast toast= Toast.makeText(flightDetailActivity, "请填的联系人信息", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }

            if (!verifyContact()) {
                return;
            }

            if (needItinerary) {
                if (!verifyAddress()) {
                    return;
                }
            }

            //封装参数 下单

            FlightOrder flightOrder = createOrder();

            ((JSONObject) JSON.toJSON(flightOrder)).toJSONString();
            // createOrder has already copied the shipping fields into the selected address and
            // built the product list before this request.
            flightDetailActivity.loadingFragment.showMe();
            Subscription subscription = ApiClient.flightService.addFlightOrder(flightOrder)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast toast= Toast.makeText(flightDetailActivity, e.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                            flightDetailActivity.loadingFragment.hideMe();
                        }

                        @Override
                        public void onNext(WantuResponse wantuResponse) {

                            if (wantuResponse.code == 200) {
                                //跳转支付
                                Map<String, String> resp = (Map<String, String>) wantuResponse.data;
                                // On success, the response data is read as a string map and its
                                // order_id is handed to the weex page named "pay".
                                WeexEngine weexEngine = WeexEngine.getWeexEngine(flightDetailActivity);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("order_id", resp.get("order_id"));  //订单号
                                weexEngine.startActivity(flightDetailActivity, "pay", params);

                            } else {
                                Toast toast= Toast.makeText(flightDetailActivity, "下单失败:" + wantuResponse.msg, Toast.LENGTH_LONG);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                            // The overlay hides after either outcome in onNext; onError hides it
                            // as well.
                            flightDetailActivity.loadingFragment.hideMe();
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    private boolean verifyContact() {
        ContactInfo contactInfo = getContactInfo();
        // The contact needs a name, a phone number accepted by StringUtils.checkMobile, and an
        // email that is checked only for presence.
        if (TextUtils.isEmpty(contactInfo.firstname)) {
            Toast toast= Toast.makeText(flightDetailActivity, "请填写联系人姓名", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }

        if (TextUtils.isEmpty(contactInfo.telephone) || !StringUtils.checkMobile(contactInfo.telephone)) {
            Toast toast= Toast.makeText(flightDetailActivity, "请填写正确联系人电话号码", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }

        if (TextUtils.isEmpty(contactInfo.email)) {
            Toast toast= Toast.makeText(flightDetailActivity, "请填写联系人电子邮箱", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }

        return true;
    }

    private boolean verifyAddress() {

        // A selected address must exist. Each delivery field named in delivery_info.pax_meta must
        // then be filled and, when a regex is given, match it in full, because Pattern.matches
        // anchors both ends.
        if (flightDetail.sale_info.customer_address != null && flightDetail.sale_info.customer_address.size() > 0) {
            CustomerAddress customerAddress = null;
            for (CustomerAddress item : flightDetail.sale_info.customer_address) {
                if (item.is_selected) {
                    customerAddress = item;
                    break;
                }
            }
            if (customerAddress == null) {
                Toast toast= Toast.makeText(flightDetailActivity, "请选择邮寄地址", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                return false;
            }
            for (PaxMetaItem item : flightDetail.delivery_info.pax_meta.values()) {
                if (TextUtils.isEmpty(customerAddress.getValue(item.storage_field))) {
                    Toast toast= Toast.makeText(flightDetailActivity, "请输入邮寄地址" + item.label, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return false;
                } else {
                    if (!TextUtils.isEmpty(item.regex)) {
                        if (!Pattern.matches(item.regex, customerAddress.getValue(item.storage_field))) {
                            Toast toast= Toast.makeText(flightDetailActivity, item.label + "不正确", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return false;
                        }
                    }
                }
            }
        } else {
            Toast toast= Toast.makeText(flightDetailActivity, "请选择邮寄地址", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        return true;
    }

    private boolean verifyPassengers() {
        // Each selected passenger is checked against the field list that pax_rule.id_map gives for
        // its ticket type. Each field's value is looked up in fieldsValueMap by storage_field.
        for (int i = 0; i < selectedPassengers.size(); i++) {
            CustomerPassenger customerPassenger = selectedPassengers.get(i);
            TicketType ticketType = flightDetail.sale_info.ticket_types.get(customerPassenger.ticket_id);
            for (String item : flightDetail.sale_info.pax_rule.id_map.get(ticketType.ticket_id)) {
                PaxMetaItem paxMetaItem = flightDetail.sale_info.pax_meta.get(item);
                Map<String, String> temp = customerPassenger.fieldsValueMap();
                if (TextUtils.isEmpty(temp.get(paxMetaItem.storage_field))) {

                    // An empty field is allowed when the passenger's certificate type is "ID" or
                    // the field itself is stored as "ID"; any other empty field fails.
                    if (TextUtils.equals(customerPassenger.certificate_type, "ID") || TextUtils.equals(paxMetaItem.storage_field, "ID")) {
                        continue;
                    }

                    // These messages use the application context from WXEnvironment rather than
                    // the activity.
                    Toast toast= Toast.makeText(WXEnvironment.getApplication(), "请检查出行人信息", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return false;
                } else {

                    if (!TextUtils.isEmpty(paxMetaItem.regex)) {
                        // A filled field must match its regex in full when one is set.
                        if (!Pattern.matches(paxMetaItem.regex, temp.get(paxMetaItem.storage_field))) {
                            Toast toast= Toast.makeText(WXEnvironment.getApplication(), "请检查出行人信息", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return false;

                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public List<Coupon> getCouponList() {
        return couponList;
    }

    @Override
    public String getFlightSubTotal() {
        // String form of the float subtotal, for example "1200.0".
        return "" + flightTotalPrice;
    }

    @Override
    public Map<String, Integer> getFlightQuantities() {
        // Returns the live map that calculatePrice clears and refills.
        return quantities;
    }

    @Override
    public String getProductId() {
        // The domestic two-leg detail holds its product id at the top level; the other cases take
        // it from routing.
        return is_domestic && TextUtils.equals(trip_type, "2") ? flightDetail.product_id : flightDetail.routing.product_id;
    }

    @Override
    public void setSelectedCoupon(Coupon coupon) {
        // Recalculates with the new coupon, or with none when it is null, before the view
        // refreshes.
        selectedCoupon = coupon;
        calculatePrice();

        flightDetailView.updateDataChange(-1);
    }

    @Override
    public Coupon getSelectedCoupon() {
        return selectedCoupon;
    }

    @Override
    public String getDisPrice() {
        // Rounded to whole units, like getTotalPrice.
        return Integer.toString(Math.round(dis));
    }

    /**
     * Builds the order: flight products first, then the optional itinerary product, then insurance
     * products, plus totalPrice, the contact as address, and the coupon code if one is chosen. For
     * a domestic two-leg trip the list becomes go flight, return flight, itinerary, then insurance
     * go and return pairs, because the flight products are inserted at index 0 last.
     */
    private FlightOrder createOrder() {

        String customerId = PreferencesHelper.getInstance().getCustomerId();

        List<OrderProduct> productList = new ArrayList<>();

        //处理邮寄行程单

        if (needItinerary) {
            // Itinerary mailing is one unit of ticket "1", with the selected address under
            // passenger key "0".
            OrderProduct orderProduct = new OrderProduct();
            orderProduct.product_id = flightDetail.delivery_info.product_id;
            orderProduct.quantities = new HashMap<>();
            orderProduct.quantities.put("1", 1);
            orderProduct.passengers = new HashMap<>();

            if (flightDetail.sale_info.customer_address != null && flightDetail.sale_info.customer_address.size() > 0) {

                for (CustomerAddress customerAddress : flightDetail.sale_info.customer_address) {
                    if (customerAddress.is_selected) {

                        // The shipping fields are written onto the stored address object itself,
                        // so they stay set after the order.
                        customerAddress.shipping_recipent = customerAddress.firstname;

                        customerAddress.shipping_address = customerAddress.address;

                        customerAddress.shipping_mobile = customerAddress.telephone;

                        customerAddress.shipping_postcode = customerAddress.post_code;

                        orderProduct.passengers.put("0", customerAddress);
                    }
                }
            }

            productList.add(orderProduct);
        }

        if (!is_domestic) {
            //国际保险处理
            if (insuranceList != null) {
                // International insurance reads insuranceList flags directly and makes one product
                // per outbound segment, plus one per return segment on trip_type "2". Two segments
                // each way give four products per insurance item.
                for (RecommendProduct product : insuranceList) {

                    if (product.is_selected) {
                        for (FlightSegment segment : flightDetail.from_segments) {
                            OrderProduct insuranceProduct = getInsuranceProduct(flightDetail.sale_info.customer_passenger, product, segment);
                            productList.add(insuranceProduct);
                        }

                        if (TextUtils.equals(trip_type, "2")) {
                            for (FlightSegment segment : flightDetail.ret_segments) {
                                OrderProduct insuranceProduct = getInsuranceProduct(flightDetail.sale_info.customer_passenger, product, segment);
                                productList.add(insuranceProduct);
                            }
                        }
                    }
                }
            }

            //处理 国际的乘机人 数据
            OrderProduct flightOrderProduct = getForeignFlightProduct();
            // Inserted at index 0 so the flight product comes before itinerary and insurance.
            productList.add(0, flightOrderProduct);

        } else {
            //国内保险处理
            if (selectedInsuranceList != null) {
                // Domestic insurance uses selectedInsuranceList from the last calculatePrice and
                // only the first segment of each leg.
                for (RecommendProduct product : selectedInsuranceList) {

                    if (TextUtils.equals(trip_type, "1")) {
                        OrderProduct orderProduct = getInsuranceProduct(flightDetail.sale_info.customer_passenger, product, flightDetail.from_segments.get(0));
                        productList.add(orderProduct);
                    } else {
                        OrderProduct orderProduct_go = getInsuranceProduct(flightDetail.sale_info.customer_passenger, product, flightDetail.from.from_segments.get(0));
                        OrderProduct orderProduct_back = getInsuranceProduct(flightDetail.sale_info.customer_passenger, product, flightDetail.ret.from_segments.get(0));
                        productList.add(orderProduct_go);
                        productList.add(orderProduct_back);
                    }
                }
            }

            //创建乘机人 主产品
            if (TextUtils.equals(trip_type, "1")) {
                // The single-leg domestic product uses the top-level routing, the chosen cabin and
                // the first outbound segment's dates.
                OrderProduct orderProduct = getDomesticFlightProduct(flightDetail.routing, selectedAdditionalRouting, flightDetail.from_segments.get(0));
                productList.add(0, orderProduct);
            } else {
                OrderProduct orderProduct_go = getDomesticFlightProduct(flightDetail.from.routing, selectedAdditionalRouting, flightDetail.from.from_segments.get(0));
                OrderProduct orderProduct_back = getDomesticFlightProduct(flightDetail.ret.routing, selectedBackAdditionalRouting, flightDetail.ret.from_segments.get(0));
                // Return is inserted first and go second, so go ends at index 0 and return at
                // index 1.
                productList.add(0, orderProduct_back);
                productList.add(0, orderProduct_go);
            }
        }

        FlightOrder flightOrder = new FlightOrder();
        // totalPrice already includes insurance, itinerary and the coupon deduction.
        flightOrder.total = totalPrice;
        flightOrder.customer_id = customerId;
        flightOrder.address = flightDetail.sale_info.contacts_info;
        flightOrder.products = productList;

        if (selectedCoupon != null) {
            flightOrder.coupon_code = selectedCoupon.code;
        }

        return flightOrder;
    }

    //获取保险产品
    private OrderProduct getInsuranceProduct(List<CustomerPassenger> allPassengers, RecommendProduct recommendProduct, FlightSegment segment) {


        // The dates are the part of each segment time before the first space.
        String tour_date = segment.getDep_time().split(" ")[0];
        String tour_end_date = segment.getArr_time().split(" ")[0];

        OrderProduct orderProduct = new OrderProduct();
        orderProduct.product_id = recommendProduct.product_id;
        orderProduct.tour_date = tour_date;
        orderProduct.tour_end_date = tour_end_date;

        //处理乘机人数据
        orderProduct.passengers = new HashMap<>();
        for (CustomerPassenger customerPassenger : allPassengers) {

            if (customerPassenger.is_selected) {

                CustomerPassenger passenger = new CustomerPassenger();

                // ticket_id is set to the insurance ticket before CopyPassenger runs.
                passenger.ticket_id = recommendProduct.ticket_id;

                passenger.CopyPassenger(customerPassenger);

                passenger.arrival_date = tour_end_date;
                passenger.flight_no = segment.getFlight_number();
                // Passengers are keyed "0", "1" and so on in insertion order, and the quantity
                // equals their count: three selected passengers give keys 0 to 2 and quantity 3.
                orderProduct.passengers.put(Integer.toString(orderProduct.passengers.size()), passenger);
            }
        }

        orderProduct.quantities = new HashMap<>();
        orderProduct.quantities.put(recommendProduct.ticket_id, orderProduct.passengers.size());

        return orderProduct;
    }

    //获取国际 flight 行程数据
    private OrderProduct getForeignFlightProduct() {

        // The trip runs from the first outbound departure date to the last arrival date of the
        // final leg: the outbound leg for trip_type "1", the return leg otherwise.
        String tour_date = flightDetail.from_segments.get(0).getDep_time().split(" ")[0];

        String tour_end_date;

        if (TextUtils.equals(trip_type, "1")) {
            tour_end_date = flightDetail.from_segments.get(flightDetail.from_segments.size() - 1).getArr_time().split(" ")[0];
        } else {
            tour_end_date = flightDetail.ret_segments.get(flightDetail.ret_segments.size() - 1).getArr_time().split(" ")[0];
        }

        OrderProduct orderProduct = new OrderProduct();
        orderProduct.product_id = flightDetail.routing.product_id;
        orderProduct.tour_date = tour_date;
        orderProduct.tour_end_date = tour_end_date;
        orderProduct.routing_id = flightDetail.routing.routing_id;


        //处理乘机人数据
        orderProduct.quantities = new HashMap<>();
        orderProduct.passengers = new HashMap<>();
        for (CustomerPassenger customerPassenger : flightDetail.sale_info.customer_passenger) {

            if (customerPassenger.is_selected) {

                // Counts selected passengers per ticket id, as calculatePrice does.
                if (orderProduct.quantities.get(customerPassenger.ticket_id) != null) {
                    orderProduct.quantities.put(customerPassenger.ticket_id, orderProduct.quantities.get(customerPassenger.ticket_id) + 1);
                } else {
                    orderProduct.quantities.put(customerPassenger.ticket_id, 1);
                }

                CustomerPassenger passenger = new CustomerPassenger();
                passenger.CopyPassenger(customerPassenger);
                orderProduct.passengers.put(Integer.toString(orderProduct.passengers.size()), passenger);
            }
        }

        return orderProduct;
    }

    //获取国内产品  单程or 往返
    private OrderProduct getDomesticFlightProduct(FlightDetailRouting routing, AdditionalRouting selectedAR, FlightSegment segment) {

        OrderProduct orderProduct = new OrderProduct();

        String tour_date = segment.getDep_time().split(" ")[0];

        String tour_end_date = segment.getArr_time().split(" ")[0];

        // routing_id comes from the chosen cabin.
        orderProduct.routing_id = selectedAR.routing_id;

        // The product id follows the same trip_type rule as getProductId.
        if (TextUtils.equals(trip_type, "1")) {
            orderProduct.product_id = flightDetail.routing.product_id;
        } else {
            orderProduct.product_id = flightDetail.product_id;
        }

        orderProduct.tour_date = tour_date;
        orderProduct.tour_end_date = tour_end_date;


        orderProduct.quantities = new HashMap<>();
        orderProduct.passengers = new HashMap<>();
        //遍历乘机人 获取乘机人 票价, 渲染数量
        for (CustomerPassenger customerPassenger : flightDetail.sale_info.customer_passenger) {
            if (customerPassenger.is_selected) {
                if (orderProduct.quantities.get(customerPassenger.ticket_id) != null) {
                    orderProduct.quantities.put(customerPassenger.ticket_id, orderProduct.quantities.get(customerPassenger.ticket_id) + 1);
                } else {
                    orderProduct.quantities.put(customerPassenger.ticket_id, 1);
                }

                CustomerPassenger passenger = new CustomerPassenger();
                passenger.CopyPassenger(customerPassenger);
                orderProduct.passengers.put(Integer.toString(orderProduct.passengers.size()), passenger);
            }
        }

        return orderProduct;
    }


    /**
     * Sets ticket_id to "3" when departure falls before the passenger's twelfth birthday, and to
     * "2" otherwise. For "ID" certificates it also fills birth_date from the number.
     */
    public void setTicketType(CustomerPassenger passenger) {

        boolean isIdCard = TextUtils.equals(passenger.certificate_type, "ID");

        if (isIdCard) {

            // If the number is shorter than 14 characters or its year is not digits, an exception
            // is thrown and swallowed, and ticket_id keeps its previous value.
            String idCard = passenger.id_number;
            //思路 依据生日判断 成人儿童
            try {
                // Characters 6 to 13 are read as yyyyMMdd. The year plus 12, with the same month
                // and day, is the threshold date, so year Y gives Y+12.
                String subIdCard = idCard.substring(6, 14);
                // The age test runs only when both ticket types are offered. Otherwise "2" is used
                // if offered, else "3".
                if (flightDetail.sale_info.ticket_types.containsKey("2") && flightDetail.sale_info.ticket_types.containsKey("3")) {

                    String year = subIdCard.substring(0, 4);
                    String month = subIdCard.substring(4, 6);
                    String day = subIdCard.substring(6);

                    int n = Integer.parseInt(year);

                    passenger.birth_date = n + "-" + month + "-" + day;

                    String compareDate = n + 12 + "-" + month + "-" + day;

                    boolean isChild = false;
                    try {
                        // Strict parsing rejects impossible dates such as month 13, and then
                        // isChild stays false. The setting stays on the shared formatter.
                        dateFormat.setLenient(false);
                        Date inputDate = dateFormat.parse(compareDate);
                        long i = getDepTime() - inputDate.getTime();
                        // A negative difference means departure is before the threshold date.
                        isChild = i < 0;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (isChild) {
                        passenger.ticket_id = "3";
                    } else {
                        passenger.ticket_id = "2";
                    }
                } else {
                    if (flightDetail.sale_info.ticket_types.containsKey("2")) {
                        passenger.ticket_id = "2";
                    } else {
                        passenger.ticket_id = "3";
                    }
                }
            } catch (Exception e) {
            }
        } else {
            try {
                // Other certificates rely on birth_date in yyyy-MM-dd form; if it fails to parse,
                // "2" is used.
                dateFormat.parse(passenger.birth_date);

                int n = Integer.parseInt(passenger.birth_date.split("-")[0]);

                // The threshold is built by adding 12 to the year part, as in the ID branch.
                String compareDate = n + 12 + "-" + passenger.birth_date.split("-")[1] + "-" + passenger.birth_date.split("-")[2];

                boolean isChild = false;
                try {

                    Date inputDate = dateFormat.parse(compareDate);
                    long i = getDepTime() - inputDate.getTime();
                    isChild = i < 0;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (isChild) {
                    passenger.ticket_id = "3";
                } else {
                    passenger.ticket_id = "2";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                passenger.ticket_id = "2";
            }
        }
    }

    public long getDepTime() {

        Date depDate;

        // Uses the date part of the first outbound departure: from from for the domestic two-leg
        // case, from the top-level segments otherwise. A date that fails to parse falls back to
        // the current time.
        if (is_domestic && "2".equals(trip_type)) {
            String depTime = flightDetail.from.from_segments.get(0).getDep_time().split(" ")[0];
            try {
                depDate = dateFormat.parse(depTime);
            } catch (ParseException e) {
                e.printStackTrace();
                depDate = new Date();
            }
        } else {
            String depTime = flightDetail.from_segments.get(0).getDep_time().split(" ")[0];
            try {
                depDate = dateFormat.parse(depTime);
            } catch (ParseException e) {
                e.printStackTrace();
                depDate = new Date();
            }
        }

        // The result is milliseconds at midnight of that date in the default time zone, which
        // setTicketType compares against.
        return depDate.getTime();
    }

}
