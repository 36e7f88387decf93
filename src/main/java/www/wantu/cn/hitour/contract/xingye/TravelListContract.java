/*
 * Defines the travel list contract, in which the view declares nothing beyond BaseView. The
 * presenter exposes the whole XingyeListGroup and a current TourListBean, takes a list bean
 * through setListData, loads the group list, and adds or deletes a PoiBean favorite.
 */
package www.wantu.cn.hitour.contract.xingye;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.xingye.XingyeListGroup;

public interface TravelListContract {

    public interface TravelListView extends BaseView<TravelListPresenter> {
    }

    public interface TravelListPresenter extends BasePresenter{
        XingyeListGroup getXingyeListGroup();


        XingyeListGroup.TourListBean getCurListBean();

        void setListData(XingyeListGroup.TourListBean listBean);

        void getGroupListData();

        void addFavoriteScene(XingyeListGroup.TourListBean.PoiBean poiBean);


        void deleteFavoriteScene(XingyeListGroup.TourListBean.PoiBean poiBean);
    }


}
