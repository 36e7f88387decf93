/*
 * Builds a DayPickerView in a bare activity, with a controller that allows 12 months and records
 * each selection as "begin/end". tap lays the view out at 700 by 1200 px, finds next month's grid,
 * works out where day d is drawn and sends a down and up touch there. The two tests show the
 * round-trip rules (start, restart on an earlier day, end, then a fresh start) and the one-way
 * rules (each tap replaces the day, and taps outside the min and max dates are ignored).
 */
package www.wantu.cn.hitour.library.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/** The calendar's month grid and how taps become the dates reported to the hosting screen. */
@RunWith(RobolectricTestRunner.class)
public class DayPickerViewTest {

    /**
     * Each entry is "YYYY-MM-DD/YYYY-MM-DD", or ends in "/null" while no end day is chosen.
     */
    private final List<String> reported = new ArrayList<>();
    private DayPickerView picker;
    private DateTime nextMonth;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new DayPickerView(activity, null);
        picker.setType(1);
        picker.setmController(new DatePickerController() {
            @Override
            public int geMonthCount() {
                return 12;
            }

            @Override
            public void onDayOfMonthSelected(DateTime beginDay, DateTime lastDay) {
                reported.add(beginDay.format("YYYY-MM-DD") + "/" + (lastDay == null ? null : lastDay.format("YYYY-MM-DD")));
            }
        });
        // Day 1 of the month after today; adding one month to a first day never overflows, so
        // LastDay never has to apply.
        nextMonth = DateUtils.getCurrentDate().getStartOfMonth().plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
    }

    /** Taps day d of next month, the list's second row, where its cell is drawn. */
    private void tap(int d) {
        // Measuring and laying out before each tap makes sure the list's month rows exist and have
        // sizes.
        picker.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 700, 1200);
        // Subtracting the first visible position turns list position 1, the second month, into a
        // child index.
        View month = picker.getChildAt(1 - picker.getFirstVisiblePosition());
        float dp = month.getResources().getDisplayMetrics().density;
        // date4j numbers Sunday as 1, so a month starting on a Wednesday (4) puts day 10 in cell 3
        // + 9 = 12, which is row 1, column 5.
        int cell = nextMonth.getWeekDay() - 1 + d - 1;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7;
        // Assumes (44 + 30) dp above the first row of cells and 52 dp per row; cell 12 gives y =
        // 74 dp + 1.5 × 52 dp = 152 dp.
        float y = (44 + 30) * dp + (cell / 7 + 0.5f) * 52 * dp;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart is read as a tap on that day.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String day(int d) {
        return nextMonth.plusDays(d - 1).format("YYYY-MM-DD");
    }

    @Test
    public void roundTripTapsPickStartThenEndAndAnEarlierTapRestarts() {
        // With range selection, tapping 10 and then 5 restarts the range at 5, because 5 is
        // earlier than the start; tapping 20 then ends it.
        picker.setSingleChoice(false);
        tap(10);
        tap(5);
        tap(20);
        assertEquals(day(10) + "/null", reported.get(0));
        assertEquals(day(5) + "/null", reported.get(1));
        assertEquals(day(5) + "/" + day(20), reported.get(2));
        assertEquals(day(20), picker.getLastDate().format("YYYY-MM-DD"));
        // A tap after a finished range starts a new one.
        tap(12);
        assertEquals(day(12) + "/null", reported.get(3));
    }

    @Test
    public void oneWayTapReplacesTheDayAndDaysOutsideTheBoundsAreIgnored() {
        picker.setSingleChoice(true);
        // The min date is day 3 and the max is day 25, so days 2 and 26 are outside and nothing is
        // reported for them.
        picker.setMinDate(nextMonth.plusDays(2));
        picker.setMaxDate(nextMonth.plusDays(24));
        tap(2);
        tap(26);
        assertEquals(0, reported.size());
        tap(3);
        tap(25);
        assertEquals(day(3) + "/null", reported.get(0));
        assertEquals(day(25) + "/null", reported.get(1));
        // In one-way mode the latest tap replaces the begin date, and no end date is set.
        assertEquals(day(25), picker.getBeginDate().format("YYYY-MM-DD"));
        assertNull(picker.getLastDate());
    }
}
