/*
 * Drives the pass detail screen by fetching one pass by the "pass_id" intent extra and flattening
 * the response into a single ordered list of rows. The list mixes entity objects with string
 * marker keys and is handed to the view through setData. subscribe starts the fetch only until one
 * succeeds, and unSubscribe cancels pending requests. After a load, the cached passDetail feeds
 * the getters, the show methods and buyPass. Those methods refill one shared showDataList and open
 * the activity's content list fragment with it.
 */
package www.wantu.cn.hitour.presenter.pass;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.contract.pass.PassDetailContract;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailAd;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailData;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailIntro;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailProducts;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailQa;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailResponse;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailTitle;
import www.wantu.cn.hitour.model.http.entity.pass.PassPackage;
import www.wantu.cn.hitour.model.http.entity.pass.ProductGroup;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.PassAddOrderData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexEngine;

public class PassDetailPresenter implements PassDetailContract.Presenter{

    private PassDetailActivity activity;
    private PassDetailContract.View detailView;
    private PassDetailContract.ContentListView contentListView;
    private CompositeSubscription subscriptions;
    /**
     * Set only when a response returns code 200; the show methods and buyPass read it afterwards.
     */
    private PassDetailData passDetail;
    //标记是否已经发送网络请求获取过数据
    private boolean alreadyGetData = false;
    //简介图集合
    private List<PassDetailIntro> introList = new ArrayList<>();
    //布局的dataList
    private List<Object> dataList = new ArrayList<>();
    //问答列表
    private List<PassDetailQa> qaList = new ArrayList<>();
    //展示数据list
    private List<Object> showDataList;
    //获取数据需要用到
    private String passId;

    //分享内容
    private PassDetailData.PassDetailShare shareData;

    //标题部分的分享内容
    private PassDetailTitle shareTitle;

    /**
     * Copied from products.show_prices.price during initDataList.
     */
    private String introPrice;
    /**
     * view持有presenter,presenter又反持有View的引用,通过presenter进行数据的处理,然后data被递过去,view显示数据
     * @param activity
     * @param detailView
     * @param contentListView
     */
    public PassDetailPresenter(PassDetailActivity activity, PassDetailContract.View detailView, PassDetailContract.ContentListView contentListView) {
        this.activity = activity;
        this.detailView = detailView;
        this.contentListView = contentListView;
        // Every request subscription is collected here so unSubscribe can cancel it in one call.
        subscriptions = new CompositeSubscription();
        this.detailView.setPresenter(this);
        showDataList = new ArrayList<>();
        // Read once; buyPass reuses this id as "pass_id" in the order data.
        passId = activity.getIntent().getStringExtra("pass_id");
    }



    /**
     * 获取通票详情信息
     */
    private void getPassDetail() {
        // The loading overlay is shown before the request and hidden again in onNext, whatever the
        // response code.
        activity.loadingFragment.showMe();
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch the activity and the view directly.
        Subscription s = ApiClient.boluoService.getPassDetail(passId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中运行
                .subscribe(new Subscriber<PassDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the overlay switches to its failed state, and the reload
                        // button calls getPassDetail again; each retry adds another subscription.
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                getPassDetail();
                            }
                        });

                    }

                    @Override
                    public void onNext(PassDetailResponse responseResult) {
                        // Only code 200 marks the data as loaded. With any other code the overlay
                        // is hidden but alreadyGetData stays false, so the next subscribe fetches
                        // again.
                        if (responseResult.code == 200) {
                            alreadyGetData = true;
                            passDetail = responseResult.data;
                            // initDataList appends to dataList, introList and qaList without
                            // clearing them. It runs at most once per presenter because
                            // alreadyGetData stops refetching after a success.
                            initDataList(responseResult.data);

                            //保存历史记录
                            PreferencesHelper.getInstance().saveHistoryProductId(passDetail.products.product_id);
                        }
                        activity.loadingFragment.hideMe();
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Adds rows in fixed display order: title, navigation, products, discounts, intro, reviews or
     * chats, service, Q&A, usage guide, footers. The order of the add calls is the order of the
     * rows.
     */
    private void initDataList(PassDetailData data) {

        if (data.share != null) {
            shareData = data.share;
        }

        //第一个item(标题)和效果图部分
        if (!(data.title == null)) {

            dataList.add(data.title);

            shareTitle = data.title;

            // The header image is loaded only when the intent carries no "homePassProduct" extra.
            if (!TextUtils.isEmpty(data.title.back_image) && activity.getIntent().getSerializableExtra("homePassProduct") == null)
                detailView.loadHeadImg(data.title.back_image);
        }

        //导航栏
        dataList.add("passDetailNavigation");

        //产品组件 data.product_group
        if (data.product_group != null && data.product_group.size() != 0) {
            //如果产品组件只有1个的话做不同处理
            if (data.product_group.size() == 1) {
                // With a single group of show type "3", nothing is added. Otherwise each package
                // with products becomes its own row, stamped with the group's id and show type.
                // isAsia follows the package index, not the row count: packages A(2 products),
                // B(0), C(1) give rows A (isAsia false) and C (isAsia true), and B is skipped.
                if (!data.product_group.get(0).group_show_type.equals("3"))
                    for (int i = 0; i < data.product_group.get(0).packageData.size(); i++) {
                        if (data.product_group.get(0).packageData.get(i).products.size() != 0) {
                            //需要在packageData中插入一个group_id
                            data.product_group.get(0).packageData.get(i).group_id = data.product_group.get(0).group_id;
                            //第一个之后的包标记为isAsia
                            if (i != 0)
                                data.product_group.get(0).packageData.get(i).isAsia = true;
                            //需要在packageData中插入一个group_show_type
                            data.product_group.get(0).packageData.get(i).group_show_type = data.product_group.get(0).group_show_type;
                            dataList.add(data.product_group.get(0).packageData.get(i));
                        }
                    }
            } else {
                //遍历所有产品组件,跳过products为[]或group_show_type为3的情况
                for (int i = 0; i < data.product_group.size(); i++) {

                    // With several groups, each group is one row, and only its first package's
                    // products decide whether it is kept. That first package's name is copied into
                    // webViewTitle.
                    if (data.product_group.get(i).packageData.get(0).products.size() != 0 && !data.product_group.get(i).group_show_type.equals("3")) {

                        //保存标题
                        data.product_group.get(i).packageData.get(0).webViewTitle = data.product_group.get(i).packageData.get(0).name;
                        dataList.add(data.product_group.get(i));
                    }
                }
            }
        }

        //优惠图集和商家优惠模块(白灰部分)
        if (!(data.discounts == null || ((data.discounts.product_group == null || data.discounts.product_group.size() == 0) && data.discounts.wt_coupons == null && data.discounts.discount_group == null))) {
            dataList.add(data.discounts);

            // Only the first discount product group becomes a row. If there are more than one, for
            // example 3, that first group gets isMore = true.
            if (data.discounts.product_group != null && data.discounts.product_group.size() != 0) {
                //如果大于1
                if (data.discounts.product_group.size() > 1) {
                    //设置isMore,显示查看全部
                    data.discounts.product_group.get(0).isMore = true;
                }
                //商家优惠->优惠图集
                dataList.add(data.discounts.product_group.get(0));
            }

            if (data.discounts.wt_coupons != null) {
                //商家优惠->WT优惠券item
                dataList.add(data.discounts.wt_coupons);
            }

            if (data.discounts.discount_group != null) {
                //商家优惠->商家优惠
                dataList.add(data.discounts.discount_group);
            }

            // A white-background line closes the discount section.
            dataList.add("passDetailLineWhiteBg");
        }

        //WT出游简介
        if (data.intro != null && data.intro.size() != 0) {
            // The intro images are kept for getIntroList, and only one marker row stands for them
            // in the list.
            introList.addAll(data.intro);
            dataList.add("passDetailRecommend");
        }

        //客户点评
        if (data.customer_report != null && data.customer_report.size() != 0) {
            //本身data里就是list了所以直接addAll
            dataList.addAll(data.customer_report);
        } else if (data.customer_chat != null && data.customer_chat.size() > 0) {
            // Review rows take precedence. The chat title marker is added only when there are no
            // reviews but there are chats.
            dataList.add("passDetailCustomerChatTile");
        }

        if (data.customer_chat != null && data.customer_chat.size() != 0) {
            //最多显示3条
            int length = data.customer_chat.size() > 3 ? 3 : data.customer_chat.size();
            for (int i = 0; i < length; i++) {
                //客户聊天
                dataList.add(data.customer_chat.get(i));
            }
            dataList.add("passDetailLineGrayBg");
        }

        //服务
        dataList.add("passDetailServiceTitle");
        for (int i = 0; i < data.ad.size(); i++) {
            PassDetailAd ad = data.ad.get(i);
            // Service items are numbered from "1", so the third ad gets num "3".
            ad.num = String.valueOf(i + 1);
            //条目 服务内容
            dataList.add(data.ad.get(i));
        }
        dataList.add("passDetailLineGrayBg");

        //问答
        qaList.addAll(data.qa);
        dataList.add("passDetailQa");
        dataList.add("passDetailLineGrayBg");

        //使用指南
        dataList.add("passDetailUseTitle");
        for (int i = 0; i < data.how_to_use.size(); i++) {
            //最后一条标记结束
            if (i == data.how_to_use.size() - 1) {
                // Only the final guide entry is flagged isEnd; with 4 entries, index 3 is flagged.
                data.how_to_use.get(i).isEnd = true;
            }
            //条目 使用指南
            dataList.add(data.how_to_use.get(i));
        }
        dataList.add("passDetailLineGrayBg");

        //服务
        dataList.add("passDetailService");

        dataList.add("footer");
        dataList.add("passDetailNullFooter");

        introPrice = data.products.show_prices.price;

        //将数据传递给view中显示
        detailView.setData(dataList, data.products.show_prices.price, data.title == null ? null : data.title.sales_num);


    }

    @Override
    public void subscribe() {
        //先隐藏加载页
        activity.loadingFragment.hideMe();

        // The overlay is hidden first, so a presenter that has already loaded resubscribes without
        // showing the loader.
        if (!alreadyGetData) {
            getPassDetail();
        }
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes pending requests but leaves the composite usable, so a later
        // subscribe can add new ones.
        subscriptions.clear();
    }


    @Override
    public void showAllProducts() {
        if (passDetail == null)
            return;

        // showDataList is shared by every show method and by buyPass. It is cleared before each
        // fill, and that same instance is passed to the fragment.
        showDataList.clear();
        if (passDetail.product_group != null) {
            // Flattens each package, followed by all items of its product entries. Package P with
            // products x (items a, b) and y (item c) yields P, a, b, c.
            for (ProductGroup group : passDetail
                    .product_group) {
                if (group.packageData != null && group.packageData.size() > 0) {
                    for (PassPackage pp : group.packageData) {
                        showDataList.add(pp);
                        if (pp.products != null) {
                            for (PassDetailProducts products : pp.products) {
                                showDataList.addAll(products.products);
                            }
                        }
                    }
                }
            }
            // The fragment opens only when product_group exists, even if flattening produced no
            // rows.
            activity.showPassContentListFragment(showDataList, "通票包含");
        }
    }

    @Override
    public PassDetailData.PassDetailShare getShareInfo() {
        return shareData;
    }

    @Override
    public PassDetailTitle getTitleShareInfo() {
        return shareTitle;
    }

    @Override
    public String getIntroPrice() {
        return introPrice;
    }


    @Override
    public List<PassDetailIntro> getIntroList() {
        return introList;
    }

    @Override
    public List<PassDetailQa> getQaList() {
        return qaList;
    }

    @Override
    public void showHappyCards() {
    }

    @Override
    public void showCoupons() {
        if (passDetail == null)
            return;

        showDataList.clear();
        // If wt_coupons exists, the fragment opens under its title even when coupons is null and
        // the list is empty.
        if (passDetail.discounts != null && passDetail.discounts.wt_coupons != null) {
            //加载数据
            if (passDetail.discounts.wt_coupons.coupons != null)
                showDataList.addAll(passDetail.discounts.wt_coupons.coupons);

            activity.showPassContentListFragment(showDataList, passDetail.discounts.wt_coupons.title);

        }
    }

    @Override
    public void showMerchantDiscounts() {
        showDataList.clear();
        // Mirrors showCoupons, using discount_group and its cards.
        if (passDetail.discounts != null && passDetail.discounts.discount_group != null) {
            //加载数据
            if (passDetail.discounts.discount_group.cards != null)
                showDataList.addAll(passDetail.discounts.discount_group.cards);
            activity.showPassContentListFragment(showDataList, passDetail.discounts.discount_group.title);

        }
    }

    @Override
    public void showSpecs() {

        if (passDetail == null)
            return;

        showDataList.clear();
        // The selectable package options from special_info are listed under the package-choice
        // title.
        if (passDetail != null && passDetail.products != null && passDetail.products.special_info != null) {
            //加载数据
            showDataList.addAll(passDetail.products.special_info);
            activity.showPassContentListFragment(showDataList, "选择套餐");
        }

    }

    @Override
    public void buyPass() {

        if (passDetail == null)
            return;

        // With no stored customer id, only the login fragment is shown, and no order data is
        // built.
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            activity.addOrShowLoginFragment();
        } else {
            showDataList.clear();
            // When package options exist, the user picks one in the content list; otherwise
            // checkout starts directly.
            if (passDetail.products != null && passDetail.products.special_info != null && passDetail.products.special_info.size() > 0) {
                //加载数据
                showDataList.addAll(passDetail.products.special_info);
                activity.showPassContentListFragment(showDataList, "选择套餐");
            } else {
                // The order data holds one unit under ticket key "1" priced at the display price,
                // with total_price equal to that price. It is passed to the weex page
                // "pass_checkout".
                HashMap data = new HashMap();
                HashMap quantities = new HashMap();
                HashMap ticket_prices = new HashMap();
                quantities.put("1", 1);
                PassAddOrderData.TicketPricesBean ticketPricesBean = new PassAddOrderData.TicketPricesBean();
                ticketPricesBean.price = passDetail.products.show_prices.price;
                ticket_prices.put("1", ticketPricesBean);
                data.put("pass_id", passId);
                data.put("quantities", quantities);
                data.put("ticket_prices", ticket_prices);
                data.put("total_price", passDetail.products.show_prices.price);
                //进入订单确认页
                WeexEngine.getWeexEngine(activity).startActivity(activity, "pass_checkout", data);
            }
        }
    }




}
