package www.wantu.cn.hitour.activity.flight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightDetailRecyclerViewAdapter;
import www.wantu.cn.hitour.library.calendar.DateUtils;

public class FlightDetailActivityTest extends AppTestBase {

    static FlightDetailActivity detail(String from, String to, String trip, boolean domestic, String... ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightDetailActivity.class);
        intent.putExtra("from_city", from);
        intent.putExtra("arrival_city", to);
        intent.putExtra("trip_type", trip);
        intent.putExtra("is_domestic", domestic);
        if (ids.length == 1) intent.putExtra("routing_id", ids[0]);
        else { intent.putExtra("from_routing_id", ids[0]); intent.putExtra("ret_routing_id", ids[1]); }
        intent.putExtra("tour_date_start", DateUtils.getCurrentDate().plusDays(1).format("YYYY-MM-DD") + " 07:10:00");
        intent.putExtra("flight_detail_from_list", true);
        FlightDetailActivity a = open(FlightDetailActivity.class, intent);
        settle(1500);
        return a;
    }

    static RecyclerView laid(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static void dumpRows(RecyclerView rv) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            System.out.println("ROW " + i + " " + (h == null ? "null" : h.getClass().getSimpleName()));
            if (h != null) FlightListActivityTest.dumpIds(h.itemView, "   ");
        }
    }

    static String day(int d) {
        return DateUtils.getCurrentDate().plusDays(d).format("YYYYMMDD");
    }

    @Test
    public void domesticOneWay() {
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, "D." + day(1) + ".MU5101.R");
        RecyclerView rv = laid(a, R.id.flight_detail_rv);
        dumpRows(rv);
    }

    static RecyclerView.ViewHolder row(FlightDetailActivity a, Class<?> type) {
        RecyclerView rv = laid(a, R.id.flight_detail_rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && type.isInstance(h)) return h;
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    @Test
    public void booking() {
        login();
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, "D." + day(1) + ".MU5101.R");
        RecyclerView rv = laid(a, R.id.flight_detail_rv);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reserve_bt).performClick();
        settle();
        a.findViewById(R.id.go_pay_fl).performClick();
        settle();
        System.out.println("TOAST0 " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RecyclerView grid = row(a, FlightDetailRecyclerViewAdapter.SelectPassengerViewHolder.class).itemView.findViewById(R.id.flight_select_passenger_rv);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        a.findViewById(R.id.go_pay_fl).performClick();
        settle();
        System.out.println("TOAST1 " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        row(a, FlightDetailRecyclerViewAdapter.ContactViewHolder.class).itemView.performClick();
        Intent ci = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("CONTACT intent " + ci);
        ContactActivity c = open(ContactActivity.class, ci);
        c.findViewById(R.id.header_right_item).performClick();
        System.out.println("contact err " + ((android.support.design.widget.TextInputLayout) c.findViewById(R.id.contact_name_text_input_layout)).getError());
        ((android.widget.EditText) c.findViewById(R.id.contact_name_et)).setText("李四");
        ((android.widget.EditText) c.findViewById(R.id.contact_phone_number_et)).setText("13900001111");
        ((android.widget.EditText) c.findViewById(R.id.contact_email_text_et)).setText("li@example.com");
        c.findViewById(R.id.header_right_item).performClick();
        System.out.println("contact result " + shadowOf(c).getResultCode() + " finishing " + c.isFinishing());
        shadowOf(a).receiveResult(ci, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        settle();
        FlightListActivityTest.dumpIds(row(a, FlightDetailRecyclerViewAdapter.ContactViewHolder.class).itemView, "C ");
        RecyclerView.ViewHolder ins = row(a, FlightDetailRecyclerViewAdapter.InsuranceItemViewHolder.class);
        ins.itemView.findViewById(R.id.select_insurance_switch_view).performClick();
        settle();
        System.out.println("PAY after ins " + ((TextView) a.findViewById(R.id.show_price_tv)).getText());
        RecyclerView.ViewHolder mail = row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class);
        mail.itemView.findViewById(R.id.select_mail_itinerary_switch_view).performClick();
        settle();
        System.out.println("PAY after mail " + ((TextView) a.findViewById(R.id.show_price_tv)).getText() + " fl " + row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).itemView.findViewById(R.id.post_itinerary_info_fl).getVisibility());
        a.findViewById(R.id.show_price_rl).performClick();
        settle();
        System.out.println("PRICE frag " + a.getSupportFragmentManager().findFragmentById(R.id.price_detail_fragment_container));
        a.onBackPressed();
        settle();
        a.findViewById(R.id.go_pay_fl).performClick();
        settle(1500);
        System.out.println("TOAST2 " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("PAY intent " + pay + " " + (pay == null ? "" : pay.getExtras()));
    }

    @Test
    public void booking0() {
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, "D." + day(1) + ".MU5101.R");
        RecyclerView rv = laid(a, R.id.flight_detail_rv);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reserve_bt).performClick();
        settle();
        System.out.println("LOGIN frag " + a.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container));
        login();
        a.onBackPressed();
        settle(1500);
        rv = laid(a, R.id.flight_detail_rv);
        dumpRows(rv);
        System.out.println("PAY " + ((TextView) a.findViewById(R.id.show_price_tv)).getText() + " payfl vis " + a.findViewById(R.id.pay_fl).getVisibility());
        RecyclerView grid = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flight_select_passenger_rv);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        rv = laid(a, R.id.flight_detail_rv);
        System.out.println("AFTER SELECT");
        dumpRows(rv);
        System.out.println("PAY " + ((TextView) a.findViewById(R.id.show_price_tv)).getText() + " fund " + ((TextView) a.findViewById(R.id.fund_price_tv)).getText());
    }

    @Test
    public void sheets() {
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, "D." + day(1) + ".MU5101.R");
        RecyclerView rv = laid(a, R.id.flight_detail_rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.more_position).performClick();
        settle();
        System.out.println("MORE " + a.getSupportFragmentManager().findFragmentById(R.id.more_position_fragment_container));
        FlightListActivityTest.dumpIds(a.findViewById(R.id.more_position_fragment_container), "M ");
        a.onBackPressed(); settle();
        rv = laid(a, R.id.flight_detail_rv);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.depart_position_discount).performClick();
        settle();
        FlightListActivityTest.dumpIds(a.findViewById(R.id.flight_refund_endorse_fragment_container), "R ");
        a.onBackPressed(); settle();
        rv = laid(a, R.id.flight_detail_rv);
        rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.online_service_rl).performClick();
        System.out.println("ONLINE toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.call).performClick();
        settle();
        System.out.println("PERM req " + java.util.Arrays.toString(shadowOf(a).getLastRequestedPermission() == null ? null : shadowOf(a).getLastRequestedPermission().requestedPermissions));
        a.findViewById(R.id.header_share_icon_rl).performClick();
        settle();
        System.out.println("SHARE dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void international() {
        String d1 = day(1), d5 = day(5);
        FlightDetailActivity a = detail("SHA", "TYO", "2", false, "I." + d1 + ".MU501." + d5 + ".JL504");
        RecyclerView rv = laid(a, R.id.flight_detail_rv);
        dumpRows(rv);
        System.out.println("BOOK " + ((TextView) a.findViewById(R.id.booking_flight_tv)).getText() + " vis " + a.findViewById(R.id.booking_flight_fl).getVisibility());
    }

    @Test
    public void extras() {
        login();
        FlightDetailActivity a = detail("SHA", "BJS", "1", true, "D." + day(1) + ".MU5101.R");
        laid(a, R.id.flight_detail_rv).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reserve_bt).performClick();
        settle();
        row(a, FlightDetailRecyclerViewAdapter.InsuranceItemViewHolder.class).itemView.findViewById(R.id.insurance_question_mark_iv).performClick();
        settle();
        FlightListActivityTest.dumpIds(a.findViewById(R.id.info_fragment_container), "I ");
        a.onBackPressed(); settle();
        row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).itemView.findViewById(R.id.select_mail_itinerary_switch_view).performClick();
        settle();
        row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).itemView.findViewById(R.id.post_itinerary_info_fl).performClick();
        settle();
        FlightListActivityTest.dumpIds(a.findViewById(R.id.passenger_and_address_select_fragment_container), "A ");
        RecyclerView list = laidIn(a.findViewById(R.id.passenger_and_address_select_fragment_container));
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent ai = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("ADDR intent " + ai);
        AddressActivity ad = open(AddressActivity.class, ai);
        RecyclerView f = FlightListActivityTest.laid(ad, R.id.address_fields_rl);
        for (int i = 0; i < f.getAdapter().getItemCount(); i++) FlightListActivityTest.dumpIds(f.findViewHolderForAdapterPosition(i).itemView, "F" + i + " ");
        String[] vals = {"王五", "13912345678", "200001", "上海市徐汇区1号"};
        for (int i = 0; i < f.getAdapter().getItemCount(); i++) ((android.widget.EditText) f.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.fields_text_et)).setText(vals[i]);
        ad.findViewById(R.id.header_right_item).performClick();
        settle();
        System.out.println("ADDR result " + shadowOf(ad).getResultCode() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(ai, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        settle();
        FlightListActivityTest.dumpIds(a.findViewById(R.id.passenger_and_address_select_fragment_container), "A2 ");
        a.onBackPressed(); settle();
        FlightListActivityTest.dumpIds(row(a, FlightDetailRecyclerViewAdapter.MailItineraryViewHolder.class).itemView, "MAIL ");
        row(a, FlightDetailRecyclerViewAdapter.CouponViewHolder.class).itemView.performClick();
        Intent ci = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("COUPON intent " + ci + " " + ci.getExtras());
    }

    static RecyclerView laidIn(View root) {
        RecyclerView rv = (RecyclerView) PassengerActivityTest.find(root, RecyclerView.class);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }
}
