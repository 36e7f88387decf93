package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 机型 filter, value 对应 FlightSegment 的 craft_type
 */
public class FlightAircraft {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
