/*
 * Loads one scene by the scene_id intent extra, builds a row list with the scene first and its
 * related products after it, and passes that list and a map string to the activity. subscribe
 * fetches only until a code-200 response sets alreadyGetData. addFavorite and deleteFavorite send
 * sceneId to the poi endpoints and write is_favorite on the scene they are given. On success they
 * only record the new value; on failure or a non-200 code they restore the old value and call
 * notifyMarkView. All requests go into one CompositeSubscription that unSubscribe clears.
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

import www.wantu.cn.hitour.activity.xingye.SceneActivity;
import www.wantu.cn.hitour.contract.xingye.SceneContract;
import www.wantu.cn.hitour.library.utils.GoogleMapUtils;
import www.wantu.cn.hitour.library.utils.ToastUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeScene;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class ScenePresenter implements SceneContract.ScenePresenter {

    private boolean alreadyGetData = false;
    private CompositeSubscription subscriptions;
    private SceneActivity activity;
    /**
     * This is the scene from the last successful response, which initSceneData reads.
     */
    private WantuXingyeScene.DataBean.Scene scene;
    /**
     * The list holds mixed types: the Scene is always at index 0, followed by its ProductInfoBean
     * items, if any.
     */
    private List<Object> dataList;
    /**
     * Read once in the constructor and used for the fetch and both favorite requests; it is null
     * if the intent has no such extra.
     */
    private String sceneId;

    public ScenePresenter(SceneActivity activity) {
        this.activity = activity;
        this.activity.setPresenter(this);
        this.subscriptions = new CompositeSubscription();
        dataList = new ArrayList<>();
        sceneId = activity.getIntent().getStringExtra("scene_id");
    }

    //////////////////////////////////////////////////////////////////////
    // Part 1:  父类实现方法  //
    /////////////////////////////////////////////////////////////////////

    @Override
    public void subscribe() {
        // A first call, or any call after failed fetches, requests the scene; later calls only
        // hide the loading view.
        if (!alreadyGetData) {
            getScene();
        } else {
            activity.loadingFragment.hideMe();
        }
    }


    ////////////////////////////////////////////////////////////////////////
    // Part 2:  自身方法
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void getScene() {
        String token = PreferencesHelper.getInstance().getCustomerId();
        activity.loadingFragment.showMe();
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can update views directly.
        Subscription subscription = ApiClient.xingyeService.getPioInfo("4",sceneId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuXingyeScene>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the failed state and wires the reload text to call getScene again;
                        // each failure replaces the listener.
                        activity.loadingFragment.showMe();
                        activity.loadingFragment.showFailed();
                        activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getScene();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuXingyeScene wantuXingyeScene) {
                        if(wantuXingyeScene.code == 200){
                            alreadyGetData = true;
                            // The map is sent first, then the row list, and the loader is hidden
                            // only after both.
                            scene = wantuXingyeScene.data.poi_info;
                            getSceneMap(scene.poi_lat,scene.poi_lng);
                            initSceneData();
                            activity.loadingFragment.hideMe();
                        }else{
                            // A non-200 code gets the same failed state and retry as a network
                            // error.
                            activity.loadingFragment.showMe();
                            activity.loadingFragment.showFailed();
                            activity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getScene();
                                }
                            });
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void initSceneData() {
        dataList.clear();
        dataList.add(scene);
        // With no products, dataList holds only the scene.
        if(scene.product_info!= null && scene.product_info.size()>0){
            //有关联产品
            for (int i=0;i<scene.product_info.size();i++){
                WantuXingyeScene.DataBean.Scene.ProductInfoBean productInfoBean = scene.product_info.get(i);
                // These flags mark each product's position in the group. Example with 3 products:
                // index 0 has isFirst, index 2 has isLast, and index 1 has neither. A single
                // product has both.
                productInfoBean.isFirst = i == 0;
                productInfoBean.isLast = i == scene.product_info.size()-1;
            }
            dataList.addAll(scene.product_info);
        }
        activity.showScene(dataList,scene);
    }

    @Override
    public void getSceneMap(double poi_lat, double poi_lng) {
        // Only when both coordinates are exactly 0 is there no map, and an empty string is passed.
        // A latitude of 0 with a longitude of 10 still builds a map string.
        if(poi_lat == 0 && poi_lng==0){
            activity.showSceneMap("");
        }else{
            activity.showSceneMap(GoogleMapUtils.getXingyeStaticMap(activity,poi_lat,poi_lng));
        }
    }

    @Override
    public void addFavorite(final WantuXingyeScene.DataBean.Scene scene) {
        String token = PreferencesHelper.getInstance().getCustomerId();
        // The request uses the sceneId field; the scene argument is only the object whose
        // is_favorite flag is written.
        Subscription subscription = ApiClient.xingyeService.addFavoritePoi(sceneId,"4",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure is_favorite is reset to 0 and the activity is told to redraw
                        // the mark. Success sets it to 1 without notifying the activity.
                        ToastUtils.getInstance(activity).showShortToast("收藏失败!");
                        scene.is_favorite = 0;
                        activity.notifyMarkView();
                    }

                    @Override
                    public void onNext(WantuResponse resp) {
                        if(resp.code == 200){
                            ToastUtils.getInstance(activity).showShortToast("收藏成功!");
                            scene.is_favorite = 1;
                        }else{
                            // A non-200 code is handled like a network error.
                            ToastUtils.getInstance(activity).showShortToast("收藏失败!");
                            scene.is_favorite = 0;
                            activity.notifyMarkView();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteFavorite(final WantuXingyeScene.DataBean.Scene scene) {
        String token = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription = ApiClient.xingyeService.deleteFavoritePoi(sceneId,"4",token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The reverse of addFavorite: on failure is_favorite goes back to 1 and
                        // the mark is redrawn. Success sets it to 0 with no redraw.
                        ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                        scene.is_favorite = 1;
                        activity.notifyMarkView();
                    }

                    @Override
                    public void onNext(WantuResponse resp) {
                        if(resp.code == 200){
                            ToastUtils.getInstance(activity).showShortToast("取消收藏成功!");
                            scene.is_favorite = 0;
                        }else{
                            ToastUtils.getInstance(activity).showShortToast("取消收藏失败!");
                            scene.is_favorite = 1;
                            activity.notifyMarkView();
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void unSubscribe() {
        // Cancels pending requests; the composite stays usable for later calls.
        subscriptions.clear();
    }


}
