/*
 * Loads one product's detail for the id in the launching intent and turns it into a flat list of
 * row entries for the product screen. A fetch runs on an IO thread and delivers on the main
 * thread; on success the detail is cached, its open and selected flags are reset, and
 * `setProductData` builds the list. The list mixes String markers with detail beans, and is handed
 * to the activity together with showType and three section end indices. `productDetail`,
 * `dataList` and `alreadyGetData` are shared across calls. `setProductData` and `switchDayDetail`
 * must therefore only run after a successful fetch.
 */
package www.wantu.cn.hitour.presenter.product;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.contract.product.ProductContract;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;
import www.wantu.cn.hitour.model.http.entity.product.WantuProduct;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/**
 * Drives the product activity directly: it registers itself as the activity's presenter and calls
 * the activity's loading fragment and setters.
 */
public class ProductPresenter implements ProductContract.ProductPresenter {

    private ProductActivity activity;
    /**
     * The same list instance is cleared and refilled on each rebuild, so every
     * `setProductDetailData` call receives this one object.
     */
    private List<Object> dataList;
    /**
     * Holds the running request so `unSubscribe` can cancel it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Becomes true only after a response with code 200, so a failed load is retried on the next
     * `subscribe`.
     */
    private boolean alreadyGetData = false;
    private String productId;
    private ProductDetail productDetail;
    public ProductPresenter(ProductActivity activity) {
        this.activity = activity;
        this.activity.setPresenter(this);
        subscriptions = new CompositeSubscription();
        // `getStringExtra` yields null when the extra is absent, and that null is passed straight
        // into the request.
        productId = activity.getIntent().getStringExtra("product_id");
        dataList = new ArrayList<>();
    }
    @Override
    public void subscribe() {
        // Skips a second network call when the view resubscribes after data has already loaded; it
        // only hides the loading overlay.
        if (!alreadyGetData) {
            getProductDetailData();
        } else {
            activity.loadingFragment.hideMe();
        }
    }

    @Override
    public void unSubscribe() {
        // `clear` unsubscribes every held request but keeps the composite usable for later `add`
        // calls.
        subscriptions.clear();
    }

    @Override
    public void getProductDetailData() {
        String customer_id = PreferencesHelper.getInstance().getCustomerId();
        // The loading overlay stays visible until success hides it or failure switches it to the
        // failed state.
        activity.loadingFragment.showMe();
        // Network work runs on the IO scheduler and results arrive on the main thread, which lets
        // the callbacks touch views.
        Subscription subscription = ApiClient.productService.getProductDetail(productId, customer_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuProduct>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows the failed state, and its reload button restarts the
                        // whole fetch; each retry adds a new subscription to the composite.
                        activity.loadingFragment.showMe();
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                getProductDetailData();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuProduct wantuProduct) {
                        // Only code 200 counts as success. Flags are normalized in
                        // `initProductData` before `setProductData`, because the list builder
                        // reads `is_open` and `isSelected`.
                        if (wantuProduct.code == 200) {
                            PreferencesHelper.getInstance().saveHistoryProductId(productId);
                            alreadyGetData = true;
                            productDetail = wantuProduct.data;
                            initProductData(wantuProduct.data);
                            setProductData();
                            activity.loadingFragment.hideMe();
                        } else {
                            // A non-200 code gets the same failed state and retry handler as a
                            // transport error.
                            activity.loadingFragment.showMe();
                            activity.loadingFragment.showFailed();
                            activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    getProductDetailData();
                                }
                            });
                        }
                    }
                });
        // Registered so `unSubscribe` can cancel a request that is still running.
        subscriptions.add(subscription);
    }

    @Override
    public ProductDetail getProduct() {
        // Null until the first successful response.
        return productDetail;
    }

    @Override
    public void switchDayDetail(ProductDetail.PictureTextBean.DataBean day, int pos) {
        // The list is rebuilt first, so the day's current `is_open` value is reflected. `indexOf`
        // then locates the day bean in the new list, and the view scrolls there only when the day
        // is open.
        setProductData();
        if (day.is_open) {
            activity.scrollToPosition(dataList.indexOf(day), pos);
        }
    }

    private void initProductData(ProductDetail productDetail) {
        // Day-by-day details (picture_text type 3) on non-"3" products start with only the first
        // day open; for three days that gives open, closed, closed.
        if (!TextUtils.equals(productDetail.type, "3") && productDetail.picture_text != null && productDetail.picture_text.type == 3 && productDetail.picture_text.data != null && productDetail.picture_text.data.size() > 0) {
            for (int i = 0; i < productDetail.picture_text.data.size(); i++) {
                productDetail.picture_text.data.get(i).is_open = (i == 0 ? true : false);
            }
        }

        if (TextUtils.equals(productDetail.type, "3") && productDetail.landinfo_groups != null && productDetail.landinfo_groups.size() > 0) {
            for (ProductDetail.LandinfoGroupsBean landinfo_group : productDetail.landinfo_groups) {
                // The label is the group's position plus one, found through `indexOf`; the second
                // group gets "2".
                landinfo_group.land_order_show = Integer.toString(productDetail.landinfo_groups.indexOf(landinfo_group) + 1);
            }
        }


        if (productDetail.hotel_info != null && productDetail.hotel_info.size() > 0) {
            for (int i = 0; i < productDetail.hotel_info.size(); i++) {
                ProductDetail.HotelInfoBean hotelInfoBean = productDetail.hotel_info.get(i);
                // The first hotel option starts selected and the rest unselected.
                hotelInfoBean.isSelected = (i == 0 ? true : false);
            }
        }
        if (productDetail.flight_info != null && productDetail.flight_info.size() > 0) {
            for (int i = 0; i < productDetail.flight_info.size(); i++) {
                ProductDetail.FlightInfoBean flightInfoBean = productDetail.flight_info.get(i);
                // The first flight option starts selected. For every flight, the first departure
                // and first return segments are flagged so they can be told apart from later
                // segments.
                flightInfoBean.isSelected = (i == 0 ? true : false);
                if (flightInfoBean.flights != null && flightInfoBean.flights.size() > 0) {
                    for (ProductDetail.FlightInfoBean.FlightsBean flight : flightInfoBean.flights) {
                        if (flight.segments != null) {
                            if (flight.segments.departureSegment != null && flight.segments.departureSegment.size() > 0) {
                                flight.segments.departureSegment.get(0).isFirstDep = true;
                            }
                            if (flight.segments.returnSegment != null && flight.segments.returnSegment.size() > 0) {
                                flight.segments.returnSegment.get(0).isFirstRet = true;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setProductData() {
        // Reads the cached detail, so calling this before a successful fetch throws a
        // NullPointerException.
        ProductDetail productDetail = getProduct();

        // Each call rebuilds the list from scratch, so expanding or collapsing a day just changes
        // flags and calls this again.
        dataList.clear();
        dataList.add("images");
        // Always 1, since only the image row comes before it.
        int headInfoEnd = dataList.size();

        dataList.add("name_and_price");
        dataList.add("dividing_line_broad");
        if (!productDetail.disable_label)
            dataList.add("select_type_date_quantity");
        dataList.add("dividing_line_broad");
        if (!TextUtils.isEmpty(productDetail.recommend_reason)) {
            dataList.add("recommended_reason");
            dataList.add("dividing_line");
        }

        // With a label row and a recommend reason, the list holds images, name, line, select,
        // line, reason, line at this point, so the value is 7.
        int recommendInfoEnd = dataList.size();
        // Stays 1 for type "3" products or when picture_text is missing; otherwise it takes
        // picture_text.type.
        int showType = 1;
        if (TextUtils.equals(productDetail.type, "3")) {
            if (productDetail.landinfo_groups != null && productDetail.landinfo_groups.size() > 0) {
                dataList.add("product_intro_label");
                dataList.addAll(productDetail.landinfo_groups);
                dataList.add("dividing_line_broad");
            }
        } else if (productDetail.picture_text != null) {
            showType = productDetail.picture_text.type;

            // Type 1 shows only the items of the first group of the first day, with no group
            // headers.
            if (showType == 1 && productDetail.picture_text.data != null && productDetail.picture_text.data.size() > 0) {
                ProductDetail.PictureTextBean.DataBean dataBean = productDetail.picture_text.data.get(0);
                if (dataBean != null && dataBean.groups != null && dataBean.groups.size() > 0) {
                    ProductDetail.PictureTextBean.DataBean.GroupsBean groupsBean = dataBean.groups.get(0);
                    if (groupsBean.items != null && groupsBean.items.size() > 0) {
                        dataList.add("product_intro_label");
                        dataList.addAll(groupsBean.items);
                        dataList.add("white_dividing_line_broad");
                        dataList.add("dividing_line_broad");
                    }
                }
            }

            // Type 2 adds the intro label even if the first day has no groups. A timeline marker
            // follows each item-less group except the last one.
            if (showType == 2 && productDetail.picture_text.data != null && productDetail.picture_text.data.size() > 0) {
                dataList.add("product_intro_label");
                ProductDetail.PictureTextBean.DataBean dataBean = productDetail.picture_text.data.get(0);
                if (dataBean != null && dataBean.groups != null && dataBean.groups.size() > 0) {
                    for (int j = 0; j < dataBean.groups.size(); j++) {
                        ProductDetail.PictureTextBean.DataBean.GroupsBean groupsBean = dataBean.groups.get(j);
                        dataList.add(groupsBean);
                        if (groupsBean.items != null && groupsBean.items.size() > 0) {
                            dataList.addAll(groupsBean.items);
                        } else {
                            if (j < dataBean.groups.size() - 1) {
                                dataList.add("img_text_time_line");
                            }
                        }
                    }
                }
                dataList.add("white_dividing_line_broad");
                dataList.add("dividing_line_broad");
            }

            // Type 3 lists every day. An open day expands into a timeline marker, its groups and
            // their items; a closed day adds only its header bean. `display_order` is reassigned
            // on each rebuild.
            if (showType == 3 && productDetail.picture_text.data != null && productDetail.picture_text.data.size() > 0) {
                dataList.add("product_intro_label");
                for (int i = 0; i < productDetail.picture_text.data.size(); i++) {
                    ProductDetail.PictureTextBean.DataBean dataBean = productDetail.picture_text.data.get(i);
                    dataBean.display_order = i;
                    if (dataBean.is_open) {
                        dataList.add(dataBean);
                        if (dataBean.groups != null && dataBean.groups.size() > 0) {
                            dataList.add("img_text_time_line");
                            for (int j = 0; j < dataBean.groups.size(); j++) {
                                ProductDetail.PictureTextBean.DataBean.GroupsBean groupsBean = dataBean.groups.get(j);
                                dataList.add(groupsBean);
                                if (groupsBean.items != null && groupsBean.items.size() > 0) {
                                    dataList.addAll(groupsBean.items);
                                } else {
                                    if (j < dataBean.groups.size() - 1) {
                                        dataList.add("img_text_time_line");
                                    }
                                }
                            }
                        }
                        dataList.add("white_dividing_line_broad");
                    } else {
                        dataList.add(dataBean);
                    }
                    // A thin divider separates days but is not added after the last one.
                    if (i < productDetail.picture_text.data.size() - 1)
                        dataList.add("dividing_line");
                }
                dataList.add("white_dividing_line_broad");
                dataList.add("dividing_line_broad");
            }
        }

        // Only selected flight options appear. Of each, only the first flight's segments are
        // shown, departures before returns.
        if (productDetail.flight_info != null && productDetail.flight_info.size() > 0) {
            for (int i = 0; i < productDetail.flight_info.size(); i++) {
                ProductDetail.FlightInfoBean flightInfoBean = productDetail.flight_info.get(i);
                if (flightInfoBean.isSelected) {
                    dataList.add("flight_header");
                    if (flightInfoBean.flights != null && flightInfoBean.flights.size() > 0 && flightInfoBean.flights.get(0).segments != null) {
                        if (flightInfoBean.flights.get(0).segments.departureSegment != null)
                            dataList.addAll(flightInfoBean.flights.get(0).segments.departureSegment);
                        if (flightInfoBean.flights.get(0).segments.returnSegment != null)
                            dataList.addAll(flightInfoBean.flights.get(0).segments.returnSegment);
                    }
                    dataList.add("flight_bottom");
                    dataList.add("dividing_line_broad");
                }
            }
        }
        // Only selected hotel options appear, each showing just its first hotel between header and
        // bottom markers.
        if (productDetail.hotel_info != null && productDetail.hotel_info.size() > 0) {
            for (int i = 0; i < productDetail.hotel_info.size(); i++) {
                ProductDetail.HotelInfoBean hotelInfoBean = productDetail.hotel_info.get(i);
                if (hotelInfoBean.isSelected) {
                    dataList.add("hotel_header");
                    if (hotelInfoBean.hotels != null && hotelInfoBean.hotels.size() > 0)
                        dataList.add(hotelInfoBean.hotels.get(0));
                    dataList.add("hotel_bottom");
                    dataList.add("dividing_line_broad");
                }
            }
        }

        // Marks where the service, notice and booking rows begin.
        int productInfoEnd = dataList.size();
        if (productDetail.service_include != null && productDetail.service_include.size() > 0) {
            for (ProductDetail.ServiceIncludeBean serviceIncludeBean : productDetail.service_include) {
                dataList.add(serviceIncludeBean);
                dataList.add("dividing_line");
            }
        }
        if (!TextUtils.isEmpty(productDetail.please_read)) {
            dataList.add("please_read");
            dataList.add("dividing_line");
        }
        if (!TextUtils.isEmpty(productDetail.booking_step)) {
            dataList.add("booking_step");
            dataList.add("dividing_line");
        }
        if (productDetail.booking_notice != null && productDetail.booking_notice.size() > 0) {
            for (ProductDetail.BookingNoticeBean bookingNoticeBean : productDetail.booking_notice) {
                dataList.add(bookingNoticeBean);
                dataList.add("dividing_line");
            }
        }
        if (!TextUtils.isEmpty(productDetail.redeem_usage)) {
            dataList.add("dividing_line_broad");
            dataList.add("redeem_usage");
        }
        dataList.add("dividing_line_broad");
        if (productDetail.related_products != null && productDetail.related_products.size() > 0) {
            dataList.add("related_product_label");

            for (int i = 0; i < productDetail.related_products.size(); i++) {
                // Flags are reset on every rebuild because they live on the beans and survive
                // earlier calls.
                productDetail.related_products.get(i).isLastLine = false;
                // Products fill two columns, with even indices on the left.
                productDetail.related_products.get(i).isLeft = (i % 2 == 0 ?  true: false);
            }

            // The last line is the final product when the count is odd, or the final two when it
            // is even. For five products only index 4 is flagged; for four, indices 2 and 3.
            if (productDetail.related_products.size() % 2 == 1) {
                productDetail.related_products.get(productDetail.related_products.size() - 1).isLastLine = true;
            } else {
                productDetail.related_products.get(productDetail.related_products.size() - 1).isLastLine = true;
                productDetail.related_products.get(productDetail.related_products.size() - 2).isLastLine = true;
            }
            dataList.addAll(productDetail.related_products);
        }
        // Every list ends with the contact and bottom rows, whatever sections came before.
        dataList.add("contact_us");
        dataList.add("bottom");
        // The three indices mark section ends in the list, and the activity also receives the
        // picture_text layout type.
        activity.setProductDetailData(dataList, showType, headInfoEnd, recommendInfoEnd, productInfoEnd);
    }
}
