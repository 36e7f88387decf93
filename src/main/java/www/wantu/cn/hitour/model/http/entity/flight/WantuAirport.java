package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 机场 城市列表 response
 */
public class WantuAirport {

    public int code;
    public String msg;
    private FlightAirportData data;

    public FlightAirportData getData() {
        return data;
    }
}
