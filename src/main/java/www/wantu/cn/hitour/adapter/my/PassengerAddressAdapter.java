/*
 * Supplies the two pages of a ViewPager: position 0 is a PassengerFragment and every other
 * position an AddressFragment. Each time getItem builds a page, it also creates the presenter for
 * that fragment from the stored activity. It keeps that presenter in a field, and a later build of
 * the same page overwrites it.
 */
package www.wantu.cn.hitour.adapter.my;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import www.wantu.cn.hitour.activity.my.PassengerAddressActivity;
import www.wantu.cn.hitour.fragment.my.AddressFragment;
import www.wantu.cn.hitour.fragment.my.PassengerFragment;
import www.wantu.cn.hitour.presenter.my.MyAddressPresent;
import www.wantu.cn.hitour.presenter.my.MyPassengerPresent;

public class PassengerAddressAdapter extends FragmentPagerAdapter{

    PassengerAddressActivity passengerAddressActivity;
    MyPassengerPresent myPassengerPresent;
    MyAddressPresent myAddressPresent;

    public PassengerAddressAdapter(PassengerAddressActivity activity, FragmentManager fm) {
        super(fm);
        this.passengerAddressActivity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // the page yet, so a fragment it restores gets no presenter from this method.
        if (position == 0) {
            PassengerFragment passengerFragment = PassengerFragment.newInstance();
            myPassengerPresent = new MyPassengerPresent(passengerAddressActivity, passengerFragment);
            return passengerFragment;
        } else {
            AddressFragment addressFragment = AddressFragment.newInstance();
            myAddressPresent = new MyAddressPresent(passengerAddressActivity, addressFragment);
            return addressFragment;
        }
    }

    @Override
    public int getCount() {
        // The fixed count of two keeps getItem to positions 0 and 1, so the else branch serves
        // only position 1.
        return 2;
    }
}
