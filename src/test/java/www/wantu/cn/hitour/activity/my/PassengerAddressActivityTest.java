/*
 * A single logged-in test of PassengerAddressActivity. It checks the two tab labels and that the
 * travellers list shows one row. It then selects the second tab and checks that the pager moved to
 * page 1 and that the address list holds one row whose add_text view is shown.
 */
package www.wantu.cn.hitour.activity.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;

/** The saved travellers and addresses screen, as the user tab's row opens it. */
public class PassengerAddressActivityTest extends AppTestBase {

    @Test
    public void showsTheTravellersAndTheAddressesTabs() {
        login();
        PassengerAddressActivity a = open(PassengerAddressActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), PassengerAddressActivity.class));
        TabLayout tabs = a.findViewById(R.id.home_tl);
        assertEquals("常用旅客", tabs.getTabAt(0).getText().toString());
        assertEquals("常用地址", tabs.getTabAt(1).getText().toString());
        RecyclerView passengers = a.findViewById(R.id.passenger_recycler_view);
        // With this account the server returns one saved traveller, so the adapter holds one row.
        assertEquals(1, passengers.getAdapter().getItemCount());

        // Selecting the tab moves the NoScrollViewPager. settle lets the page and its RecyclerView
        // lay out before the holder at position 0 is read.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, ((NoScrollViewPager) a.findViewById(R.id.home_vp)).getCurrentItem());
        RecyclerView addresses = a.findViewById(R.id.address_recycler_view);
        assertEquals(1, addresses.getAdapter().getItemCount());
        TextView add = addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_text);
        assertEquals(true, add.isShown());
    }
}
