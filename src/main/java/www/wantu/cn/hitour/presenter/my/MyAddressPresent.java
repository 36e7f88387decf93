/*
 * Address presenter that keeps only the given Context; the view argument is not stored, and
 * subscribe and unSubscribe do nothing.
 */
package www.wantu.cn.hitour.presenter.my;

import android.content.Context;

import www.wantu.cn.hitour.contract.my.MyPassengerAddressContract;

public class MyAddressPresent implements MyPassengerAddressContract.AddressPresenter {

    private final Context context;

    public MyAddressPresent(Context context, MyPassengerAddressContract.addressView addressView) {
        this.context = context;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
