/*
 * Drives a product category page. It builds the query for productService.categoryHome from the
 * intent's category id, the current filter key and value, the page number and any sort conditions,
 * then hands the filtered products to the list view and the sort options to the sort view. A first
 * page or fresh filter replaces the stored list, while a load-more request only passes the new
 * page to setMore. saveResultList carries chosen conditions from a fresh load into later pages,
 * and alreadyGetData switches failures from the full-page retry screen to a toast. setDepAreaId
 * only stores a filter, and the next getCategoryInfo call applies it.
 */
package www.wantu.cn.hitour.presenter.commodity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.contract.commodity.CategoryContract;
import www.wantu.cn.hitour.model.http.entity.product.Category;
import www.wantu.cn.hitour.model.http.entity.product.CategoryResponse;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;
import www.wantu.cn.hitour.model.http.entity.product.CategorySorts;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/**
 * 商品列表
 */

public class CategoryPresenter implements CategoryContract.Presenter {


    private final CategoryContract.SortView categorySortView;
    private final CategoryContract.View categoryView;
    private CompositeSubscription subscriptions;
    private final CategoryActivity categoryActivity;
    /**
     * Sort options for the current title position, picked from categorySortsList on each fresh
     * load.
     */
    private List<CategorySortInfo> categorySortInfoList;
    /**
     * Title groups, taken from the first successful response that has any; later responses never
     * replace a non-empty list.
     */
    private List<CategorySorts> categorySortsList;
    /**
     * Filtered products of the latest fresh load; load-more pages are not added to it.
     */
    private List<ProductsInfo> productsInfoList = new ArrayList<>();
    /**
     * Becomes true on the first code-200 response and stays true. It stops subscribe from
     * refetching and changes how errors are shown.
     */
    private boolean alreadyGetData = false;

    //排序条件
    List<CategorySortFiltrate> saveResultList = new ArrayList<>();

    //存放条件 ，默认是0
    private int value = 0;
    //商品数量
    private String count;
    //分类id
    private String categoryId;
    //请求参数名
    private String type;
    //当前筛选标题的位置
    private int titlePosition ;

    /**
     * True when a load-more page came back with no products at all, counted before the price
     * filter; a fresh load resets it.
     */
    private boolean isNoMore;


    /**
     * Registers itself with both views and reads categoryId and type from the starting intent.
     * type becomes a request key, paired with value, which starts at 0.
     */
    public CategoryPresenter(CategoryActivity activity, CategoryContract.View view, CategoryContract.SortView sortView) {
        categoryActivity = activity;
        categoryView = view;
        categorySortView = sortView;
        categorySortView.setPresenter(this);
        categoryView.setPresenter(this);
        subscriptions = new CompositeSubscription();
        Intent intent = activity.getIntent();
        categoryId = intent.getStringExtra("categoryId");
        type = intent.getStringExtra("type");
    }

    @Override
    public void subscribe() {
        // Fetches page 1 with no conditions only until data has loaded once, so returning to the
        // screen does not reload.
        if (!alreadyGetData) {
            getCategoryInfo(1, null, false);
        }
    }

    @Override
    public void unSubscribe() {
        // clear cancels running requests but leaves the composite usable for later ones.
        subscriptions.clear();
    }

    @Override
    public void getCategoryInfo(final int page, final List<CategorySortFiltrate> resultList, final boolean isMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", categoryId);
        map.put(type, value);
        map.put("page", page);
        // Load-more replays the saved conditions so later pages keep the same filters; a fresh
        // load drops them and starts over from resultList.
        if (isMore) {//true  就是需要传进去
            if(saveResultList != null && saveResultList.size() != 0) {
                for (int i = 0; i < saveResultList.size(); i++) {
                    CategorySortFiltrate categorySortFiltrate = saveResultList.get(i);
                    map.put(categorySortFiltrate.type,
                            sortInfo(categorySortFiltrate.condition, categorySortFiltrate.type.equals("1")));
                }
            }
        } else {//不需要传进去，清空已保存的条件
            saveResultList.clear();

        }


        // New conditions are saved for later pages and also put into this request, overwriting any
        // saved value with the same type key. For example, page 1 with type "1" and condition
        // ["3"] sends 1=3, and page 2 with isMore true and a null resultList sends 1=3 again.
        if(resultList != null) {
            if( saveResultList != null ) {
                saveResultList.addAll(resultList);
            }
            for (int i = 0; i < resultList.size(); i++) {
                CategorySortFiltrate categorySortFiltrate = resultList.get(i);
                map.put(categorySortFiltrate.type,
                        sortInfo(categorySortFiltrate.condition, categorySortFiltrate.type.equals("1")));
            }

        }


        // Shown for every request, including load-more. Each success and later failure path hides
        // it, while a failed first load turns it into the retry view.
        categoryActivity.loadingFragment.showMe();
        Subscription subscription =
                ApiClient.productService.categoryHome(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CategoryResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Before any data has loaded, the reload button on the failure
                                // page repeats this same request with the same page, conditions
                                // and mode. Afterwards a toast is shown instead, and a failed
                                // fresh load also calls setError(true, true).
                                if (!alreadyGetData) {
                                    categoryActivity.loadingFragment.showFailed();
                                    categoryActivity.loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            getCategoryInfo(page, resultList, isMore);
                                        }
                                    });
                                } else {
                                    categoryActivity.loadingFragment.hideMe();
                                    Toast toast = Toast.makeText(categoryActivity, "网络加载失败", Toast.LENGTH_LONG);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    if (!isMore) {
                                        categoryActivity.setError(true, true);
                                    }
                                }
                            }

                            @Override
                            public void onNext(CategoryResponse response) {
                                // A non-200 code on the first load offers the same retry as a
                                // failed one. Later, it only hides the loading view; lists, count
                                // and alreadyGetData stay unchanged.
                                if (response.code == 200) {
                                    alreadyGetData = true;
                                    Category data = response.data;
                                    initDate(isMore, data);
                                } else if (!alreadyGetData) {
                                    onError(new IllegalStateException(response.msg));
                                    return;
                                }
                                categoryActivity.loadingFragment.hideMe();
                            }
                        });
        // Tracked so that unSubscribe can cancel it.
        subscriptions.add(subscription);
    }

    /**
     * On load-more, the new page is filtered into a local list that shadows the field and goes
     * only to setMore. On a fresh load, the field list is cleared and refilled, and the error
     * state, count, title and sort options are all refreshed.
     */
    private void initDate(boolean isMore, Category data) {
        if (isMore) {
            isNoMore = data.products.size() == 0  ?  true : false;
            List<ProductsInfo> productsInfoList = new ArrayList<>();
            for (int i = 0; i < data.products.size(); i++) {
                //排除价格为99999元的产品
                ProductsInfo productsInfo = data.products.get(i);
                // A product stays if show_prices exists with a price other than "99999"; otherwise
                // min_price is checked. So show_prices at 99999 with min_price 120 is kept, and a
                // product with neither is dropped.
                if (productsInfo.show_prices != null && !productsInfo.show_prices.price.equals("99999")) {
                    productsInfoList.add(productsInfo);
                } else if (productsInfo.min_price != null && !productsInfo.min_price.equals("99999")) {
                    productsInfoList.add(productsInfo);
                }

            }
            categoryView.setMore(productsInfoList);
        } else {
            //清空数据
            isNoMore = false;
            productsInfoList.clear();
            for (int i = 0; i < data.products.size(); i++) {
                //排除价格为99999元的产品
                ProductsInfo productsInfo = data.products.get(i);
                if (productsInfo.show_prices != null && !productsInfo.show_prices.price.equals("99999")) {
                    productsInfoList.add(productsInfo);
                } else if (productsInfo.min_price != null && !productsInfo.min_price.equals("99999")) {
                    productsInfoList.add(productsInfo);
                }

            }
            //showError


            if (productsInfoList != null && productsInfoList.size() != 0) {
                // The error state depends on the filtered list, so a page whose products are all
                // priced 99999 shows as empty.
                categoryActivity.setError(false, false);
                categoryView.setDataInfo(productsInfoList);
            } else {
                categoryActivity.setError(true, false);
            }
            if (categorySortsList == null || categorySortsList.size() == 0) {
                categorySortsList = data.sorts;
            }
            // count uses the server's products_count, which the price filter does not reduce; it
            // is "0" only when the server sent no products.
            if (data.products.size() == 0) {
                count = "0";
            } else {
                count = data.products_count;
            }
            //品类
            categoryActivity.titleList(data.category_name);
            // Positions 0 and 1 both use the first sort group, and any position n above 1 uses
            // group n-1, so position 3 reads index 2.
            if (titlePosition == 0) {
                categorySortInfoList = categorySortsList.get(titlePosition).sorts;
            } else {
                categorySortInfoList = categorySortsList.get(titlePosition - 1).sorts;
            }
            //筛选条件页面已添加时更新数据
            if(categoryActivity.categorySortFragment.isAdded() ) {
                if (titlePosition == 0) {
                    categorySortView.setSortInfo(categorySortsList.get(titlePosition).sorts);
                } else {
                    categorySortView.setSortInfo(categorySortsList.get(titlePosition - 1).sorts);
                }
            }
        }


    }

    /**
     * Turns a condition list into one request value. It is null when the list is empty and the
     * first item alone when flag is true (type "1"); otherwise all items are joined with commas,
     * so a, b, c becomes "a,b,c".
     */
    private String sortInfo(List<String> condition, boolean flag) {

        if (condition.size() == 0) {
            return null;
        }
        if (flag) {
            return condition.get(0);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < condition.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(condition.get(i));
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(condition.get(i));
                }
            }
            return stringBuilder.toString();
        }
    }

    @Override//标题
    public List<CategorySorts> getTitleListInfo() {
        return categorySortsList;
    }

    @Override
    public List<ProductsInfo> getContentInfo() {
        return productsInfoList;
    }

    @Override
    public String getCount() {
        return count;
    }

    @Override
    public List<CategorySortInfo> getSortInfo() {


        return categorySortInfoList;
    }

    @Override
    public void setDepAreaId(String type, int depAreaId, int position) {
        // Only stores the filter key, value and title position. Nothing is fetched until
        // getCategoryInfo runs, and the position takes effect on the next fresh load.
        this.type = type;
        this.value = depAreaId;
        this.titlePosition = position;
    }

    @Override
    public Boolean getIsNoMOre() {
        // Boxed from the primitive field, so it is never null.
        return isNoMore;
    }


}
