/*
 * Checks adding a mailing address from the flight booking form. The test logs in, opens a booking,
 * turns on itinerary mailing, and goes from the add row of the address list into the address
 * screen. It opens that screen by hand with the intent the booking form requested, and taps save
 * against the field rules. answer then hands the result back, so the booking form can select and
 * show the new address. Its helpers come from the flight form and flight detail tests.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.tap;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.answer;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.booking;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.row;
import static www.wantu.cn.hitour.activity.flight.FlightDetailActivityTest.rowText;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightDetailRecyclerViewAdapter;

/** The address a mailed itinerary goes to, chosen or added from the booking form. */
public class AddressActivityTest extends AppTestBase {

    @Test
    public void addsTheMailingAddressFollowingTheFieldRules() {
        login();
        FlightDetailActivity a = booking();
        // The mailing switch is turned on first; the itinerary info row then opens the picker,
        // whose add row sits at position 1.
        tap(row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).findViewById(R.id.select_mail_itinerary_switch_view));
        tap(row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).findViewById(R.id.post_itinerary_info_fl));
        RecyclerView addresses = a.findViewById(R.id.passenger_and_address_select_fragment_container).findViewById(R.id.list_rv);
        assertEquals("增加新的地址", ((TextView) itemAt(addresses, 1).findViewById(R.id.add_new_tv)).getText().toString());
        tap(itemAt(addresses, 1));
        // Robolectric records the requested start instead of running it, so the recorded intent is
        // opened directly and later used to deliver the result.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        AddressActivity address = open(AddressActivity.class, request);

        tap(address.findViewById(R.id.header_right_item));
        assertEquals("请输入收件人", ShadowToast.getTextOfLatestToast());
        RecyclerView fields = address.findViewById(R.id.address_fields_rl);
        // Fields are filled by position: recipient, phone, postcode and address. The phone here is
        // only seven digits, so the next save stops on the phone rule.
        String[] values = {"王五", "1391234", "200001", "上海市徐汇区1号"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) itemAt(fields, i).findViewById(R.id.fields_text_et)).setText(values[i]);
        }
        tap(address.findViewById(R.id.header_right_item));
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) itemAt(fields, 1).findViewById(R.id.fields_text_et)).setText("13912345678");
        tap(address.findViewById(R.id.header_right_item));
        settle();
        answer(a, request, address);

        // The new address comes back selected at the top of the list.
        assertTrue(itemAt(addresses, 0).findViewById(R.id.passenger_and_address_item_ll).isSelected());
        a.onBackPressed();
        settle();
        assertEquals("王五", rowText(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class, R.id.post_itinerary_name_tv));
    }
}
