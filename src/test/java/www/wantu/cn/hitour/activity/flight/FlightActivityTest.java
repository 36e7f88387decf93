package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hirondelle.date4j.DateTime;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.calendar.DateUtils;

public class FlightActivityTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private FlightActivity openForm(Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(RuntimeEnvironment.getApplication(), FlightActivity.class);
        FlightActivity a = open(FlightActivity.class, intent);
        settle();
        return a;
    }

    @Test
    public void searchesOneWayFromTheDefaults() {
        FlightActivity a = openForm(null);
        assertEquals("上海", text(a, R.id.departure_city_tv));
        assertEquals("北京", text(a, R.id.destination_city_tv));
        a.findViewById(R.id.single_head_layout).performClick();
        a.findViewById(R.id.go_search_flight_tv).performClick();
        FlightListActivity list = next(FlightListActivity.class);
        Intent sent = list.getIntent();
        System.out.println("EXTRAS " + sent.getExtras());
        RecyclerView rv = list.findViewById(R.id.flight_list_rv);
        System.out.println("COUNT " + rv.getAdapter().getItemCount());
        a = openForm(null);
        System.out.println("SINGLE VIS " + a.findViewById(R.id.single_layout).getVisibility());
    }

    @Test
    public void picksCitiesAndSwaps() {
        FlightActivity a = openForm(null);
        a.findViewById(R.id.dep_ll).performClick();
        SelectFlightAirportActivity select = next(SelectFlightAirportActivity.class);
        settle(2000);
        RecyclerView rv = select.findViewById(R.id.city_list_rv);
        System.out.println("CITY COUNT " + rv.getAdapter().getItemCount());
        TabLayout tabs = select.findViewById(R.id.domestic_international_tabLayout);
        System.out.println("TABS " + tabs.getTabCount());
        ((EditText) select.findViewById(R.id.search_airport_tv)).setText("guangzhou");
        settle();
        RecyclerView results = select.findViewById(R.id.airport_list_rv);
        System.out.println("RESULTS " + results.getAdapter().getItemCount());
        results.measure(0, 0); results.layout(0, 0, 1000, 2000);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        System.out.println("FINISHED " + select.isFinishing() + " " + shadowOf(select).getResultCode());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        System.out.println("DEP " + text(a, R.id.departure_city_tv) + " " + text(a, R.id.departure_airport_tv));
        a.findViewById(R.id.exchange_dep_dis_fl).performClick();
        System.out.println("AFTER SWAP " + text(a, R.id.departure_city_tv) + " -> " + text(a, R.id.destination_city_tv));
    }

    @Test
    public void choosesDatesAndCheapDeals() {
        FlightActivity a = openForm(null);
        settle(2000);
        GridView grid = a.findViewById(R.id.cheap_airport_gv);
        System.out.println("GRID " + grid.getAdapter().getCount());
        a.findViewById(R.id.single_head_layout).performClick();
        settle();
        a.findViewById(R.id.single_layout).performClick();
        settle(2000);
        ListView picker = a.findViewById(R.id.pickerView);
        System.out.println("PICKER " + picker + " children " + (picker == null ? -1 : picker.getChildCount()));
        DateTime day = DateUtils.getCurrentDate().plusDays(5);
        tapDay(picker, day);
        settle();
        System.out.println("SINGLE DATE " + text(a, R.id.single_date));
        System.out.println("PICKER AFTER " + a.findViewById(R.id.pickerView));
    }

    static void tapDay(ListView picker, DateTime day) {
        DateTime now = DateUtils.getCurrentDate();
        int offset = (day.getYear() - now.getYear()) * 12 + day.getMonth() - now.getMonth();
        picker.setSelection(offset);
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1800);
        View month = picker.getChildAt(offset - picker.getFirstVisiblePosition());
        float density = picker.getResources().getDisplayMetrics().density;
        int first = DateTime.forDateOnly(day.getYear(), day.getMonth(), 1).getWeekDay() - 1;
        int cell = first + day.getDay() - 1;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (74 + (cell / 7 + 0.5f) * 52) * density;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
