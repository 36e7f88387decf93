/*
 * Defines two list views that share one Presenter type, whose only declared method is
 * getHoshinoList. One view takes TourGroup entries and the other takes Season entries.
 */
package www.wantu.cn.hitour.contract.xingye;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;

public interface HoshinoContract {



    interface TripListView extends BaseView<HoshinoContract.Presenter> {
        void setTripListData(List<HoshinoList.TourGroup> ptList);
    }

    interface NewListView extends BaseView<HoshinoContract.Presenter> {
        void setNewListData(List<HoshinoList.Season> newList);
    }

    interface Presenter extends BasePresenter {
        public void getHoshinoList();
    }


}
