/*
 * Declares the district page contract: a Presenter that loads and refreshes district content, a
 * View that receives a mixed list and paging updates, and a SortView for the sort controls.
 * getDistrictInfo and getRefreshDistrictInfo return void. Their results therefore come back
 * through View callbacks such as setDataList, setMore, refreshDataList and refreshDataListError,
 * or through the Presenter's block, tab, theme, essentials and hot-destination getters.
 */
package www.wantu.cn.hitour.contract.commodity;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;
import www.wantu.cn.hitour.model.http.entity.product.DistrictBlocks;
import www.wantu.cn.hitour.model.http.entity.product.DistrictEssentials;
import www.wantu.cn.hitour.model.http.entity.product.DistrictHotDests;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTabs;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTheme;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;

public interface DistrictContract {

    interface Presenter extends BasePresenter {

        /**
         * Elements are typed Object, so a consumer has to branch on each item's runtime class.
         */
        List<Object> getDataList();

        Boolean getIsNoMOre();

        Boolean getShowFooter();

        List<CategorySortInfo> getSortInfo();

        String getTitle();

        List<DistrictBlocks> getDistrictBlocks();

        List<DistrictTabs> getDistrictTabs();

        DistrictTheme getDistrictThemeFirst();

        List<DistrictEssentials> getEssentials();

        List<DistrictHotDests> getHotDests();

        /**
         * The filters, the sort type and the offset travel together, so a caller that changes any
         * one of them must pass the other two again.
         */
        void getDistrictInfo(List<CategorySortFiltrate> sortFiltrates, int sortType, int offset);

        void getRefreshDistrictInfo();
    }


    interface View extends BaseView<Presenter> {

        void setDataList(List<Object> objectList);

        void setCleanData();

        void setRefreshState(boolean state);

        void setMore(List<ProductsInfo> category_product);

        void refreshDataList();

        void refreshDataListError();
    }

    interface SortView extends BaseView<Presenter> {
        void setSortInfo();
        void setCleanSave();
    }

}
