/*
 * Exercises the flight search form and supplies shared helpers that the other flight tests import.
 * These are a tap that settles briefly after clicking, date strings counted from today, and
 * calendar helpers. The calendar helpers lay the date picker out at a fixed phone size so a given
 * day can be found, tapped by touch coordinates, or read back from the texts it draws. Tests open
 * the form with or without search-result extras and wait until both airport labels are filled.
 * They then check the intent sent to the results list, and that the trip type and dates come back
 * when the form is opened again.
 */
package www.wantu.cn.hitour.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import hirondelle.date4j.DateTime;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.calendar.DateUtils;

/** The flight search form, as the home page's flight tile or a search result opens it. */
public class FlightActivityTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, then the moment ButterKnife takes to accept the next one. */
    static void tap(View view) {
        view.performClick();
        settle(100);
    }

    static String day(int days, String format) {
        // Dates are counted from DateUtils.getCurrentDate, so expectations follow today: day(1,
        // "YYYY-MM-DD") is tomorrow as a four-digit year, month and day joined by dashes.
        return DateUtils.getCurrentDate().plusDays(days).format(format);
    }

    static FlightActivity openForm(Intent extras) {
        // setClass keeps the extras of the given intent and only points it at the form.
        FlightActivity form = open(FlightActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), FlightActivity.class));
        // The form is read only after both airport labels are non-empty, so the default or passed
        // cities have been applied.
        waitFor(() -> text(form, R.id.departure_airport_tv).length() > 0 && text(form, R.id.destination_airport_tv).length() > 0);
        return form;
    }

    /** The month of day in the open calendar, laid out on a phone-wide list. */
    static View month(ListView picker, DateTime day) {
        DateTime now = DateUtils.getCurrentDate();
        // The month's list position is its distance in months from the current month. For example,
        // November to February of the next year gives 1 * 12 + 2 - 11 = 3.
        int offset = (day.getYear() - now.getYear()) * 12 + day.getMonth() - now.getMonth();
        picker.setSelection(offset);
        // The list is measured and laid out at 1080 by 1800 pixels so its rows exist and have real
        // sizes to draw and touch.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 1800);
        // Children are indexed from the first visible position, so the row is found by subtracting
        // that position from the offset.
        return picker.getChildAt(offset - picker.getFirstVisiblePosition());
    }

    /** Taps a day of the open calendar where its cell is drawn. */
    static void tapDay(Activity a, DateTime day) {
        View month = month((ListView) a.findViewById(R.id.pickerView), day);
        float dp = month.getResources().getDisplayMetrics().density;
        // cell counts grid squares from the month's first row, and date4j's getWeekDay gives 1 for
        // Sunday. A month starting on Tuesday (3) puts its 10th day at 3 - 1 + 10 - 1 = 11, which
        // is row 1, column 4.
        int cell = DateTime.forDateOnly(day.getYear(), day.getMonth(), 1).getWeekDay() - 1 + day.getDay() - 1;
        // x is the centre of the cell's column, with each column one seventh of the row width.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7f;
        // y skips bands of 44 and 30 dp above the grid, then goes to the middle of the cell's 52
        // dp row; density converts the result to pixels.
        float y = (44 + 30 + (cell / 7 + 0.5f) * 52) * dp;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reach the month view as a touch, since
        // days are drawn rather than held in clickable child views.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settling 300 ms gives the picker time to act on the choice before the next step reads
        // the form.
        settle(300);
    }

    /** The texts the calendar draws for the month of day. */
    static String drawnMonth(Activity a, DateTime day) {
        View month = month((ListView) a.findViewById(R.id.pickerView), day);
        // Drawing into a bitmap-backed canvas lets ShadowCanvas record each drawText call, which
        // is how texts painted straight onto the month view are read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888));
        month.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            // Texts are joined with spaces so a check can look for a substring such as the
            // currency sign.
            texts.append(shadow.getDrawnTextEvent(i).text).append(' ');
        }
        return texts.toString();
    }

    @Test
    public void searchesOneWayFromTheDefaultCitiesAndRemembersTheTripType() {
        FlightActivity a = openForm(new Intent());
        assertEquals("上海", text(a, R.id.departure_city_tv));
        assertEquals("北京", text(a, R.id.destination_city_tv));
        assertEquals("所有机场 BJS", text(a, R.id.destination_airport_tv));

        tap(a.findViewById(R.id.single_head_layout));
        assertTrue(a.findViewById(R.id.single_layout).isShown());
        assertFalse(a.findViewById(R.id.depart_back_layout).isShown());
        // The one-way date defaults to tomorrow.
        assertEquals(day(1, "M月D日"), text(a, R.id.single_date));
        tap(a.findViewById(R.id.go_search_flight_tv));
        Intent search = next(FlightListActivity.class).getIntent();
        assertEquals("SHA", search.getStringExtra("from_city"));
        assertEquals("BJS", search.getStringExtra("arrival_city"));
        assertEquals("1", search.getStringExtra("trip_type"));
        assertEquals(day(1, "YYYY-MM-DD"), search.getStringExtra("from_date"));
        assertTrue(search.getBooleanExtra("is_domestic", false));

        // A fresh form still opens in one-way mode, so the chosen trip type outlives the first
        // screen.
        FlightActivity again = openForm(new Intent());
        assertTrue(again.findViewById(R.id.single_layout).isShown());
    }

    @Test
    public void choosesTheDatesInTheCalendar() {
        FlightActivity a = openForm(new Intent());
        tap(a.findViewById(R.id.single_head_layout));
        tap(a.findViewById(R.id.single_layout));
        settle();
        DateTime oneWay = DateUtils.getCurrentDate().plusDays(5);
        // the cheap fares of the coming days are marked on their cells
        assertTrue(drawnMonth(a, oneWay).contains("¥"));
        tapDay(a, oneWay);
        // Picking a one-way date closes the picker, so its view is gone.
        assertNull(a.findViewById(R.id.pickerView));
        assertEquals(oneWay.format("M月D日"), text(a, R.id.single_date));

        // a round trip over the turn of a month, remembered for the next search
        int go = 3;
        // go moves forward until the outbound day is the 26th or later. Since 26 + 6 = 32 exceeds
        // the length of any month, the return date always falls in the next month.
        while (DateUtils.getCurrentDate().plusDays(go).getDay() < 26) {
            go++;
        }
        tap(a.findViewById(R.id.double_head_layout));
        tap(a.findViewById(R.id.depart_date_layout));
        tapDay(a, DateUtils.getCurrentDate().plusDays(go));
        tapDay(a, DateUtils.getCurrentDate().plusDays(go + 6));
        // The confirm label counts both ends, so dates six days apart show as 7 days.
        assertEquals("确定7天", text(a, R.id.search_bt));
        tap(a.findViewById(R.id.search_bt));
        assertEquals(day(go, "M月D日"), text(a, R.id.depart_date));
        assertEquals(day(go + 6, "M月D日"), text(a, R.id.back_date));
        tap(a.findViewById(R.id.go_search_flight_tv));
        Intent search = next(FlightListActivity.class).getIntent();
        assertEquals("2", search.getStringExtra("trip_type"));
        assertEquals(day(go, "YYYY-MM-DD"), search.getStringExtra("from_date"));
        assertEquals(day(go + 6, "YYYY-MM-DD"), search.getStringExtra("ret_date"));

        FlightActivity again = openForm(new Intent());
        assertEquals(day(go, "M月D日"), text(again, R.id.depart_date));
        assertEquals(day(go + 6, "M月D日"), text(again, R.id.back_date));
    }

    @Test
    public void browsesAndOpensTheCheapDeals() {
        FlightActivity a = openForm(new Intent());
        GridView deals = a.findViewById(R.id.cheap_airport_gv);
        deals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        deals.layout(0, 0, 1080, deals.getMeasuredHeight());
        // The grid shows four deals at a time, and load_cheap_airport_ll puts a different set into
        // the same grid.
        assertEquals(4, deals.getChildCount());
        String firstPage = ((TextView) deals.getChildAt(0).findViewById(R.id.arr_city_tv)).getText().toString();
        tap(a.findViewById(R.id.load_cheap_airport_ll));
        // Only layout is redone after the tap, reusing the earlier measure, so the first child
        // reflects the new set.
        deals.layout(0, 0, 1080, deals.getMeasuredHeight());
        String secondPage = ((TextView) deals.getChildAt(0).findViewById(R.id.arr_city_tv)).getText().toString();
        assertFalse(firstPage.equals(secondPage));

        // Clicking the first deal searches from SHA to that deal's city, whose name travels in
        // arrival_city_name.
        deals.performItemClick(deals.getChildAt(0), 0, 0);
        Intent search = next(FlightListActivity.class).getIntent();
        assertEquals("SHA", search.getStringExtra("from_city"));
        assertEquals(secondPage, search.getStringExtra("arrival_city_name"));
    }

    @Test
    public void aSearchResultSetsTheDestinationAndTheSameCityIsRefused() {
        Intent fromSearch = new Intent().putExtra("cityName", "东京").putExtra("cityCode", "TYO")
                .putExtra("cityIata", "TYO").putExtra("isGoBack", true);
        // With isGoBack set, the form opens in round-trip mode with the passed city as
        // destination.
        FlightActivity a = openForm(fromSearch);
        assertEquals("东京", text(a, R.id.destination_city_tv));
        assertTrue(a.findViewById(R.id.depart_back_layout).isShown());

        Intent sameCity = new Intent().putExtra("cityName", "上海").putExtra("cityCode", "SHA")
                .putExtra("cityIata", "SHA").putExtra("isGoBack", true);
        FlightActivity b = openForm(sameCity);
        tap(b.findViewById(R.id.go_search_flight_tv));
        assertEquals("出发城市和到达城市不能相同", ShadowToast.getTextOfLatestToast());
        // No activity is started, so the same-city search stops at the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
