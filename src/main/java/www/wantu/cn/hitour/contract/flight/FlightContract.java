/*
 * Describes the flight search screen. The Presenter resolves departure and destination airports,
 * loads a cheap-fare calendar and the location, and counts subscriptions. A View and a DateView
 * receive the results. The loading methods return void, so airports, tickets, dates and the
 * subscription size reach the screen through View setters.
 */
package www.wantu.cn.hitour.contract.flight;

import hirondelle.date4j.DateTime;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

public interface FlightContract {

    interface Presenter extends BasePresenter {

        void getDefaultDepDesAirport();

        /**
         * The change flag is passed along with the airport code; what it alters is decided by the
         * implementing presenter.
         */
        void getDepAirportByCode(String depAirportCode, boolean change);

        void getDesAirportByCode(String desAirportCode, boolean change);

        void getCheapCalendar(String des, String dep, String dateStart, String dateEnd, String startCity, String cabin);

        void changeCheapAirport();

        void getLocation();

        int getCheapAirportSize();

        void getSubscribeFlightList();
    }


    interface View extends BaseView<Presenter> {

        void setDepAirport(Airport airport);

        void setDesAirport(Airport airport);

        void setCheapAirport(List<AirTicket> airTickets);

        /**
         * Both dates use the date4j DateTime type.
         */
        void setDate(DateTime dateStart, DateTime dateEnd);

        void setFlightSubscribeSize(int mSize);
    }

    interface DateView extends BaseView<Presenter> {

        void setDate();
    }

}
