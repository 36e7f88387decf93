/*
 * Defines the contract for a list of WantuXingyeFav.XingyeFavBean entries. The presenter declares
 * loading, three show calls for all, product and experience lists, and deleting one bean, while
 * the view shows the list and has its own deleteMark for the same bean type.
 */
package www.wantu.cn.hitour.contract.xingye;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;

public interface MarkListContract {

    public interface MarkListView extends BaseView<MarkListPresenter> {
        void showMarkList(List<WantuXingyeFav.XingyeFavBean> xingyeFavBeanList);
        void deleteMark(WantuXingyeFav.XingyeFavBean xingyeFavBean);
    }

    public interface MarkListPresenter extends BasePresenter{
        void getMarkList();

        void showAllList();

        void showProductList();

        void showExperienceList();

        void deleteFavorite(WantuXingyeFav.XingyeFavBean xingyeFavBean);
    }

}
