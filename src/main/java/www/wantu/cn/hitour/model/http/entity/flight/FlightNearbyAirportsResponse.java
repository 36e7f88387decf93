package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.ArrayList;

/**
 * desc   : 飞动 周边 机场 response
 */
public class FlightNearbyAirportsResponse {

    public int code;
    public String msg;

    /**
     * data is null when it is never assigned.
     */
    public ArrayList<NearbyAirport> data;
}
