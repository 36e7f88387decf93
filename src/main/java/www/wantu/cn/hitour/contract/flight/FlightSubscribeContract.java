/*
 * Pairs a Presenter that fetches or unsubscribes flight subscriptions with a View that adds
 * nothing to BaseView<Presenter>.
 */
package www.wantu.cn.hitour.contract.flight;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;

public interface FlightSubscribeContract {

    interface Presenter extends BasePresenter {

        void getSubscribeFlightList();

        void unSubscribeState();

    }


    interface View extends BaseView<Presenter> {

    }
}
