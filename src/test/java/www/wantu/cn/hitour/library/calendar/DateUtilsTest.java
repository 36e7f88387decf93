/*
 * Checks DateUtils' date arithmetic and labels on string and date4j inputs, one assertion per
 * rule.
 */
package www.wantu.cn.hitour.library.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hirondelle.date4j.DateTime;

/** The calendar's date rules that the flight search and results screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void daysBetweenDatesCountWholeDaysAndGoNegativeBackwards() {
        // The count runs across the year end: December 29 to January 1 gives 3.
        assertEquals(3, DateUtils.dateDiff("2026-12-29", "2027-01-01"));
        assertEquals(-1, DateUtils.dateDiff("2027-01-02", "2027-01-01"));
        // An unparseable date gives 0 rather than throwing.
        assertEquals(0, DateUtils.dateDiff("not a date", "2027-01-01"));
    }

    @Test
    public void laterDateIsBiggerOnlyWhenStrictlyLater() {
        assertTrue(DateUtils.isDateOneBigger("2027-01-02", "2027-01-01"));
        // Equal dates do not count as bigger.
        assertFalse(DateUtils.isDateOneBigger("2027-01-01", "2027-01-01"));
    }

    @Test
    public void weekdayAndDurationLabels() {
        assertEquals("周日", DateUtils.changeWeek(new DateTime("2026-12-20")));
        assertEquals("十二", DateUtils.changeMonth(new DateTime("2026-12-20")));
        // 135 minutes splits into 2 hours and 15 minutes.
        assertEquals("2h15m", DateUtils.minuteChangeTime(135));
    }
}
