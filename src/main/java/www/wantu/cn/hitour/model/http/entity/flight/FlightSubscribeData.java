/*
 * One subscribed flight's details as public fields: subscription id and status, flight number and
 * date, then plan, estimated and actual departure and arrival values, followed by boarding, stop,
 * alternate, share and airline data. Unlike FlightStateData, estimated and actual values have
 * separate date fields next to their times. FlightSubscribeResponse holds a list of these records.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

public class FlightSubscribeData {

    public String subscribe_id;
    public int subscribe_status;

    public String fid;
    public String flight_segment;
    public String flight_no;
    public String flight_class;
    public String flight_date;
    public String flight_url;
    public String identity_type;
    public String flight_category;
    /**
     * queue_data is an int here but a String in FlightStateData, so moving it between the two
     * needs conversion.
     */
    public int queue_data;
    public int stop_over;
    public int cross_day;

    public String dep_city;
    public String dep_airport;
    public String dep_plan_date;
    public String dep_plan_time;
    public String dep_estimate_date;
    public String dep_estimate_time;
    public String dep_code;
    /**
     * dep_timezone and arr_timezone are booleans that read false when absent, unlike the String
     * timezone fields in FlightStateData and WantuPreFlightState.
     */
    public boolean dep_timezone;
    public String dep_actual_date;
    public String dep_actual_time;

    public String arr_city;
    public String arr_airport;
    public String arr_plan_date;
    public String arr_plan_time;
    public String arr_estimate_date;
    public String arr_estimate_time;
    public String arr_code;
    public boolean arr_timezone;
    public String arr_actual_date;
    public String arr_actual_time;

    public String flight_state;
    public String flight_tip;
    public String board_state;
    public String board_gate;
    public String checkin_table;
    public String stop_city;
    public String return_code;
    public String return_city;

    public String pre_flight_no;
    public String pre_flight_state;
    public String alternate_city;
    public String alternate_code;
    public int pre_flight_category;
    public String alternate_status;
    public String airline_name;
    public String airline_logo;
    public String airline_abbr;
    public String date;
    public String remark;
    public int code_share;
    public String share_flight;
    public String share_airline_abbr;
    public String share_flight_no;
    public String flight_shorturl;
    public String virtual_flight;
    public int state_category;
    public String reach_exit;
    public String prediction_id;
}
