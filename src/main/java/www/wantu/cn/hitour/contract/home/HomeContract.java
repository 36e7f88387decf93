/*
 * Groups the view and presenter interfaces for the home screens: user, order list, destination and
 * discovery. Each view extends BaseView typed with its matching presenter, so the view is handed
 * the presenter that drives it. Each presenter extends BasePresenter and declares the calls whose
 * results come back through the view's show, search or refresh methods.
 */
package www.wantu.cn.hitour.contract.home;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.home.Destination;
import www.wantu.cn.hitour.model.http.entity.home.NavArea;
import www.wantu.cn.hitour.model.http.entity.order.Order;

public interface HomeContract {
    interface UserView extends BaseView<UserPresenter> {    }

    interface UserPresenter extends BasePresenter {
        void getPhoneMail();
        void getLogin();
    }
    //我的下单列表
    interface OrderListView extends BaseView<OrderListPresenter> {
        void showOrderList(List<Order> orderList);
    }

    interface OrderListPresenter extends BasePresenter {
        void getOrderList();
        /**
         * Takes an int order type. What each number means is left to the implementation.
         */
        void setOrderList(int orderType);

        void cancelOrder(Order order);
        void payOrder(Order order);
    }

    //目的地
    interface DestinationView extends BaseView<DestinationPresenter> {
        /**
         * The list is typed Object, so it can hold entries of different kinds, and a receiver has
         * to check each element's type before using it.
         */
        void showDestinationNav(List<Object> objects);

        void showNavArea(List<NavArea> navAreaList);
        void searchResult(List<Destination> destinationList);
    }

    interface DestinationPresenter extends BasePresenter {
        void initNavsData(NavArea currentNavArea);

        void getNavigate();//获取导航
        void getNavSearchList();//获取搜索存储
        void getSearchResult(String keyWords);//搜索查询结果
    }


    //发现
    interface DiscoveryView extends BaseView<DiscoveryPresenter> {

        void showDataList(List<Object> dataList);

        /**
         * Kept apart from showDataList, so the view can handle a refreshed list and a failed
         * refresh differently from the first load.
         */
        void refreshDataList(List<Object> dataList);
        void refreshDataListError();
    }

    interface DiscoveryPresenter extends BasePresenter{

        void getDiscoveryData();

        void refreshDiscoveryData();
    }


}
