package www.wantu.cn.hitour.library.calendar;

import hirondelle.date4j.DateTime;

/**
 * Implemented by the screen hosting the calendar; the adapter reads the month count and reports
 * taps here.
 */
public interface DatePickerController {

    /**
     * 设置对应的月份数
     *
     * @return
     */
    int geMonthCount();

    /**
     * 当用户点击对应的日期时
     *
     * @param beginDay
     * @param lastDay
     */
    void onDayOfMonthSelected(DateTime beginDay, DateTime lastDay);
}
