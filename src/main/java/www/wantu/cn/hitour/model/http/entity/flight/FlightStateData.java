/*
 * Holds one flight's live status as public mutable fields with no methods. Planned, estimated and
 * actual departure and arrival times are kept as separate Strings, alongside gate, check-in,
 * alternate and preceding-flight details. FlightStateListResponse carries a list of these records.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

public class FlightStateData {

    public String subscribe_id;

    /**
     * These int flags default to 0 when absent, so an explicit 0 and a missing value look the
     * same.
     */
    public int stop_over;
    public int cross_day;
    public int leg_flag;
    public int subscribe_status;
    public String flight_no;
    public String flight_category;
    public String flight_url;
    public String share_flight_no;
    public String airline_name;
    public String airline_logo;
    public String dep_airport;
    public String dep_city;
    public String dep_plan_date;
    public String dep_plan_time;
    public String dep_estimate_time;
    public String dep_actual_time;
    public String dep_code;
    /**
     * dep_timezone is a String here, while FlightSubscribeData declares a boolean field of the
     * same name, so values cannot be copied between the two field for field.
     */
    public String dep_timezone;

    public String arr_airport;
    public String arr_city;
    public String arr_plan_date;
    public String arr_plan_time;
    public String arr_estimate_time;
    public String arr_actual_time;
    public String arr_code;
    public String arr_timezone;

    public String flight_state;
    public String flight_tip;
    public String checkin_table;
    public String board_gate;
    public String board_state;
    public int state_category;
    public String queue_data;
    public String alternate_city;
    public String alternate_status;
    public String remark;
    public String pre_flight_no;
    public String pre_flight_state;
    public int identity_type;
    public String airline_abbr;
    public String stop_city;
    public String return_city;
    public String return_code;
    public int code_share;
    public String share_flight;
    public String share_airline_abbr;
    public int virtual_flag;

    public String date;
    public String alternate_code;
}
