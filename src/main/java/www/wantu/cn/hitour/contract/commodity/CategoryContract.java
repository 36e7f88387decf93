/*
 * Ties the category screen's presenter to two views, a product list View and a SortView, both
 * typed on the same Presenter. getCategoryInfo returns void, so its results reach callers through
 * the Presenter getters (sort info, products, titles, count, no-more flag) and through each view's
 * setters.
 */
package www.wantu.cn.hitour.contract.commodity;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;
import www.wantu.cn.hitour.model.http.entity.product.CategorySorts;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;

public interface CategoryContract {

    interface Presenter extends BasePresenter {

        /**
         * The int tag, the filter list and the boolean are all passed in one call.
         */
        void getCategoryInfo(int tag, List<CategorySortFiltrate> list, boolean value);

        List<CategorySortInfo> getSortInfo();

        List<ProductsInfo> getContentInfo();

        Boolean getIsNoMOre();

        List<CategorySorts> getTitleListInfo();

        String getCount();

        void setDepAreaId(String Id, int depToId, int depCityId);
    }


    interface View extends BaseView<Presenter> {

        /**
         * setDataInfo and setMore both take a product list.
         */
        void setDataInfo(List<ProductsInfo> category_product);
        void setMore(List<ProductsInfo> products);
    }

    interface SortView extends BaseView<Presenter> {

        void setSortInfo(List<CategorySortInfo> sortInfo);
    }
}
