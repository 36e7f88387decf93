package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;
import java.util.Map;

/**
 * desc   : 往返
 */
public class DomesticRoundFlightInfo {


    public String trip_scope;// 	国内/国际	string	I:国际  其他:国内

    /**
     * Prices for the outbound or return combination, keyed by string.
     */
    public Map<String, FlightPrice> prices;       // 去程或回程组合价格 	json object
    public FlightDetailRouting routing; //去程或回程路由 	json object

    public List<FlightSegment> from_segments; //去程某个程段详情 	json object
    public List<FlightSegment> ret_segments;  // 回程某个程段详情 	json object
    public List<AdditionalRouting> additional_routings; // 附加选项 	json object

    /**
     * This holds FlightRoute entries, whereas AdditionalRouting.rules holds FlightRule.
     */
    public List<FlightRoute> rules;


}
