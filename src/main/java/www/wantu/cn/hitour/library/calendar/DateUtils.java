/*
 * Static date helpers for the calendar: shared SimpleDateFormat instances turn java.util.Date
 * values into strings, those strings seed date4j DateTime values, and Chinese labels for months
 * and weekdays are read from a DateTime's fields. Differences between date strings are found by
 * parsing both to milliseconds, subtracting, and cutting the result down to days, hours and
 * minutes by integer division. In dateDiff and the time-span helpers, a parse failure is printed
 * and counts as zero instead of being thrown.
 */
package www.wantu.cn.hitour.library.calendar;

import hirondelle.date4j.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 日历控件相关方法类
 */
public class DateUtils {

    /**
     * These patterns parse and format real Date values; formatDate, dateDiff and isDateOneBigger
     * all rely on the yyyy-MM-dd one, whose output is the date text the date4j DateTime
     * constructor accepts.
     */
    private static SimpleDateFormat dateFormatYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat dateFormatHHMM = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat dateFormatMMDD = new SimpleDateFormat("MM月dd日");
    private static SimpleDateFormat dateFormatYYMMDDHHMM = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static SimpleDateFormat dateFormatYYMMDDHHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



    /**
     * Masks use date4j's token style (YYYY, MM, DD, hh, mm) rather than SimpleDateFormat patterns,
     * so they do not fit the formatters above.
     */
    public static final String FORMAT_YYYYMMDD = "YYYY/MM/DD";
    public static final String FORMAT_YYMMDD = "YYYY-MM-DD";
    public static final String FORMAT_YMD = "YY年M月D日";
    public static final String FORMAT_MD = "M月D日";
    public static final String FORMAT_DM = "D/M";
    public static final String FORMAT_DMY = "D/M/YYYY";
    public static final String FORMAT_YYMMDD_C = "YYYY年MM月DD日";
    public static final String FORMAT_HHMM = "hh:mm";
    public static final String FORMAT_MMDD="MM月DD日";
    public static final String FORMAT_MMDDHHMM_C = "M月D日 hh:mm";
    public static final String FORMAT_MMDD1="MM-DD";
    public static final String FORMAT_YMD1 = "YY-M-D";

    /**
     * 提供获取当前日期与时间的格式化操作
     *
     * @return
     */
    public static DateTime getCurrentDate() {
        // The result holds only year, month and day because the string has no time part; its
        // string form is that same yyyy-MM-dd text, which SimpleMonthAdapter appends a midnight
        // time to.
        return new DateTime(formatDate(new Date()));
    }
    public static DateTime getCurrentHHMMDate() {
        // Builds a time-only DateTime from "HH:mm" text, so it has an hour and minute but no date.
        return new DateTime(formatDateHHMM(new Date()));
    }

    /**
     * 格式化日期,格式:yyyy-MM-dd
     *
     * @param date
     * @return String
     */
    public static String formatDate(Date date) {
        // A null date gives an empty string instead of an exception.
        if (date == null) return "";
        return dateFormatYYMMDD.format(date);

    }

    public static String formatDateHHMM(Date date) {
        if (date == null) return "";
        return dateFormatHHMM.format(date);

    }

    /**
     * Maps the 1-based month to its Chinese numeral, so 11 gives 十一; a null input or a month
     * outside 1..12 yields "".
     */
    public static String changeMonth(DateTime dateTime) {
        if (dateTime == null) return "";
        switch (dateTime.getMonth()) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            case 11:
                return "十一";
            case 12:
                return "十二";
        }
        return "";
    }

    public static String changeWeek(DateTime dateTime) {
        if (dateTime == null) return "";
        // date4j numbers weekdays from Sunday = 1, so 1 maps to 周日 and 7 to 周六; the two variants
        // below use the same numbering with a shorter and a longer label.
        switch (dateTime.getWeekDay()) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
        }
        return "";
    }

    public static String changeWeek_1(DateTime dateTime) {
        if (dateTime == null) return "";
        switch (dateTime.getWeekDay()) {
            case 1:
                return "日";
            case 2:
                return "一";
            case 3:
                return "二";
            case 4:
                return "三";
            case 5:
                return "四";
            case 6:
                return "五";
            case 7:
                return "六";
        }
        return "";
    }

    public static String changeWeek_2(DateTime dateTime) {
        if (dateTime == null) return "";
        switch (dateTime.getWeekDay()) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
        }
        return "";
    }

    /**
     * 获得两日期差异天数
     *
     * @param from
     * @param to
     * @return int
     */
    public static int dateDiff(String from, String to) {
        // Stays 0 if either parse fails, because the subtraction runs only after both parses
        // succeed, so bad input reports a 0-day difference.
        long days = 0;
        try {
            Date d1 = dateFormatYYMMDD.parse(to);
            Date d2 = dateFormatYYMMDD.parse(from);
            // Computed as to minus from, so a to date earlier than from gives a negative count.
            days = d1.getTime() - d2.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Integer division truncates: two dates three days apart differ by 259200000 ms, giving 3,
        // and any partial day is dropped.
        return Long.valueOf(days / (1000 * 60 * 60 * 24)).intValue();
    }


    /**
     * sdf must match both strings; a string it cannot parse becomes 0 ms via getTimeMillis and
     * skews the span.
     */
    public static String getTimeExpend(String startTime, String endTime, SimpleDateFormat sdf) {
        long longStart = getTimeMillis(startTime, sdf); //获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime, sdf);  //获取结束时间毫秒数
        long longExpend = longEnd - longStart;  //获取时间差
        long longHours = longExpend / (60 * 60 * 1000);   //根据时间差来计算小时数
        // Example: a 5400000 ms span gives 1 hour, leaving 1800000 ms, which is 30 minutes, so the
        // result is "1h30m"; a negative span yields negative parts.
        long longMinutes = (longExpend - longHours * (60 * 60 * 1000)) / (60 * 1000);   //根据时间差来计算分钟数

        return longHours + "h" + longMinutes + "m";
    }
    public static long getTimeExpendDay(String startTime, String endTime, SimpleDateFormat sdf) {
        long longStart = getTimeMillis(startTime, sdf); //获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime, sdf);  //获取结束时间毫秒数
        long longExpend = longEnd - longStart;  //获取时间差
        // Truncated to whole days, so a 36-hour span gives 1.
        return longExpend / (24 * 60 * 60 * 1000);   //根据时间差来计算天数
    }
    private static long getTimeMillis(String time, SimpleDateFormat sdf) {
        try {
            Date d = sdf.parse(time);

            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a ParseException, so callers see 0 ms, the epoch, for text they could
        // not parse.
        return 0;
    }


    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        Date dt1 = null;
        Date dt2 = null;

        try {
            dt1 = dateFormatYYMMDD.parse(str1);
            dt2 = dateFormatYYMMDD.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Equal dates leave isBigger at its initial false, so true comes back only when the first
        // date is strictly later.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }

        return isBigger;
    }
    /**
     * Example: 135 minutes gives 2 hours, and 135 - 120 = 15 minutes remain, so the result is
     * "2h15m".
     */
    public static String minuteChangeTime(int minute) {
        long longHours = minute / 60;   //根据分钟数来计算小时数
        long longMinutes = minute-  (60 * longHours) ;   //计算剩余分钟数

        return longHours + "h" + longMinutes + "m";
    }
}
