/*
 * Envelope of code and msg around a list of PreFlightState entries. Each entry is a flat set of
 * public fields for one flight: numbers, plan, estimate and actual times, gates, return and
 * alternate airports, and airline and share data. There are no methods; missing ints read as 0 and
 * missing Strings as null.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

public class WantuPreFlightState {

    public int code;
    public String msg;
    public List<PreFlightState> data;

    public static class PreFlightState {

        public String date;
        public String flight_no;
        public String share_flight;
        /**
         * share_flightno has no underscore before "no", unlike share_flight_no in FlightStateData
         * and FlightSubscribeData.
         */
        public String share_flightno;
        /**
         * subscribe_id is an int here but a String in the other subscription classes, and
         * cross_day below is a String here but an int elsewhere, so values moving between these
         * types need conversion.
         */
        public int subscribe_id;
        public int identity_type;
        public String flight_category;
        public String dep_city;
        public String dep_airport;
        public String dep_plan_time;
        public String dep_estimate_time;
        public String dep_actual_time;
        public String arr_city;
        public String arr_airport;
        public String arr_plan_time;
        public String arr_estimate_time;
        public String arr_actual_time;
        public String flight_state;
        public String board_state;
        public int stop_over;
        public String airline_name;
        public String checkin_table;
        public String board_gate;
        public int leg_flag;
        public String return_code;
        public String return_city;
        public String arr_timezone;
        public String dep_code;
        public String dep_timezone;
        public String arr_code;
        public String cross_day;
        public String pre_flight_no;
        public String pre_flight_state;
        public String alternate_city;
        public String alternate_code;
        public String alternate_status;
        public String wait_data;
        public int state_category;
        public String flight_tip;
        public int virtual_flag;
        public int flight_progress;
        public String airline_abbr;
        public String airline_logo;
        public int code_share;
        public String stop_city;
        public int subscribe_status;
    }
}
