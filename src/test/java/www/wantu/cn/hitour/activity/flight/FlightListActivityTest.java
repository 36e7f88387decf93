package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import hirondelle.date4j.DateTime;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.calendar.DateUtils;

public class FlightListActivityTest extends AppTestBase {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static FlightListActivity search(String from, String to, String trip, boolean domestic, int days, int retDays) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class);
        intent.putExtra("from_city", from);
        intent.putExtra("from_city_name", from);
        intent.putExtra("trip_type", trip);
        intent.putExtra("arrival_city", to);
        intent.putExtra("arrival_city_name", to);
        intent.putExtra("from_date", DateUtils.getCurrentDate().plusDays(days).format("YYYY-MM-DD"));
        intent.putExtra("ret_date", DateUtils.getCurrentDate().plusDays(retDays).format("YYYY-MM-DD"));
        intent.putExtra("is_domestic", domestic);
        FlightListActivity a = open(FlightListActivity.class, intent);
        settle(1500);
        return a;
    }

    static RecyclerView laid(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static String dump(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h == null) { b.append("[null]"); continue; }
            b.append("[").append(((TextView) h.itemView.findViewById(R.id.dep_time_tv)).getText()).append(" ")
                    .append(((TextView) h.itemView.findViewById(R.id.flight_price_tv)).getText()).append("]");
        }
        return b.toString();
    }

    @Test
    public void oneWayList() {
        FlightListActivity a = search("SHA", "BJS", "1", true, 1, 2);
        RecyclerView rv = laid(a, R.id.flight_list_rv);
        System.out.println("LIST " + dump(rv));
        RecyclerView dates = laid(a, R.id.recycler_view);
        System.out.println("DATES " + dates.getAdapter().getItemCount());
        RecyclerView.ViewHolder h = dates.findViewHolderForAdapterPosition(3);
        System.out.println("DATE3 " + ((TextView) h.itemView.findViewById(R.id.content)).getText() + " " + ((TextView) h.itemView.findViewById(R.id.cheap_price)).getText());
        h.itemView.findViewById(R.id.date_layout).performClick();
        settle(1500);
        System.out.println("LIST after date " + dump(laid(a, R.id.flight_list_rv)));
        a.findViewById(R.id.price_sort_ll).performClick();
        settle();
        System.out.println("LIST price " + dump(laid(a, R.id.flight_list_rv)) + " " + text(a, R.id.price_sort_tv));
        a.findViewById(R.id.time_sort_ll).performClick();
        settle();
        System.out.println("LIST time " + dump(laid(a, R.id.flight_list_rv)) + " " + text(a, R.id.time_sort_tv));
        a.findViewById(R.id.filter_ll).performClick();
        settle();
        a.findViewById(R.id.flight_airline_rl).performClick();
        settle();
        RecyclerView f = laid(a, R.id.filter_rv);
        System.out.println("FILTER rows " + f.getAdapter().getItemCount());
        f.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.flight_filter_view_holder_ll).performClick();
        settle();
        a.findViewById(R.id.search_filter_flight_tv).performClick();
        settle();
        System.out.println("LIST filtered " + dump(laid(a, R.id.flight_list_rv)));
        a.findViewById(R.id.date_layout).performClick();
        settle();
        ListView picker = a.findViewById(R.id.pickerView);
        System.out.println("PICKER " + picker);
        FlightActivityTest.tapDay(picker, DateUtils.getCurrentDate().plusDays(6));
        settle(1500);
        System.out.println("LIST after cal " + dump(laid(a, R.id.flight_list_rv)) + " picker " + a.findViewById(R.id.pickerView));
        laid(a, R.id.flight_list_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("DETAIL " + detail.getExtras());
    }

    @Test
    public void roundTrips() {
        FlightListActivity a = search("SHA", "BJS", "2", true, 1, 4);
        RecyclerView rv = laid(a, R.id.flight_list_rv);
        System.out.println("RT LIST " + dump(rv) + " title " + text(a, R.id.list_title));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        RecyclerView back = laid(a, R.id.back_flight_list_rv);
        System.out.println("BACK vis " + back.getVisibility() + " count " + back.getAdapter().getItemCount() + " title " + text(a, R.id.list_title));
        back.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        System.out.println("RT DETAIL " + detail.getExtras());
        a.onBackPressed();
        settle();
        System.out.println("after back vis " + a.findViewById(R.id.back_flight_list_rv).getVisibility() + " title " + text(a, R.id.list_title));

        FlightListActivity b = search("SHA", "TYO", "2", false, 1, 5);
        rv = laid(b, R.id.flight_list_rv);
        System.out.println("INTL " + dump(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        rv = laid(b, R.id.flight_list_rv);
        View select = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_tv);
        System.out.println("select vis " + select.getVisibility());
        select.performClick();
        settle();
        back = laid(b, R.id.back_flight_list_rv);
        System.out.println("INTL BACK count " + back.getAdapter().getItemCount());
        RecyclerView.ViewHolder h = back.findViewHolderForAdapterPosition(0);
        h.itemView.performClick();
        settle();
        h = laid(b, R.id.back_flight_list_rv).findViewHolderForAdapterPosition(0);
        System.out.println("INTL BACK row ids");
        dumpIds(h.itemView, "");
    }

    static void dumpIds(View v, String ind) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dumpIds(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void errors() {
        FlightListActivity a = search("CTU", "TYO", "1", false, 1, 2);
        System.out.println("402 vis " + a.findViewById(R.id.error_fl).getVisibility() + " msg " + text(a, R.id.error_msg_tv) + " btn " + text(a, R.id.error_button_tv));
        a.findViewById(R.id.error_button_tv).performClick();
        settle(1500);
        System.out.println("after retry vis " + a.findViewById(R.id.error_fl).getVisibility() + " title " + text(a, R.id.list_title) + " " + dump(laid(a, R.id.flight_list_rv)));
        FlightListActivity b = search("SHA", "SHA", "1", true, 1, 2);
        System.out.println("400 vis " + b.findViewById(R.id.error_fl).getVisibility() + " msg " + text(b, R.id.error_msg_tv) + " btn " + text(b, R.id.error_button_tv));
        b.findViewById(R.id.error_button_tv).performClick();
        System.out.println("finishing " + b.isFinishing());
        // HKT on a day it does not fly
        int d = 1;
        while (true) { int wd = DateUtils.getCurrentDate().plusDays(d).getWeekDay(); if (wd == 3 || wd == 5 || wd == 7) break; d++; }
        FlightListActivity c = search("SHA", "HKT", "1", false, d, d + 1);
        System.out.println("401 vis " + c.findViewById(R.id.error_fl).getVisibility() + " msg " + text(c, R.id.error_msg_tv) + " btn " + text(c, R.id.error_button_tv));
        c.findViewById(R.id.error_button_tv).performClick();
        settle(1500);
        System.out.println("after 401 retry vis " + c.findViewById(R.id.error_fl).getVisibility() + " " + dump(laid(c, R.id.flight_list_rv)));
        FlightListActivity e = search("SHA", "HKT", "2", true, d, d + 1);
        System.out.println("401 dom vis " + e.findViewById(R.id.error_fl).getVisibility() + " msg " + text(e, R.id.error_msg_tv) + " btn " + text(e, R.id.error_button_tv));
    }
}
