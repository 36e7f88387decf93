/*
 * Loads the customer's favorites once, keeps the server list in orgDataList, and rebuilds a
 * filtered display list whenever one of the three show methods is called. subscribe fetches only
 * until a code-200 response sets alreadyGetData; after that it just hides the loading view. Each
 * show method clears dataList, puts the shared blank bean first, then copies the matching entries
 * from orgDataList, so the list passed to showMarkList always has one extra leading item.
 * deleteFavorite chooses the product or poi endpoint by fav_type and, on success, removes the bean
 * from orgDataList before telling the activity.
 */
package www.wantu.cn.hitour.presenter.xingye;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.xingye.MarkListActivity;
import www.wantu.cn.hitour.contract.xingye.MarkListContract;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.ToastUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class MarkListPresenter implements MarkListContract.MarkListPresenter {

    /**
     * Only a code-200 response sets this; once it is true, subscribe no longer starts a request.
     */
    private boolean alreadyGetData = false;
    private CompositeSubscription subscriptions;
    private MarkListActivity activity;
    /**
     * Unfiltered favorites from the last successful fetch; it is replaced wholesale in onNext,
     * never merged. Every show method filters from it, and deleteFavorite removes from it.
     */
    private List<WantuXingyeFav.XingyeFavBean> orgDataList;
    /**
     * A single empty bean created once; every show method puts this same instance at index 0 of
     * dataList.
     */
    private WantuXingyeFav.XingyeFavBean topBlankFavBean;
    /**
     * The same list object is cleared, refilled and passed to showMarkList on each rebuild.
     */
    private List<WantuXingyeFav.XingyeFavBean> dataList;

    public MarkListPresenter(MarkListActivity activity) {
        this.activity = activity;
        // The presenter registers itself with the activity before any request is made.
        this.activity.setPresenter(this);
        this.subscriptions = new CompositeSubscription();
        this.orgDataList = new ArrayList<>();
        this.dataList = new ArrayList<>();
        topBlankFavBean = new WantuXingyeFav.XingyeFavBean();
    }

    //////////////////////////////////////////////////////////////////////
    // Part 1:  父类实现方法  //
    /////////////////////////////////////////////////////////////////////

    @Override
    public void subscribe() {
        // A first call, or any call after failed fetches, requests the list; later calls only hide
        // the loading view.
        if (!alreadyGetData) {
            getMarkList();
        } else {
            activity.loadingFragment.hideMe();
        }
    }


    ////////////////////////////////////////////////////////////////////////
    // Part 2:  自身方法
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getMarkList() {
        String token = PreferencesHelper.getInstance().getCustomerId();
        // The loading view stays up until a code-200 response hides it; the failure paths switch
        // it to its failed state instead.
        activity.loadingFragment.showMe();
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly.
        Subscription subscription = ApiClient.xingyeService.getFavList("4",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuXingyeFav>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reload text is wired to call getMarkList again, which starts a new
                        // request and adds it to the same composite. Each failure replaces the
                        // previous click listener.
                        activity.loadingFragment.showMe();
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getMarkList();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuXingyeFav wantuXingyeFav) {
                        if(wantuXingyeFav.code==200){
                            alreadyGetData = true;
                            // With code 200 but a null or empty list, orgDataList keeps its old
                            // contents and showMarkList is not called. alreadyGetData is still set
                            // and the loader is still hidden.
                            if(wantuXingyeFav.data!=null && wantuXingyeFav.data.favorite_products!=null && wantuXingyeFav.data.favorite_products.size()>0){
                                orgDataList = wantuXingyeFav.data.favorite_products;
                                showAllList();
                            }
                            activity.loadingFragment.hideMe();
                        }else{
                            activity.loadingFragment.showMe();
                            activity.loadingFragment.showFailed();
                            activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getMarkList();
                                }
                            });
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initData(List<WantuXingyeFav.XingyeFavBean> orgDataList) {
        showAllList();
    }

    @Override
    public void deleteFavorite(final WantuXingyeFav.XingyeFavBean favBean) {
        String token = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription;
        // Only the product type uses product_id and the product endpoint; every other fav_type,
        // experience included, is sent to the poi endpoint with poi_id.
        if(favBean.fav_type == WantuConstans.XINGYE_FAV_TYPE_PRODUCT){
            //产品类型
            subscription = ApiClient.xingyeService.deleteFavoriteProduct(favBean.product_id,"4",token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On any failure orgDataList and the displayed list stay unchanged.
                            ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                        }

                        @Override
                        public void onNext(WantuResponse resp) {
                            if(resp.code==200){
                                ToastUtils.getInstance(activity).showShortToast("取消收藏成功!");
                                // The bean is removed from orgDataList, so later show calls leave
                                // it out. dataList still holds it until the next rebuild.
                                orgDataList.remove(favBean);
                                activity.deleteMark(favBean);
                            }else{
                                ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                            }
                        }
                    });
        }else{
            //场景或体验
            subscription = ApiClient.xingyeService.deleteFavoritePoi(favBean.poi_id,"4",token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                        }

                        @Override
                        public void onNext(WantuResponse resp) {
                            if(resp.code==200){
                                ToastUtils.getInstance(activity).showShortToast("取消收藏成功!");
                                orgDataList.remove(favBean);
                                activity.deleteMark(favBean);
                            }else{
                                ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                            }
                        }
                    });
        }

        subscriptions.add(subscription);
    }

    @Override
    public void showAllList() {
        dataList.clear();
        dataList.add(topBlankFavBean);
        // Only product and experience types are kept, so entries with any other fav_type appear in
        // none of the views. Example: [product A, experience B, other C] becomes [blank, A, B].
        for (WantuXingyeFav.XingyeFavBean favBean : orgDataList){
            if(favBean.fav_type==WantuConstans.XINGYE_FAV_TYPE_PRODUCT || favBean.fav_type==WantuConstans.XINGYE_FAV_TYPE_EXPERIENCE){
                //产品或者体验类型
                dataList.add(favBean);
            }
        }
        activity.showMarkList(dataList);
    }


    @Override
    public void showProductList() {
        dataList.clear();
        dataList.add(topBlankFavBean);
        for (WantuXingyeFav.XingyeFavBean favBean : orgDataList){
            // Example: [product A, experience B] becomes [blank, A].
            if(favBean.fav_type==WantuConstans.XINGYE_FAV_TYPE_PRODUCT){
                //产品类型
                dataList.add(favBean);
            }
        }
        activity.showMarkList(dataList);
    }

    @Override
    public void showExperienceList() {
        dataList.clear();
        dataList.add(topBlankFavBean);
        for (WantuXingyeFav.XingyeFavBean favBean : orgDataList){
            // Example: [product A, experience B] becomes [blank, B].
            if(favBean.fav_type==WantuConstans.XINGYE_FAV_TYPE_EXPERIENCE){
                //体验类型
                dataList.add(favBean);
            }
        }
        activity.showMarkList(dataList);
    }

    @Override
    public void unSubscribe() {
        // clear unsubscribes every pending request but leaves the composite usable, so a later
        // getMarkList can still add to it.
        subscriptions.clear();
    }


}
