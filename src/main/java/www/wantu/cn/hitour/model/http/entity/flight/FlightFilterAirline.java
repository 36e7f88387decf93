package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 航空公司 filter
 */
public class FlightFilterAirline {

    private String iata_code;
    private String name;
    private String logo_image;

    public String getIata_code() {
        return iata_code;
    }

    public String getName() {
        return name;
    }

    public String getLogo_image() {
        return logo_image;
    }
}
