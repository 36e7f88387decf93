/*
 * Links the flight status screen's Presenter, which fetches status and follows or unfollows a
 * flight, to a View that shows status rows as a mixed Object list and refreshes its subscription
 * state.
 */
package www.wantu.cn.hitour.contract.flight;

import java.util.List;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;

public interface FlightStatusContract {

    interface Presenter extends BasePresenter {

        void getFlightStatus();

        void followFlight();

        void unSubscribeFlight();

        /**
         * Getters expose the loaded status, the subscription id and an int change status.
         */
        FlightStateData getFlightStatusInfo();

        String getSubscribeId();

        int getChangeStatus();

        void getPreFlightStatus();
    }


    interface View extends BaseView<Presenter> {

        void showFlightStatus(List<Object> objects);

        void changeSubscribeStatus();
    }
}
