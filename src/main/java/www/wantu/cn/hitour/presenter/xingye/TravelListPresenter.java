/*
 * Fetches a tour group by the group_id intent extra, sets the title, marks one tour list as
 * selected, and builds a mixed-type row list for it. initTabData selects the list whose list_id
 * matches the cur_list_id extra, or the first list, then calls setListData for it before passing
 * all lists to setTabData. setListData records the current list, which getCurListBean returns
 * later. getXingyeListGroup returns the group data, which is null until a successful fetch. The
 * poi favorite methods set is_favorite on success; on failure or a non-200 code they restore it
 * and call notifyMarkChanged.
 */
package www.wantu.cn.hitour.presenter.xingye;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.xingye.TravelListActivity;
import www.wantu.cn.hitour.contract.xingye.TravelListContract;
import www.wantu.cn.hitour.library.utils.ToastUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.GroupDesc;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeListGroup;
import www.wantu.cn.hitour.model.http.entity.xingye.XingyeListGroup;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class TravelListPresenter implements TravelListContract.TravelListPresenter {

    /**
     * Only a code-200 response sets this; after that, subscribe only hides the loading view.
     */
    private boolean alreadyGetData = false;
    private CompositeSubscription subscriptions;
    private TravelListActivity activity;
    private XingyeListGroup xingyeListGroup;
    private String group_id;
    /**
     * Holds the list last passed to setListData; it is null until then.
     */
    private XingyeListGroup.TourListBean curTourListBean;

    /**
     * The list holds mixed types in this order: the "top_blank" marker, an optional GroupDesc,
     * PoiBean rows, an Integer poi count, the "product_list_title" marker, and product_info rows.
     */
    private List<Object> dataList;

    public TravelListPresenter(TravelListActivity activity) {
        this.activity = activity;
        this.activity.setPresenter(this);
        this.subscriptions = new CompositeSubscription();
        dataList = new ArrayList<>();
        group_id = activity.getIntent().getStringExtra("group_id");
    }

    //////////////////////////////////////////////////////////////////////
    // Part 1:  父类实现方法  //
    /////////////////////////////////////////////////////////////////////

    @Override
    public void subscribe() {
        if (!alreadyGetData) {
            getGroupListData();
        } else {
            activity.loadingFragment.hideMe();
        }
    }


    ////////////////////////////////////////////////////////////////////////
    // Part 2:  自身方法
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getGroupListData() {
        String token = PreferencesHelper.getInstance().getCustomerId();
        // The loading view stays up until a code-200 response hides it; failures show the failed
        // state with a retry.
        activity.loadingFragment.showMe();
        Subscription subscription = ApiClient.xingyeService.getTourGroup(group_id,"4",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuXingyeListGroup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wires the reload text to call getGroupListData again, replacing any
                        // earlier listener.
                        activity.loadingFragment.showMe();
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getGroupListData();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuXingyeListGroup wantuXingyeListGroup) {
                        if(wantuXingyeListGroup.code==200){
                            alreadyGetData = true;
                            xingyeListGroup = wantuXingyeListGroup.data;
                            // 设置title
                            activity.setGroupTitle(xingyeListGroup.cn_name);
                            // The title is set before the tabs and rows are built; the loader is
                            // hidden only after initTabData returns.
                            initTabData();
                            activity.loadingFragment.hideMe();
                        }else{
                            activity.loadingFragment.showMe();
                            activity.loadingFragment.showFailed();
                            activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getGroupListData();
                                }
                            });
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initTabData() {
        // The extra is read on each call rather than stored.
        String cur_list_id = activity.getIntent().getStringExtra("cur_list_id");
        if(xingyeListGroup.tour_list!=null){
            // All flags are cleared first so none left from an earlier state stay set.
            for (int i=0;i<xingyeListGroup.tour_list.size();i++){
                xingyeListGroup.tour_list.get(i).isSelected = false;
            }
            // The first list is the default. A match moves the selection to it. Example: ids [a,
            // b, c] with cur_list_id b gives [false, true, false]. A null or empty extra keeps a.
            xingyeListGroup.tour_list.get(0).isSelected = true;
            if(!TextUtils.isEmpty(cur_list_id)){
                for (int i=0;i<xingyeListGroup.tour_list.size();i++){
                    // If several list_id values equal cur_list_id, each stays selected, and the
                    // loop below calls setListData for each, so the last match's rows are shown.
                    if(TextUtils.equals(xingyeListGroup.tour_list.get(i).list_id,cur_list_id)){
                        xingyeListGroup.tour_list.get(0).isSelected = false;
                        xingyeListGroup.tour_list.get(i).isSelected = true;
                    }
                }
            }
            // Rows are built for the selected list before setTabData is called.
            for (int i=0;i<xingyeListGroup.tour_list.size();i++){
                if(xingyeListGroup.tour_list.get(i).isSelected){
                    setListData(xingyeListGroup.tour_list.get(i));
                }
            }
            activity.setTabData(xingyeListGroup.tour_list);
        }
    }

    @Override
    public void setListData(XingyeListGroup.TourListBean tourListBean) {
        // The list is recorded before the rows are built, so getCurListBean returns it even if the
        // activity asks while showDataList runs.
        this.curTourListBean = tourListBean;
        dataList.clear();
        // Example: a non-empty desc, 2 pois and 1 product give ["top_blank", GroupDesc, poi1,
        // poi2, 2, "product_list_title", prod1], which is 7 rows.
        dataList.add("top_blank");
        if(!TextUtils.isEmpty(tourListBean.desc)){
            GroupDesc groupDesc = new GroupDesc(tourListBean.desc);
            dataList.add(groupDesc);
        }
        // The Integer count is appended only when there is at least one poi.
        if(tourListBean.poi!=null && tourListBean.poi.size()>0){
            dataList.addAll(tourListBean.poi);
            // 末尾附加景点数量
            dataList.add(tourListBean.poi.size());
        }
        // The title marker is added only when at least one product follows it.
        if(tourListBean.product_info != null && tourListBean.product_info.size()>0){
            dataList.add("product_list_title");
            dataList.addAll(tourListBean.product_info);
        }

        activity.showDataList(dataList);
    }

    @Override
    public XingyeListGroup.TourListBean getCurListBean() {
        return this.curTourListBean;
    }

    @Override
    public XingyeListGroup getXingyeListGroup() {
        return this.xingyeListGroup;
    }

    @Override
    public void addFavoriteScene(final XingyeListGroup.TourListBean.PoiBean poiBean) {
        String token = PreferencesHelper.getInstance().getCustomerId();
        // The request sends the bean's own poi_id, so any poi row in the list can be toggled.
        Subscription subscription = ApiClient.xingyeService.addFavoritePoi(poiBean.poi_id,"4",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure is_favorite is reset to 0 and that bean's row is refreshed.
                        // Success sets it to 1 without a refresh.
                        ToastUtils.getInstance(activity).showShortToast("收藏失败!");
                        poiBean.is_favorite = 0;
                        activity.notifyMarkChanged(poiBean);
                    }

                    @Override
                    public void onNext(WantuResponse resp) {
                        if(resp.code == 200){
                            ToastUtils.getInstance(activity).showShortToast("收藏成功!");
                            poiBean.is_favorite = 1;
                        }else{
                            // A non-200 code is handled like a network error.
                            ToastUtils.getInstance(activity).showShortToast("收藏失败!");
                            poiBean.is_favorite = 0;
                            activity.notifyMarkChanged(poiBean);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteFavoriteScene(final XingyeListGroup.TourListBean.PoiBean poiBean) {
        String token = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription = ApiClient.xingyeService.deleteFavoritePoi(poiBean.poi_id,"4",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reverse of addFavoriteScene: on failure is_favorite goes back to 1
                        // and the row is refreshed. Success sets it to 0 with no refresh.
                        ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                        poiBean.is_favorite = 1;
                        activity.notifyMarkChanged(poiBean);
                    }

                    @Override
                    public void onNext(WantuResponse resp) {
                        if(resp.code == 200){
                            ToastUtils.getInstance(activity).showShortToast("取消收藏成功!");
                            poiBean.is_favorite = 0;
                        }else{
                            ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                            poiBean.is_favorite = 1;
                            activity.notifyMarkChanged(poiBean);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // Cancels every pending request while keeping the composite usable for later ones.
        subscriptions.clear();
    }


}
