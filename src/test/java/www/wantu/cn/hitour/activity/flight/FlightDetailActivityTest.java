/*
 * Drives the fare detail and booking screen, and exports helpers used by the address and list
 * tests. detail opens the screen with the extras the results list would send, and booking then
 * reserves the cabin at position 2. row, rowText and passengerGrid find rows by the view holder
 * class that bound them. Robolectric records screens started for a result instead of running them,
 * so each test opens the recorded intent itself and answer feeds the result back. Tests cover
 * cabins and rules, login before booking, passengers, contact, insurance, mailing, coupons,
 * payment, sharing, calling, and fares that go stale.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.day;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.tap;
import static www.wantu.cn.hitour.activity.flight.FlightActivityTest.text;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightDetailRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.SaveFlightPassengerData;
import www.wantu.cn.hitour.weex.model.RouterModel;

/** The fare detail and the booking on it, opened with the extras the results list sends. */
public class FlightDetailActivityTest extends AppTestBase {

    /**
     * Built from tomorrow's date, so it names the same day as the tour_date_start that detail
     * sends.
     */
    static final String SHA_BJS = "D." + day(1, "YYYYMMDD") + ".MU5101.R";

    static FlightDetailActivity detail(String from, String to, String trip, boolean domestic, String routingId) {
        // Every opening sets flight_detail_from_list to true and a start of 07:10 tomorrow,
        // whichever routing id is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightDetailActivity.class)
                .putExtra("from_city", from).putExtra("arrival_city", to).putExtra("trip_type", trip)
                .putExtra("is_domestic", domestic).putExtra("routing_id", routingId).putExtra("flight_detail_from_list", true)
                .putExtra("tour_date_start", day(1, "YYYY-MM-DD") + " 07:10:00");
        return open(FlightDetailActivity.class, intent);
    }

    /** The detail of the 07:10 Shanghai to Beijing flight, with the cheapest cabin chosen. */
    static FlightDetailActivity booking() {
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, SHA_BJS);
        // settle lets the form that follows the reservation appear before callers read it.
        tap(itemAt(list(a), 2).findViewById(R.id.reserve_bt));
        settle();
        return a;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.flight_detail_rv);
    }

    /** The first row of the detail list held by a holder of type. */
    static View row(Activity a, Class<?> type) {
        RecyclerView list = list(a);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = itemAt(list, i);
            // Rows are matched by holder class rather than position, so lookups keep working when
            // booking sections shift.
            if (type.isInstance(list.findContainingViewHolder(row))) {
                return row;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView passengerGrid(Activity a) {
        return row(a, FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder.class).findViewById(R.id.flight_select_passenger_rv);
    }

    static String rowText(Activity a, Class<?> type, int id) {
        return ((TextView) row(a, type).findViewById(id)).getText().toString();
    }

    static int total(Activity a) {
        // The label is one currency character followed by digits, so "¥1230" gives 1230. A label
        // such as "--" would throw NumberFormatException.
        return Integer.parseInt(text(a, R.id.show_price_tv).substring(1));
    }

    /** Hands the closed screen's answer to the detail page, as Android does. */
    static void answer(Activity detail, Intent request, Activity closed) {
        // The closed screen must already be finishing, so a save that stopped on validation fails
        // here instead of delivering a result.
        assertTrue(closed.isFinishing());
        // The result code and intent are taken from the closed screen's shadow and sent with the
        // original request, so the detail page sees the request code it used.
        shadowOf(detail).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }

    @Test
    public void showsTheCabinsTheOtherCabinsAndTheirRules() {
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, SHA_BJS);
        assertEquals("上海", text(a, R.id.depart_city));
        assertEquals("北京", text(a, R.id.arrive_city));
        assertEquals("MU5101", ((TextView) itemAt(list(a), 0).findViewById(R.id.airport_number)).getText().toString());
        assertNull(itemAt(list(a), 0).findViewById(R.id.transfer_layout)); // a direct flight has no transfer header
        assertTrue(((TextView) itemAt(list(a), 2).findViewById(R.id.price_text)).getText().toString().startsWith("¥ "));
        assertEquals("预订", ((TextView) itemAt(list(a), 4).findViewById(R.id.reserve_bt)).getText().toString());

        // Tapping more_position on the second row lists the other cabins in
        // more_position_container, here a single one; back closes it.
        tap(itemAt(list(a), 1).findViewById(R.id.more_position));
        assertEquals("查看剩余1个舱位", ((TextView) itemAt(list(a), 1).findViewById(R.id.more_position)).getText().toString());
        RecyclerView more = a.findViewById(R.id.more_position_container);
        assertEquals(1, more.getAdapter().getItemCount());
        assertTrue(((TextView) itemAt(more, 0).findViewById(R.id.depart_position_discount)).getText().toString().startsWith("头等舱"));
        a.onBackPressed();
        settle();

        // Tapping a cabin's discount label shows its refund and change rules.
        tap(itemAt(list(a), 2).findViewById(R.id.depart_position_discount));
        View rules = a.findViewById(R.id.flight_detail_refund_change_item);
        assertTrue(rules.isShown());
        assertTrue(((TextView) rules.findViewById(R.id.refund_ticket_info)).getText().toString().startsWith("退票:"));
    }

    @Test
    public void showsAnInternationalRoundTripAndAsksToLogInBeforeBooking() {
        // As assembled, the id gives an outbound flight tomorrow and a return in five days, with a
        // flight number for each leg.
        String routing = "I." + day(1, "YYYYMMDD") + ".MU501." + day(5, "YYYYMMDD") + ".JL504";
        FlightDetailActivity a = detail("SHA", "TYO", "2", false, routing);
        assertEquals("MU501", text(a, R.id.airport_number));
        assertEquals("JL504", text(a, R.id.back_airport_number));
        tap(a.findViewById(R.id.depart_airport_layout));
        assertTrue(a.findViewById(R.id.international_return_fragment_container).findViewById(R.id.detail_international_contain).isShown());
        a.onBackPressed();
        settle();
        tap(row(a, FlightDetailRecyclerViewAdapter.InternationalRefundChangeHolder.class));
        ViewGroup rules = a.findViewById(R.id.flight_detail_refund_change_item);
        assertTrue(rules.isShown());
        // The block count from the first opening is the baseline that the reopened sheet is
        // compared with.
        int blocks = rules.getChildCount();
        a.onBackPressed();
        settle();
        tap(row(a, FlightDetailRecyclerViewAdapter.InternationalRefundChangeHolder.class));
        assertEquals(blocks, rules.getChildCount()); // the same rules on each opening
        a.onBackPressed();
        settle();

        assertTrue(text(a, R.id.booking_flight_tv).matches("¥\\d+ \\| 预订"));
        tap(a.findViewById(R.id.booking_flight_fl));
        // Booking while logged out shows the login fragment instead of the booking form.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container).isVisible());
        login();
        a.onBackPressed(); // the sheet closes; the customer now logged in gets the booking form
        settle();
        // After login and back, the pay bar shows and the grid holds the account's saved
        // passenger.
        assertTrue(a.findViewById(R.id.pay_fl).isShown());
        assertEquals("张三", ((TextView) itemAt(passengerGrid(a), 0).findViewById(R.id.flight_passenger_name_tv)).getText().toString());
    }

    @Test
    public void booksWithPassengerContactInsuranceAndItineraryAndOpensThePayment() {
        login();
        FlightDetailActivity a = booking();
        tap(itemAt(passengerGrid(a), 0));
        // Choosing the first saved passenger makes them passenger 1 and gives the total a number.
        assertEquals("乘机人1·张三", rowText(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class, R.id.passenger_name_tv));
        int fare = total(a);
        tap(a.findViewById(R.id.go_pay_fl));
        // Paying before a contact is set only shows a toast.
        assertEquals("请填的联系人信息", ShadowToast.getTextOfLatestToast());

        tap(row(a, FlightDetailRecyclerViewAdapter.ContactViewHolder.class));
        // The contact screen is opened from the recorded request, because answer needs that same
        // intent to return the result.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ContactActivity contact = open(ContactActivity.class, request);
        tap(contact.findViewById(R.id.header_right_item));
        // Saving with an empty name puts the error on the TextInputLayout instead of in a toast.
        assertEquals("姓名不能为空", ((android.support.design.widget.TextInputLayout) contact.findViewById(R.id.contact_name_text_input_layout)).getError().toString());
        ((EditText) contact.findViewById(R.id.contact_name_et)).setText("李四");
        ((EditText) contact.findViewById(R.id.contact_phone_number_et)).setText("13900001111");
        ((EditText) contact.findViewById(R.id.contact_email_text_et)).setText("li@example.com");
        tap(contact.findViewById(R.id.header_right_item));
        answer(a, request, contact);
        assertEquals("李四", rowText(a, FlightDetailRecyclerViewAdapter.ContactViewHolder.class, R.id.contact_name_tv));

        tap(row(a, FlightDetailRecyclerViewAdapter.InsuranceItemViewHolder.class).findViewById(R.id.select_insurance_switch_view));
        // Insurance adds 30 to the total, and mailing adds a further 20, giving fare + 30 and then
        // fare + 50.
        assertEquals(fare + 30, total(a));
        tap(row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).findViewById(R.id.select_mail_itinerary_switch_view));
        assertEquals(fare + 50, total(a));
        // Turning mailing on fills in the saved address straight away.
        assertEquals("上海市黄浦区人民大道100号", rowText(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class, R.id.post_itinerary_address_tv));

        // The price breakdown lists each passenger; back closes it.
        tap(a.findViewById(R.id.show_price_rl));
        RecyclerView prices = a.findViewById(R.id.price_detail_fragment_container).findViewById(R.id.price_detail_rv);
        assertEquals("张三", ((TextView) itemAt(prices, 0).findViewById(R.id.passenger_name_tv)).getText().toString());
        a.onBackPressed();
        settle();

        tap(a.findViewById(R.id.go_pay_fl));
        settle();
        // Paying starts a Weex route for a result. Its htweex url and the order_id in the
        // RouterModel params show the order was created.
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        RouterModel route = (RouterModel) pay.getSerializableExtra("WeexRouterParams");
        assertTrue(route.url.startsWith("htweex://weex/"));
        assertEquals("80001", ((Map<?, ?>) route.params).get("order_id"));
    }

    @Test
    public void takesAPassengerOffTheBookingAndDeletesASavedOne() {
        login();
        FlightDetailActivity a = booking();
        tap(itemAt(passengerGrid(a), 0));
        // Removing the only passenger leaves no fare, shown as "--", and clears that tile's
        // selection in the grid.
        tap(row(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class).findViewById(R.id.delete_passenger_tv));
        assertEquals("--", text(a, R.id.show_price_tv));
        assertFalse(itemAt(passengerGrid(a), 0).findViewById(R.id.flight_passenger_name_rl).isSelected());

        RecyclerView grid = passengerGrid(a);
        assertEquals(2, grid.getAdapter().getItemCount());
        // A long press brings out delete_passenger_fl on the tile, whose tap asks for confirmation
        // in an AlertDialog.
        itemAt(grid, 1).performLongClick();
        settle();
        tap(itemAt(grid, 1).findViewById(R.id.delete_passenger_fl));
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除所选联系人?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals(1, passengerGrid(a).getAdapter().getItemCount());
        // Deleting a saved passenger leaves one entry in the grid and keeps the detail page open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void choosesFromTheWholePassengerListWhenTheGridIsFull() {
        login();
        // Seven more passengers are added to those the account already has. The grid then holds 9
        // entries, and its last tile, at position 8, opens the full list of 10.
        for (int i = 1; i <= 7; i++) {
            // travellers saved earlier by the customer
            SaveFlightPassengerData saved = new SaveFlightPassengerData();
            saved.product_type = "21";
            saved.passenger = new CustomerPassenger();
            saved.passenger.customer_id = "10001";
            // The index varies each passenger's name, id number and birth date, so i = 3 gives
            // E0000003 and 1990-01-03.
            saved.passenger.zh_name = "旅客" + "一二三四五六七".charAt(i - 1);
            saved.passenger.certificate_type = "PP";
            saved.passenger.id_number = "E000000" + i;
            saved.passenger.birth_date = "1990-01-0" + i;
            // toBlocking().single() waits for each save to finish, so the booking below sees all
            // seven.
            ApiClient.accountService.saveFlightPassenger(saved).toBlocking().single();
        }
        FlightDetailActivity a = booking();
        RecyclerView grid = passengerGrid(a);
        assertEquals(9, grid.getAdapter().getItemCount());
        tap(itemAt(grid, 8));
        RecyclerView all = a.findViewById(R.id.passenger_and_address_select_fragment_container).findViewById(R.id.list_rv);
        assertEquals(10, all.getAdapter().getItemCount());
        View last = itemAt(all, 8);
        assertEquals("旅客七", ((TextView) last.findViewById(R.id.passenger_and_address_name_tv)).getText().toString());
        tap(last.findViewById(R.id.passenger_and_address_item_ll));
        a.onBackPressed();
        settle();
        // The passenger picked in the full list becomes passenger 1 on the form once back closes
        // the list.
        assertEquals("乘机人1·旅客七", rowText(a, FlightDetailRecyclerViewAdapter.PassengerViewHolder.class, R.id.passenger_name_tv));
    }

    @Test
    public void usesACouponChosenOnTheCouponPage() {
        login();
        FlightDetailActivity a = booking();
        tap(itemAt(passengerGrid(a), 0));
        settle();
        assertEquals("您有1张优惠券", rowText(a, FlightDetailRecyclerViewAdapter.CouponViewHolder.class, R.id.coupon_number_tv));
        int fare = total(a);

        tap(row(a, FlightDetailRecyclerViewAdapter.CouponViewHolder.class));
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        // The coupon page is given the available coupons as a JSON string in the route params, and
        // the first one is sent back as the pick.
        Map<?, ?> options = (Map<?, ?>) ((RouterModel) request.getSerializableExtra("WeexRouterParams")).params;
        // the coupon page answers with the coupon the customer picked from those it was given
        Object picked = JSON.parseArray((String) options.get("coupons")).get(0);
        // The answer is a weexData JSON object whose selected_coupon holds the picked coupon as it
        // was given.
        Intent weexData = new Intent().putExtra("weexData", "{\"selected_coupon\":" + JSON.toJSONString(picked) + "}");
        shadowOf(a).receiveResult(request, 5880, weexData);
        settle();
        assertEquals("-¥30", rowText(a, FlightDetailRecyclerViewAdapter.CouponViewHolder.class, R.id.coupon_name_tv));
        // The coupon takes 30 off the total, so a fare of 1200 would become 1170.
        assertEquals(fare - 30, total(a));
    }

    @Test
    public void sharesTheFlightAndReachesCustomerService() {
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, SHA_BJS);
        tap(a.findViewById(R.id.header_share_icon_rl));
        // Sharing opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View bottom = row(a, FlightDetailRecyclerViewAdapter.FlightDetailBottomHolder.class);
        tap(bottom.findViewById(R.id.online_service_rl));
        // The online service button only shows a toast here.
        assertEquals("在线客服暂不可用，请拨打客服电话", ShadowToast.getTextOfLatestToast());
        tap(bottom.findViewById(R.id.call));
        // Calling first asks for CALL_PHONE. Granting it and replaying the permission result makes
        // the screen start an ACTION_CALL intent.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void staleFaresSendTheCustomerBackToAFreshList() {
        // Swapping the computation scheduler for a TestScheduler lets the test move time forward.
        // The finally block resets the hooks so later tests get normal schedulers.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            // The list is filtered to the second airline before the first flight is opened, so the
            // card count after the reload shows what the fresh list holds.
            FlightListActivity list = FlightListActivityTest.search("SHA", "BJS", "1", true, 1, 2);
            tap(list.findViewById(R.id.filter_ll));
            tap(list.findViewById(R.id.flight_airline_rl));
            tap(itemAt((RecyclerView) list.findViewById(R.id.filter_rv), 1).findViewById(R.id.flight_filter_view_holder_ll));
            tap(list.findViewById(R.id.search_filter_flight_tv));
            Intent request = FlightListActivityTest.openDetail(list, R.id.flight_list_rv, 0);
            FlightDetailActivity a = open(FlightDetailActivity.class, request);
            // Five minutes on the test clock make the fares stale. The dialog that appears has a
            // confirm button that ends the detail page with FLIGHT_DETAIL_RELOAD.
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            settle();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
            assertEquals(FlightDetailActivity.FLIGHT_DETAIL_RELOAD, shadowOf(a).getResultCode());
            // Passing that result back to the list makes it reload, after which it shows 3 cards.
            answer(list, request, a);
            assertEquals(3, FlightListActivityTest.cards(list, R.id.flight_list_rv).size());
        } finally {
            RxJavaHooks.reset();
        }
    }
}
