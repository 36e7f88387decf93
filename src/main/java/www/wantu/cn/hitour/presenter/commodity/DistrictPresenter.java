/*
 * Drives the destination detail screen: it reads the city code and tab id from the activity's
 * Intent, requests `cityData` from `ApiClient.productService` on the io scheduler, and handles the
 * result on the main thread. `initDataList` flattens each successful response into one mixed
 * `dataList`, which the view renders. That list holds model objects and string markers such as
 * "navigation", "hotCity", "special", "wantu", "nullPage" and "errorPage". Three request paths
 * share this state: paged and filtered loading (`getDistrictInfo`), pull-to-refresh
 * (`getRefreshDistrictInfo`) and a reset that drops filters (`getReorder`). Saved filters, the
 * current tab id and the first-load flag carry over between calls, and every request is tracked in
 * one `CompositeSubscription` that `unSubscribe` clears.
 */
package www.wantu.cn.hitour.presenter.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.contract.commodity.DistrictContract;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;
import www.wantu.cn.hitour.model.http.entity.product.District;
import www.wantu.cn.hitour.model.http.entity.product.DistrictBlocks;
import www.wantu.cn.hitour.model.http.entity.product.DistrictEssentials;
import www.wantu.cn.hitour.model.http.entity.product.DistrictHotDests;
import www.wantu.cn.hitour.model.http.entity.product.DistrictResponse;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTabs;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTheme;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/**
 * 目的地详情管理器
 */
public class DistrictPresenter implements DistrictContract.Presenter {

    // 全部列表数据源
    private List<Object> dataList = new ArrayList<>();
    // 产品型事业部列表顶部切换数据
    private List<DistrictTabs> districtTabs = new ArrayList<>();
    // 该目的地下的热门目的地数据
    private List<DistrictHotDests> districtHotDestsList = new ArrayList<>();
    // 该目的地的热门体验经验
    private List<DistrictEssentials> districtEssentialsList = new ArrayList<>();
    // 第一个专题
    private DistrictTheme districtThemeModel;
    // 专题对应的分类信息
    private List<DistrictBlocks> districtBlocksList = new ArrayList<>();
    // 该目的地下的排序数据
    private List<CategorySortInfo> sortInfoList;
    // 目的地标题
    private String title;
    // 是否显示footer页面
    private boolean showFooter;
    // 是否已经加载完数据
    private boolean isNoMore;
    // 筛选数据
    private List<CategorySortFiltrate> saveResultList = new ArrayList<>();
    // 已经请求过数据
    private boolean alreadyGetData = false;

    // 目的地ID
    private String cityCode;
    // 栏目ID
    private int tabId;

    /**
     * Collects every request started here so `unSubscribe` can cancel the ones still pending;
     * `clear()` keeps the composite usable, so later `subscribe` calls can add to it again.
     */
    private CompositeSubscription subscriptions;
    private final DistrictActivity districtActivity;
    private final DistrictContract.View districtView;
    private final DistrictContract.SortView sortView;

    /**
     * Registers itself with both views before reading the extras "cityId" and "tabId". A missing
     * tabId becomes 0, which `initDataList` reads as "use the first tab the response lists".
     */
    public DistrictPresenter(DistrictActivity districtActivity, DistrictContract.View districtView, DistrictContract.SortView sortView) {
        this.districtActivity = districtActivity;

        this.districtView = districtView;
        this.sortView = sortView;
        this.sortView.setPresenter(this);

        this.districtView.setPresenter(this);
        subscriptions = new CompositeSubscription();

        Intent intent = districtActivity.getIntent();
        cityCode = intent.getStringExtra("cityId");
        tabId = intent.getIntExtra("tabId", 0);

    }

    @Override
    public void subscribe() {
        // `alreadyGetData` turns true only on a code-200 response, so re-subscribing after a
        // failed or refused first load requests page 1 again, while a screen that already has data
        // is not reloaded.
        if (!alreadyGetData) {
            getDistrictInfo(null, 1, tabId);
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
    }

    @Override
    public void getDistrictInfo(final List<CategorySortFiltrate> resultList, final int page, final int tabId) {

        // 1、如果是从顶部切换Tab过的，筛选数据清0；2、如果不是从顶部切换的tab，加载下一页的时候筛选不清0
        if (tabId != -1 && tabId != this.tabId) {
            // A tabId of -1 means "stay on the current tab" (next page or new filters). Example:
            // on tab 4, a call with 5 resets the sort count and switches to tab 5; a call with -1
            // changes neither.
            districtActivity.setSortAmount(0);
        }

        // 从顶部切换过tab获取数据：请求数据的时候先更换一下tabId
        if (tabId != -1) {
            this.tabId = tabId;
        }

        // Pull-to-refresh starts disabled for every request; `initDataList` may turn it back on
        // once it knows the tab.
        districtView.setRefreshState(false);
        Map<String, Object> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("tab_id", this.tabId);
        map.put("page", page);
        map.put("search", 1);

        // 筛选部分，加载下一页时携带已保存的筛选条件，否则清空
        if (page > 1) {
            // Later pages resend every saved filter, while page 1 forgets them, so a first page
            // carries only the filters passed in `resultList`. Map keys are the filter type, so a
            // later entry with the same type replaces an earlier one.
            if (saveResultList != null && saveResultList.size() != 0) {
                for (int i = 0; i < saveResultList.size(); i++) {
                    CategorySortFiltrate fileInfo = saveResultList.get(i);
                    // Type "1" sends only the first chosen condition; any other type sends all
                    // conditions joined by commas (see `sortInfo`).
                    map.put(fileInfo.type, sortInfo(fileInfo.condition, fileInfo.type.equals("1") ? true : false));
                }
            }
        } else {
            saveResultList.clear();
        }

        // 筛选“确定”时返回的数据,如果是直接点的刷新则不进行携带数据
        if (resultList != null) {

            // Newly confirmed filters are remembered so the following pages repeat them.
            if (saveResultList != null) {
                saveResultList.addAll(resultList);
            }

            for (int i = 0; i < resultList.size(); i++) {
                CategorySortFiltrate fileInfo = resultList.get(i);
                // type: 1-单选；其他-多选
                map.put(fileInfo.type, sortInfo(fileInfo.condition, fileInfo.type.equals("1") ? true : false));
            }
        }

        // The full-screen loader is hidden in every path of the response handling except the
        // first-load failure, which switches it to its failed state instead.
        districtActivity.loadingFragment.showMe();
        Subscription subscription = ApiClient.productService.cityData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DistrictResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (!alreadyGetData) {
                            // Before any success, failure shows the loader's failed state. Its
                            // reload text re-issues this exact call, because `resultList`, `page`
                            // and `tabId` are captured as finals.
                            districtActivity.loadingFragment.showFailed();

                            districtActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDistrictInfo(resultList, page, tabId);
                                }
                            });
                        } else {
                            // After a successful load, a failure leaves the current list in place
                            // and only shows a toast.
                            districtActivity.loadingFragment.hideMe();
                            Toast.makeText(districtActivity, "网络加载失败", Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onNext(DistrictResponse response) {

                        if (response.code == 200) {
                            alreadyGetData = true;
                            // No tabs at all, or a single tab named "机票", replaces the whole list
                            // with the lone "nullPage" marker and hides the sort bar.
                            if (response.data.tabs == null || response.data.tabs.size() == 0 ||
                                    (response.data.tabs.size() == 1 && response.data.tabs.get(0).name.equals("机票"))) {
                                dataList.clear();
                                dataList.add("nullPage");
                                districtActivity.setSortVisibility(false);
                                districtView.setDataList(dataList);
                            } else {
                                // Page 2 onward hands the new products to the view through
                                // `setMore`; page 1 rebuilds and resets the whole list.
                                if (page > 1) {
                                    initDataList(response.data, true);
                                } else {
                                    initDataList(response.data, false);
                                }
                            }

                        } else if (!alreadyGetData) {
                            // A refused first load offers the same retry as a failed one.
                            onError(new IllegalStateException(response.msg));
                            return;
                        }
                        // Otherwise the loader is hidden. Only code 200 changes the list.
                        districtActivity.loadingFragment.hideMe();
                    }
                });
        // Added so `unSubscribe` can cancel it while the screen is hidden.
        subscriptions.add(subscription);
    }

    @Override
    public void getRefreshDistrictInfo() {
        // Pull-to-refresh sends no page and no filters, and it leaves `saveResultList`,
        // `alreadyGetData` and the full-screen loader untouched; the view hears the outcome only
        // through `refreshDataList` or `refreshDataListError`.
        Map<String, Object> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("tab_id", tabId);
        map.put("search", 1);

        Subscription subscription = ApiClient.productService.cityData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DistrictResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        districtView.refreshDataListError();
                    }

                    @Override
                    public void onNext(DistrictResponse response) {
                        if (response.code == 200) {
                            if (response.data.tabs == null ||
                                    response.data.tabs.size() == 0 ||
                                    (response.data.tabs.size() == 1 && response.data.tabs.get(0).name.equals("机票"))) {
                                dataList.clear();
                                dataList.add("nullPage");
                                districtActivity.setSortVisibility(false);
                                districtView.setDataList(dataList);
                            } else {
                                initDataList(response.data, false);
                            }

                            // Called for both the empty-page and the full result, so the view
                            // always ends its refresh animation on code 200.
                            districtView.refreshDataList();
                        } else {
                            districtView.refreshDataListError();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 筛选信息
     *
     * @param filtrateList
     * @param singleSelect
     * @return
     */
    private String sortInfo(List<String> filtrateList, boolean singleSelect) {
        // An empty condition list yields null, which is still put into the request map under its
        // type key.
        if (filtrateList.size() == 0) {
            return null;
        } else if (singleSelect) {
            // Example: conditions ["a","b","c"] give "a" when single-select and "a,b,c" otherwise.
            return filtrateList.get(0);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < filtrateList.size(); j++) {
                if (j == 0) {
                    stringBuilder.append(filtrateList.get(j));
                } else {
                    // A comma goes before every element except the first, so there is no trailing
                    // separator.
                    stringBuilder.append(",");
                    stringBuilder.append(filtrateList.get(j));
                }
            }
            return stringBuilder.toString();
        }

    }

    /**
     * 整理所有部分的列表数据
     * 1、加载更多
     * 2、首页的刷新
     * 3、获取排序信息
     *
     * @param districtModel 该目的地的单个tab的详细数据
     * @param isMore        上拉加载数据是否
     */
    private void initDataList(District districtModel, boolean isMore) {

        // 如果是行程型事业部的第一个tab,刷新当前列表
        if (tabId == 4) {
            // Refresh is enabled when the current tab is 4, or when no tab was chosen (0) and the
            // response's first tab is 4; the same test picks the block layout further down.
            districtView.setRefreshState(true);
        } else if (tabId == 0 && districtModel.tabs.get(0).tab_id == 4) {
            districtView.setRefreshState(true);
        } else {
            districtView.setRefreshState(false);
        }

        // `dataList` is rebuilt from scratch on every call, load-more included. It always starts
        // with `base_info` and "navigation", which is why a size of 2 or less later means there
        // are no content rows.
        dataList.clear();
        dataList.add(districtModel.base_info);
        title = districtModel.base_info.cn_name;
        dataList.add("navigation");

        // Tabs are refreshed only while the sort fragment is not on screen; tabs with tab_id 6 are
        // never shown.
        if (!districtActivity.districtSortFragment.isAdded()) {
            // 初始化tab部分
            districtTabs.clear();

            for (int j = 0; j < districtModel.tabs.size(); j++) {
                if (districtModel.tabs.get(j).tab_id != 6) {
                    districtTabs.add(districtModel.tabs.get(j));
                }
            }
        }


        // 上拉加载时候的数据
        if (isMore) {
            //是否已经加载到最后一页
            isNoMore = districtModel.tab_info.products.size() == 0 ? true : false;
            // On load-more, an empty page marks the end (`isNoMore`). Only the filtered new
            // products go to the view; `dataList` keeps just its two header rows here.
            List<ProductsInfo> tempProductsInfoList = new ArrayList<>();
            //初始化更多产品列表
            for (int i = 0; i < districtModel.tab_info.products.size(); i++) {

                ProductsInfo productsInfo = districtModel.tab_info.products.get(i);
                // A product is kept when `show_prices` exists and its price is not "99999".
                // Failing that, it is kept when `min_price` exists and is not "99999". Products
                // with neither field are dropped.
                if (productsInfo.show_prices != null && !productsInfo.show_prices.price.equals("99999")) {
                    tempProductsInfoList.add(productsInfo);
                } else if (productsInfo.min_price != null && !productsInfo.min_price.equals("99999")) {
                    tempProductsInfoList.add(productsInfo);
                }
            }

            districtView.setMore(tempProductsInfoList);
        } else {
            // A fresh first page always allows loading more until an empty page arrives.
            isNoMore = false;
            // 国家型事业部
            if (districtModel.base_info.dest_type == 2) {
                // For dest_type 2 with the tab-4 condition, the list is "hotCity", "trip",
                // categories or blocks, "special", the remaining themes and "wantu", with the sort
                // bar and footer off; other tabs show a product list with sort bar and footer.
                if (tabId == 4 || (tabId == 0 && districtModel.tabs.get(0).tab_id == 4)) {
                    dataList.add("hotCity");
                    districtHotDestsList.clear();
                    districtHotDestsList.addAll(districtModel.hot_dests);
                    dataList.add("trip");
                    districtEssentialsList.clear();
                    districtEssentialsList.addAll(districtModel.tab_info.essentials);
                    // 去除没有品类下商品的栏目
                    if (districtModel.tab_info.blocks != null && districtModel.tab_info.blocks.size() == 1) {
                        // With exactly one block, each category that has products becomes its own
                        // row flagged `isCountry`. With several blocks, whole blocks are added
                        // instead.
                        for (int i = 0; i < districtModel.tab_info.blocks.get(0).categories.size(); i++) {

                            if (districtModel.tab_info.blocks.get(0).categories.get(i).products != null
                                    && districtModel.tab_info.blocks.get(0).categories.get(i).products.size() != 0) {
                                districtModel.tab_info.blocks.get(0).categories.get(i).isCountry = true;
                                dataList.add(districtModel.tab_info.blocks.get(0).categories.get(i));
                            }
                        }
                    } else if (districtModel.tab_info.blocks != null) {
                        dataList.addAll(districtModel.tab_info.blocks);
                    }

                    if (districtModel.tab_info.themes.size() != 0) {
                        // The "special" row stands for the first theme, kept in
                        // `districtThemeModel` together with a copy of the blocks. The loop below
                        // adds the themes from the second one on as separate rows. Example: 3
                        // themes give "special" plus themes 1 and 2.
                        dataList.add("special");
                        districtBlocksList.clear();
                        districtBlocksList.addAll(districtModel.tab_info.blocks);
                        districtThemeModel = districtModel.tab_info.themes.get(0);
                    }
                    for (int i = 0; i < districtModel.tab_info.themes.size(); i++) {
                        if (i != 0) {
                            dataList.add(districtModel.tab_info.themes.get(i));
                        }
                    }

                    dataList.add("wantu");

                    districtActivity.setSortVisibility(false);
                    showFooter = false;
                } else {
                    // Same price filter as the load-more path, but the kept products go straight
                    // into `dataList`.
                    for (int i = 0; i < districtModel.tab_info.products.size(); i++) {
                        ProductsInfo productsInfo = districtModel.tab_info.products.get(i);
                        if (productsInfo.show_prices != null && !productsInfo.show_prices.price.equals("99999")) {
                            dataList.add(productsInfo);
                        } else if (productsInfo.min_price != null && !productsInfo.min_price.equals("99999")) {
                            dataList.add(productsInfo);
                        }
                    }

                    districtActivity.setSortVisibility(true);
                    showFooter = true;
                }

            }

            // 地点型事业部
            if (districtModel.base_info.dest_type == 3) {
                if (tabId == 4 || (tabId == 0 && districtModel.tabs.get(0).tab_id == 4)) {

                    // dest_type 3 with the tab-4 condition walks every category of every block and
                    // adds those with products, then appends all `tag_groups` before the theme
                    // rows.
                    for (int i = 0; i < districtModel.tab_info.blocks.size(); i++) {
                        for (int j = 0; j < districtModel.tab_info.blocks.get(i).categories.size(); j++) {
                            // 去除没有品类下商品的栏目
                            if (districtModel.tab_info.blocks.get(i).categories.get(j).products.size() != 0) {
                                dataList.add(districtModel.tab_info.blocks.get(i).categories.get(j));
                            }
                        }
                    }

                    dataList.addAll(districtModel.tab_info.tag_groups);

                    if (districtModel.tab_info.themes.size() != 0) {
                        dataList.add("special");
                        districtBlocksList.clear();
                        districtBlocksList.addAll(districtModel.tab_info.blocks);
                        districtThemeModel = districtModel.tab_info.themes.get(0);
                    }
                    for (int i = 0; i < districtModel.tab_info.themes.size(); i++) {
                        if (i != 0) {
                            dataList.add(districtModel.tab_info.themes.get(i));
                        }
                    }

                    dataList.add("wantu");

                    districtActivity.setSortVisibility(false);
                    showFooter = false;

                } else {
                    for (int i = 0; i < districtModel.tab_info.products.size(); i++) {
                        ProductsInfo productsInfo = districtModel.tab_info.products.get(i);
                        if (productsInfo.show_prices != null && !productsInfo.show_prices.price.equals("99999")) {
                            dataList.add(productsInfo);
                        } else if (productsInfo.min_price != null && !productsInfo.min_price.equals("99999")) {
                            dataList.add(productsInfo);
                        }
                    }


                    districtActivity.setSortVisibility(true);
                    showFooter = true;
                }


            }

            // The sort view only redraws while its fragment is added; otherwise it reads
            // `sortInfoList` when it appears.
            sortInfoList = districtModel.tab_info.sorts;
            if (districtActivity.districtSortFragment.isAdded()) {
                sortView.setSortInfo();
            }

            // Only the two header rows means nothing matched (for example, a dest_type other than
            // 2 or 3), so "errorPage" is shown and the footer is hidden.
            if (dataList.size() <= 2) {
                dataList.add("errorPage");
                showFooter = false;
            }

            districtView.setDataList(dataList);
        }

        // Repeated outside the branch so the load-more path also updates the sort options.
        sortInfoList = districtModel.tab_info.sorts;
    }

    /**
     * 重新请求数据并清空分类和筛选
     */
    public void getReorder() {

        // Sends the same request as pull-to-refresh. On content, it resets the sort count, saved
        // filters, the sort view's stored choices and the view's data before rebuilding the list.
        districtView.setRefreshState(false);
        Map<String, Object> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("tab_id", tabId);
        map.put("search", 1);

        districtActivity.addSearchLoading();
        Subscription subscription = ApiClient.productService.cityData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DistrictResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        districtActivity.removeSearchLoading();
                    }

                    @Override
                    public void onNext(DistrictResponse response) {

                        if (response.code == 200) {

                            if (response.data.tabs == null ||
                                    response.data.tabs.size() == 0 ||
                                    (response.data.tabs.size() == 1 && response.data.tabs.get(0).name.equals("机票"))) {
                                dataList.clear();
                                // An empty result here also ends paging and hides the footer,
                                // unlike the other two request paths.
                                isNoMore = true;
                                showFooter = false;
                                dataList.add("nullPage");
                                districtActivity.setSortVisibility(false);
                                districtView.setDataList(dataList);
                            } else {
                                districtActivity.setSortAmount(0);
                                saveResultList.clear();
                                sortView.setCleanSave();
                                districtView.setCleanData();

                                initDataList(response.data, false);
                            }
                        }

                        // The search loader is removed for every response code; a non-200 response
                        // leaves the list unchanged.
                        districtActivity.removeSearchLoading();
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * 从 Intent 重新读取 cityId 和 tabId 后重新请求数据
     */
    public void setReorder() {
        // Picks up whatever Intent the activity currently holds, then reloads without any filters.
        Intent intent = districtActivity.getIntent();
        cityCode = intent.getStringExtra("cityId");
        tabId = intent.getIntExtra("tabId", 0);
        getReorder();
    }

    /**
     * 获取数据相关
     */

    @Override
    public List<Object> getDataList() {
        // The getters hand out the presenter's own list objects, so the view reads the same lists
        // that later requests clear and refill.
        return dataList;
    }

    @Override
    public List<DistrictTabs> getDistrictTabs() {
        return districtTabs;
    }

    @Override
    public List<DistrictHotDests> getHotDests() {
        return districtHotDestsList;
    }

    @Override
    public List<DistrictEssentials> getEssentials() {
        return districtEssentialsList;
    }

    @Override
    public List<CategorySortInfo> getSortInfo() {
        // Null until the first successful load that goes through `initDataList`.
        return sortInfoList;
    }

    @Override
    public Boolean getShowFooter() {
        return showFooter;
    }

    @Override
    public Boolean getIsNoMOre() {
        return isNoMore;
    }

    @Override
    public List<DistrictBlocks> getDistrictBlocks() {
        return districtBlocksList;
    }

    @Override
    public DistrictTheme getDistrictThemeFirst() {
        // Null until a response arrives with at least one theme, and then it keeps the last such
        // theme even if later responses have none.
        return districtThemeModel;
    }

    @Override
    public String getTitle() {
        // Null until the first content load; the empty-page paths never set it.
        return title;
    }
}
