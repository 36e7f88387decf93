/*
 * Covers the flight information search screen. Its Presenter resolves departure and destination
 * airports from codes or defaults, and its View receives each airport and a single start date.
 */
package www.wantu.cn.hitour.contract.flight;

import hirondelle.date4j.DateTime;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

public interface FlightInfoSearchContract {

    interface Presenter extends BasePresenter {

        void getDefaultDepDesAirport();

        void getDepAirportByCode(String depAirportCode, boolean change);

        void getDesAirportByCode(String desAirportCode, boolean change);

    }


    interface View extends BaseView<Presenter> {

        void setDepAirport(Airport airport);

        void setDesAirport(Airport airport);

        /**
         * Only a start date is set here, with no end date.
         */
        void setDate(DateTime dateStart);

    }
}
