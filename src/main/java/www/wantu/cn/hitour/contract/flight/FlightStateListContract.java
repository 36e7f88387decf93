/*
 * Declares only a Presenter for the flight state list, with subscribe, unsubscribe and fetch
 * operations and no view interface.
 */
package www.wantu.cn.hitour.contract.flight;

import www.wantu.cn.hitour.library.presenter.BasePresenter;

public interface FlightStateListContract {

    interface Presenter extends BasePresenter {

        void unSubscribeState();

        void subscribeState();

        void getFlightStateList();

    }



}
