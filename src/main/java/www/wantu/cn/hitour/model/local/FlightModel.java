/*
 * Pairs a departure date and an arrival date, as date4j DateTime values, for one flight; the class
 * holds no logic.
 */
package www.wantu.cn.hitour.model.local;

import hirondelle.date4j.DateTime;


public class FlightModel {

    public DateTime departDate;
    public DateTime arriveDate;
}
