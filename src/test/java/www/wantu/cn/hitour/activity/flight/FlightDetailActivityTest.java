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
}
