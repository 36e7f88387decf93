/*
 * Pairs a passenger view with PassengerPresenter, which declares only savePassenger, and an
 * address view with AddressPresenter, which adds nothing to BasePresenter.
 */
package www.wantu.cn.hitour.contract.my;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;

public interface MyPassengerAddressContract {

    interface passengerView extends BaseView<PassengerPresenter> {

    }

    interface addressView extends BaseView<AddressPresenter> {

    }

    interface AddressPresenter extends BasePresenter {

    }

    interface PassengerPresenter extends BasePresenter {

        void savePassenger();
    }

}
