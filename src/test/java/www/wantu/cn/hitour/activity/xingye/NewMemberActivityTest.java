/*
 * Robolectric tests of the new-member gift page, run against the backend the base class provides.
 * Opening the page waits until its loading fragment hides. A guest's claim goes through the login
 * sheet, succeeds once and is refused the second time. A customer who already holds a flight order
 * is refused outright, and the hint keeps its unclaimed wording. That flight order is placed
 * directly through the API client before the page opens, so the refusal depends only on what the
 * server already holds.
 */
package www.wantu.cn.hitour.activity.xingye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.local.FlightOrder;
import www.wantu.cn.hitour.model.local.OrderProduct;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/** The new-member gift: claimed once by a logged-in customer who has bought no trip yet. */
public class NewMemberActivityTest extends AppTestBase {

    /** The gift page as the season page's banner opens it. */
    private static NewMemberActivity openGift() {
        NewMemberActivity gift = open(NewMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewMemberActivity.class));
        // The tests treat the loading view turning GONE as the sign that the page's data has
        // arrived. Reading the text views before that would see them unfilled.
        waitFor(() -> gift.loadingFragment.getView().getVisibility() == View.GONE);
        return gift;
    }

    private static String text(NewMemberActivity gift, int id) {
        return ((TextView) gift.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestLogsInAndClaimsTheGiftOnce() {
        NewMemberActivity gift = openGift();
        assertEquals("300", text(gift, R.id.top_price_tv));
        assertEquals("神券1：自由行线路首单用券立减300元", text(gift, R.id.hint_tv));
        GridView coupons = gift.findViewById(R.id.coupon_gv);
        assertEquals(2, coupons.getAdapter().getCount());
        View cell = coupons.getAdapter().getView(0, null, coupons);
        // The coupon cell's width must equal half the display width in pixels. For example, a
        // 1080-pixel-wide screen gives 540-pixel cells.
        assertEquals(gift.getResources().getDisplayMetrics().widthPixels / 2, cell.findViewById(R.id.coupon_ll).getLayoutParams().width);

        // While logged out, the tap opens the login sheet instead of claiming, as the next
        // assertion checks.
        gift.findViewById(R.id.obtain_ll).performClick();
        settle();
        assertTrue(gift.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container).isVisible());
        // Logging in through the base class does not by itself resume the claim. The result has to
        // be handed to the page, as the following call does.
        login();
        gift.loginResult(true); // as the sheet reports a login
        settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gift.findViewById(R.id.fragment_container).getVisibility());
        assertEquals("已获得：自由行线路首单用券立减300元", text(gift, R.id.hint_tv));

        // The same customer tapping again gets the already-claimed toast instead of a second
        // coupon.
        gift.findViewById(R.id.obtain_ll).performClick();
        settle();
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCustomerWhoBoughtAFlightIsRefused() {
        login();
        // The order is placed after login and before the page opens, so the page's first claim
        // already meets a customer with a purchase.
        bookAFlight();
        NewMemberActivity gift = openGift();
        gift.findViewById(R.id.obtain_ll).performClick();
        settle();
        assertEquals("领取失败，您已经购买过自由行商品。", ShadowToast.getTextOfLatestToast());
        assertEquals("神券1：自由行线路首单用券立减300元", text(gift, R.id.hint_tv));
    }

    /** The customer has ordered a flight (as the flight checkout sends it) for the seed passenger. */
    private static void bookAFlight() {
        OrderProduct flight = new OrderProduct();
        flight.product_id = "9021";
        // The routing id embeds a date seven days ahead, written as eight digits (year, month,
        // day) by BASIC_ISO_DATE, between the fixed prefix and the flight code.
        flight.routing_id = "D." + LocalDate.now().plusDays(7).format(DateTimeFormatter.BASIC_ISO_DATE) + ".MU5101.Y";
        flight.quantities = Collections.singletonMap("2", 1);
        Map<String, Object> passengers = new HashMap<>();
        passengers.put("1", Collections.singletonMap("customer_passenger_id", "501"));
        flight.passengers = passengers;
        FlightOrder order = new FlightOrder();
        order.customer_id = "10001";
        order.products = Collections.singletonList(flight);
        // Blocking on the single response and requiring code 200 makes a rejected order fail the
        // test here, not as a misleading toast assertion later.
        assertEquals(200, ApiClient.flightService.addFlightOrder(order).toBlocking().single().code);
    }
}
