/*
 * Defines the flight list contract: a Presenter that loads, filters, sorts and reloads outbound
 * and return ticket lists, and five views (list, date, filter, sort, select) bound to it. The
 * Presenter's void operations push results into FlightListView, whose display, update and scroll
 * methods come in outbound and return pairs. The filter and sort views are told which list type is
 * current. getBackFlightList takes a chosen outbound ticket, so a return list is requested for
 * that ticket.
 */
package www.wantu.cn.hitour.contract.flight;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilter;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirline;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterExpense;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterTime;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;

public interface FlightListContract {

    /**
     * filterList and backFilterList share one eleven-argument signature, so the outbound or return
     * list is chosen by which method is called, not by a flag.
     */
    interface Presenter extends BasePresenter {

        //刷新筛选列表
        void filterList(List<FlightFilterAirline> airlines, List<FlightFilterTime.Time> depTimes, List<FlightFilterTime.Time> arrTimes, List<String> baggages, List<String> backBaggages, List<FlightSegment.DepartureAirportBean.CityBean> departCity, List<String> terminals, List<String> arriveTerminals, List<String> transferCity, boolean Direct, FlightFilterExpense expense);

        //刷新回程筛选列表
        void backFilterList(List<FlightFilterAirline> airlines, List<FlightFilterTime.Time> depTimes, List<FlightFilterTime.Time> arrTimes, List<String> baggages, List<String> backBaggages, List<FlightSegment.DepartureAirportBean.CityBean> departCity, List<String> terminals, List<String> arriveTerminals, List<String> transferCity, boolean Direct, FlightFilterExpense expense);

        //刷新排序列表
        void sortFlightList(int option);

        //获取机票列表数据
        void getFlightList();

        //回程查询
        void getBackFlightList(FlightTicket ticket);

        //回到去程列表
        void backToGoList();

        void reloadFlightList();

        void setDomesticGoPrice(int price);

        /**
         * Dates are passed as Strings, the same as in the flight search contract.
         */
        void changeSearchDate(String startDate, String endDate);

        /**
         * Subscribing and unsubscribing are a pair of calls that take no arguments.
         */
        void flightListViewSubscribe();

        void flightListViewUnSubscribe();
    }


    /**
     * Return-list methods also take the flight routes, while outbound-list methods take tickets
     * only.
     */
    interface FlightListView extends BaseView<Presenter> {
        //显示去程列表
        void showGoFlightList();

        //显示往程机票列表
        void displayFlightList(List<FlightTicket> goFlightTickets);

        //显示回程机票列表
        void displayBackFlightList(List<FlightTicket> backFlightTickets, List<FlightRoute> flightRoutes);

        //更新往程列表
        void updateFlightList(List<FlightTicket> goFlightTickets);

        //更新回程列表
        void updateBackFlightList(List<FlightTicket> backFlightTickets, List<FlightRoute> flightRoutes);

        //滚动往程列表到顶部
        void flightListMoveToTop();

        //滚动回程列表到顶部
        void backFlightListMoveToTop();

    }

    interface FlightDateView extends BaseView<Presenter> {
        void setDate();

        void changeDate();
    }

    /**
     * The filter view has separate resets for the outbound and return filters, and it takes the
     * candidate departure cities as CityBean items.
     */
    interface FlightFilterView extends BaseView<Presenter> {
        void setCurrentListType(int listType);

        void setFilterCities(List<FlightSegment.DepartureAirportBean.CityBean> cities);

        void resetFilterView();

        void resetBackFilterView();

        void setFilterDate(FlightFilter filter);
    }


    /**
     * The list type and the selected sort position are plain ints.
     */
    interface FlightSortView extends BaseView<Presenter> {
        void setCurrentListType(int listType);

        void setSelectedSortItem(int optionPosition);

        void resetSortView();
    }

    /**
     * FlightSelectView declares nothing beyond BaseView<Presenter>.
     */
    interface FlightSelectView extends BaseView<Presenter> {
    }

}
