/*
 * Loads the home discovery feed, turns it into one mixed list of rows for the view, and adds
 * popup, recently viewed product and app upgrade checks on top. subscribe() decides what to fetch
 * from flags and from the customer id and product ids stored in preferences. Each network or
 * database call runs on the io scheduler, delivers on the main thread and is kept in one
 * CompositeSubscription that unSubscribe() clears. getDiscoveryData() and refreshDiscoveryData()
 * both rebuild dataList through initDataList(). getHistoryProducts() then splices its products in
 * before the "bottom" row, and the popup check runs only after a first load succeeds.
 */
package www.wantu.cn.hitour.presenter.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.model.db.dao.PopupDao;
import www.wantu.cn.hitour.model.http.entity.common.VersionInfo;
import www.wantu.cn.hitour.model.http.entity.home.Popup;
import www.wantu.cn.hitour.model.http.entity.home.ProductInGroup;
import www.wantu.cn.hitour.model.http.entity.home.WantuDiscoveryData;
import www.wantu.cn.hitour.model.http.entity.home.WantuHisProducts;
import www.wantu.cn.hitour.model.http.entity.home.WantuPopup;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.common.UserCommon;

/**
 * description: 首页发现列表的Presenter
 * <p>
 */
public class HomeDiscoveryPresenter implements HomeContract.DiscoveryPresenter {
    /**
     * Used as the Context for the DAO, clipboard and intent, and as the target for the loading
     * overlay, popup window and upgrade dialog.
     */
    private HomeActivity homeActivity;
    private final HomeContract.DiscoveryView discoveryView;
    private CompositeSubscription subscriptions;
    private List<Object> dataList; //不同的Object显示不同的itemView
    private boolean alreadyGoNewYearWish = false;
    private boolean alreadyGetData = false;
    /**
     * Set when a popup response with code 200 arrives.
     */
    private boolean alreadyGetPopupData = false;
    private boolean checkClipboardPopWindowResult;
    /**
     * Guards the upgrade check so that a finished check is not started again by later subscribe()
     * calls.
     */
    private boolean alreadycheckVersionInfo = false;
    /**
     * Login state at the time of the last feed request, compared in subscribe() with the current
     * customer id to notice a login or logout since then.
     */
    private boolean isLogin = false;
    private PopupDao popupDao;
    private Popup popup;

    /**
     * Registers itself with the view at once. The subscription container and the row list are
     * created here and reused by every load and refresh.
     */
    public HomeDiscoveryPresenter(HomeActivity homeActivity, HomeContract.DiscoveryView discoveryView) {
        this.homeActivity = homeActivity;
        this.discoveryView = discoveryView;
        this.discoveryView.setPresenter(this);
        subscriptions = new CompositeSubscription();
        dataList = new ArrayList<>();
        popupDao = new PopupDao(homeActivity);
    }

    @Override
    public void subscribe() {
        // Refetches recommendations only when stored product ids exist and differ from the ids of
        // the last successful fetch, so returning to the screen with unchanged history costs no
        // request.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getHistoryProductIds())
                && !TextUtils.equals(hisProductIds, PreferencesHelper.getInstance().getHistoryProductIds())) {
            getHistoryProducts();
        }
        // The first load shows the full-screen loading state; later visits use the lighter refresh
        // paths below.
        if (!alreadyGetData) {
            getDiscoveryData();
        }
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        // The last load was made logged out and a customer id now exists, so the user logged in
        // meanwhile and the feed is refetched for that account.
        if (alreadyGetData && !isLogin && !TextUtils.isEmpty(customerId)) {
            refreshDiscoveryData();
        }
        // The reverse case: the last load was made logged in and the customer id is now empty,
        // meaning a logout.
        if (alreadyGetData && isLogin && TextUtils.isEmpty(customerId)){
            refreshDiscoveryData();
        }

        // The upgrade check runs only when the activity was started with the extra
        // "fromSplashActivity" equal to "splashActivity".
        if (!alreadycheckVersionInfo && TextUtils.equals(homeActivity.getIntent().getStringExtra("fromSplashActivity"), "splashActivity")) {
            checkVersionInfo();
        }
    }

    private void getPopup() {
        Subscription subscription = ApiClient.homeService.getPopup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuPopup>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WantuPopup wantuPopup) {
                        // Any other code and any error leave the popup state untouched and show
                        // nothing.
                        if (wantuPopup.code == 200) {
                            alreadyGetPopupData = true;
                            popup = wantuPopup.data;
                            checkPopup(popup);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 检测剪切板
     */
    private boolean checkClipboardPopWindow() {
        // Returns true only when the first item of the primary clip has text containing "_wt_". A
        // missing clipboard, an empty clip or a non-text item gives false.
        ClipboardManager cmb = (ClipboardManager) homeActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.getPrimaryClip() != null) {
            if (cmb.getPrimaryClip().getItemCount() > 0 && cmb.getPrimaryClip().getItemAt(0).getText() != null) {
                String text = cmb.getPrimaryClip().getItemAt(0).getText().toString();
                System.out.println("text: " + text);
                if (!TextUtils.isEmpty(text) && text.contains("_wt_")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides whether to show the popup by comparing it with the copy stored under the same
     * popup_id, and writes the show time and click state back through the DAO.
     */
    private void checkPopup(final Popup popup) {
        Subscription subscription = Observable
                .create(new Observable.OnSubscribe<Popup>() {
                    @Override
                    public void call(Subscriber<? super Popup> subscriber) {
                        // The database read runs on the io scheduler. The onNext branch below
                        // treats a null result as a popup never stored before.
                        subscriber.onNext(popupDao.getPopupById(popup.popup_id));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Popup>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("err", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Popup popupFromDao) {
                        // A first sighting is shown at once. A "GIFT" popup needs isNewUser, which
                        // initDataList() set before getPopup() was called.
                        if (popupFromDao == null) {
                            if (TextUtils.equals(popup.type, "GIFT")) {
                                if (isNewUser) {
                                    homeActivity.initPopupWindow(popup);
                                }
                            } else {
                                homeActivity.initPopupWindow(popup);
                            }
                            // Stores the current time as the show time and marks the popup not
                            // clicked, starting its refractory period.
                            popup.show_time = new Date().getTime();
                            popup.is_clicked = false;
                            popupDao.updatePopup(popup);
                        } else {
                            // The stored record is rewritten with its old show time, keeping
                            // its click, before the check. The comparison below still uses the
                            // old show_time read from the database.
                            popup.show_time = popupFromDao.show_time;
                            popup.is_clicked = popupFromDao.is_clicked;
                            popupDao.updatePopup(popup);
                            // A popup the user already clicked is never shown again.
                            if (!popupFromDao.is_clicked) {
                                // refractory_period is a string holding hours. For "24" and a
                                // stored show_time T, the popup may show again after T +
                                // 24*60*60*1000 = T + 86,400,000 ms. The 60L keeps the product in
                                // long arithmetic, which matters once the hours exceed about 596.
                                Long lastShowTimeMs = popupFromDao.show_time + Integer.parseInt(popup.refractory_period) * 60L * 60 * 1000;
                                if (new Date().getTime() > lastShowTimeMs) {
                                    // The new show time is saved before the window opens, so the
                                    // next check measures from this showing.
                                    popup.show_time = new Date().getTime();
                                    popupDao.updatePopup(popup);
                                    if (TextUtils.equals(popup.type, "GIFT")) {
                                        if (isNewUser) {
                                            homeActivity.initPopupWindow(popup);
                                        }
                                    } else {
                                        homeActivity.initPopupWindow(popup);
                                    }
                                }
                            }
                        }
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * Set by initDataList() when the new user gift row is added; it lets popups of type "GIFT"
     * show.
     */
    private boolean isNewUser = false; //是否是新用户
    /**
     * Product ids used in the last successful recommendation fetch, compared in subscribe() with
     * the ids in preferences.
     */
    private String hisProductIds = "";
    /**
     * Kept across feed rebuilds, so initDataList() can place recommendations that arrived earlier.
     */
    private List<ProductInGroup> hisProductList = new ArrayList<>();

    /**
     * 猜你喜欢
     */
    private void getHistoryProducts() {
        // The ids are captured before the request so that hisProductIds records exactly what was
        // asked for.
        final String ids = PreferencesHelper.getInstance().getHistoryProductIds();
        Subscription subscription = ApiClient.homeService.getHistoryProducts(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuHisProducts>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WantuHisProducts historyProducts) {
                        if (historyProducts.code == 200) {
                            // The old recommendations sit in dataList twice: as one list row (a
                            // section header for the adapter) and as separate product rows. Both
                            // are removed before the new ones go in.
                            if (dataList.contains(hisProductList)) {
                                dataList.remove(hisProductList);
                                dataList.removeAll(hisProductList);
                            }
                            hisProductList = historyProducts.data;
                            hisProductIds = ids;
                            // "bottom" is present only after initDataList() has run. Before that
                            // the products are just kept in hisProductList, and the next
                            // initDataList() places them.
                            if (hisProductList != null && hisProductList.size() > 0 && dataList.contains("bottom")) {
                                dataList.add(dataList.size() - 1, hisProductList);
                                // Lays the products out in two columns: even indexes are left.
                                // With 5 products, indexes 0, 2 and 4 are left and only index 4 is
                                // on the last line; with 4, indexes 2 and 3 form the last line.
                                for (int i = 0; i < hisProductList.size(); i++) {
                                    hisProductList.get(i).isLastLine = false;
                                    hisProductList.get(i).isLeft = i % 2 == 0;
                                }
                                if (hisProductList.size() % 2 == 1) {
                                    hisProductList.get(hisProductList.size() - 1).isLastLine = true;
                                } else {
                                    hisProductList.get(hisProductList.size() - 1).isLastLine = true;
                                    hisProductList.get(hisProductList.size() - 2).isLastLine = true;
                                }
                                // Both inserts use size()-1, so the list row and then the products
                                // land just above "bottom".
                                dataList.addAll(dataList.size() - 1, hisProductList);
                                discoveryView.refreshDataList(dataList);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 检测版本是否需要升级
     */
    private void checkVersionInfo() {
        // The terminal callbacks and onNext all set the flag, so a failed check is not retried in
        // this presenter's lifetime.
        Subscription subscription = UserCommon.getVersionInfo(homeActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VersionInfo>() {
                    @Override
                    public void onCompleted() {
                        alreadycheckVersionInfo = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        alreadycheckVersionInfo = true;
                    }

                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        alreadycheckVersionInfo = true;
                        // Opens the upgrade dialog with the download URL only when the server
                        // flags an upgrade.
                        if (versionInfo.data.is_upgrade) {
                            homeActivity.openUpgradeDialog(versionInfo.data.app_upgrade_url);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 发现页 获取首页数据
     */
    @Override
    public void getDiscoveryData() {
        final String customerId = PreferencesHelper.getInstance().getCustomerId();
        // Records the login state used for this request so that subscribe() can detect a later
        // change.
        isLogin = !TextUtils.isEmpty(customerId); //用来区分是否是从登陆页跳转回来的
        homeActivity.loadingFragment.showMe();
        Subscription subscription = ApiClient.homeService.getDiscoveryData(customerId, "wantu")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuDiscoveryData>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error and a non-200 code both leave the loading overlay in its failed
                        // state. Its reload text then calls this method again, restarting the
                        // whole first load.
                        homeActivity.loadingFragment.showMe();
                        homeActivity.loadingFragment.showFailed();
                        homeActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDiscoveryData();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(WantuDiscoveryData wantuDiscoveryData) {
                        if (wantuDiscoveryData.code == 200) {
                            // initDataList() must run before getPopup(), because checkPopup()
                            // reads isNewUser, which initDataList() sets.
                            initDataList(wantuDiscoveryData);
                            getPopup();
                            discoveryView.showDataList(dataList);
                            // The loaded flag is set only after success, so a failed first load is
                            // retried on the next subscribe().
                            alreadyGetData = true;
                            homeActivity.loadingFragment.hideMe();
                        } else {
                            homeActivity.loadingFragment.showMe();
                            homeActivity.loadingFragment.showFailed();
                            homeActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDiscoveryData();
                                }
                            });
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void refreshDiscoveryData() {
        // A silent refresh with no loading overlay and no popup check. The view's refresh and
        // error callbacks report the outcome.
        final String customerId = PreferencesHelper.getInstance().getCustomerId();
        isLogin = !TextUtils.isEmpty(customerId); //用来区分是否是从登陆页跳转回来的
        Subscription subscription = ApiClient.homeService.getDiscoveryData(customerId, "wantu")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuDiscoveryData>() {
                    @Override
                    public void onError(Throwable e) {
                        discoveryView.refreshDataListError();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(WantuDiscoveryData wantuDiscoveryData) {
                        if (wantuDiscoveryData.code == 200) {
                            initDataList(wantuDiscoveryData);
                            discoveryView.refreshDataList(dataList);
                            alreadyGetData = true;
                        } else {
                            discoveryView.refreshDataListError();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unSubscribe() {
        // clear() unsubscribes every pending request but leaves the container usable, so a later
        // subscribe() can add new ones.
        subscriptions.clear();
    }

    /**
     * 处理数据
     */
    private void initDataList(WantuDiscoveryData wantuDiscoveryData) {
        // Rebuilds the rows from scratch in a fixed order: "header", banner list, "category", each
        // group, hot destination list and gift marker near the top, then recommendations and
        // "bottom". String markers, lists and single items mark different row kinds for the
        // adapter.
        dataList.clear();
        dataList.add("header");
        if (wantuDiscoveryData.data.banner_list != null && wantuDiscoveryData.data.banner_list.size() > 0) {
            dataList.add(wantuDiscoveryData.data.banner_list);
        }
        dataList.add("category");
        if (wantuDiscoveryData.data.groups != null && wantuDiscoveryData.data.groups.size() > 0) {
            // Groups are added one row each, unlike banners and hot destinations, which stay a
            // single list row.
            dataList.addAll(wantuDiscoveryData.data.groups);
        }
        if (wantuDiscoveryData.data.hot_dests != null && wantuDiscoveryData.data.hot_dests.size() > 0) { //热门目的地
            // Index 4 needs at least four rows already. With banners, that falls after the first
            // group; without them, after the second group. A shorter list gets the row appended
            // at its end.
            dataList.add(Math.min(4, dataList.size()), wantuDiscoveryData.data.hot_dests);
        }
        // Logged-out users always get the gift row; logged-in users get it only when
        // is_show_new_user_coupon is "1". Inserted at the same index after hot destinations, it
        // ends up above them: with banners and groups g1, g2 the list becomes header, banners,
        // category, g1, gift, hot, g2.
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) { //包含新人礼的气泡
            dataList.add(Math.min(4, dataList.size()), "new_user_gift");
            isNewUser = true;
        } else if (wantuDiscoveryData.data.is_show_new_user_coupon != null && wantuDiscoveryData.data.is_show_new_user_coupon.equals("1")) { //新人礼
            dataList.add(Math.min(4, dataList.size()), "new_user_gift");
            isNewUser = true;
        }

        // Reuses recommendations fetched earlier with the same two-column layout flags as in
        // getHistoryProducts(), placing the list row and then its products just before "bottom".
        if (hisProductList != null && hisProductList.size() > 0) { //猜你喜欢
            dataList.add(hisProductList);
            for (int i = 0; i < hisProductList.size(); i++) {
                hisProductList.get(i).isLastLine = false;
                hisProductList.get(i).isLeft = i % 2 == 0;
            }
            if (hisProductList.size() % 2 == 1) {
                hisProductList.get(hisProductList.size() - 1).isLastLine = true;
            } else {
                hisProductList.get(hisProductList.size() - 1).isLastLine = true;
                hisProductList.get(hisProductList.size() - 2).isLastLine = true;
            }
            dataList.addAll(hisProductList);
        }
        // Always last; getHistoryProducts() relies on it to find where recommendations go.
        dataList.add("bottom");
    }
}
