package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 机场 filter
 */
public class FlightFilterAirport {

    private String iata_code;
    private String name;

    public String getIata_code() {
        return iata_code;
    }

    public String getName() {
        return name;
    }
}
