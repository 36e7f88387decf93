/*
 * Holds code and msg beside a list of FlightStateData records; data stays null until assigned.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * FlightStateList response data
 */

public class FlightStateListResponse {

    public int code;
    public String msg;
    public List<FlightStateData> data;
}
