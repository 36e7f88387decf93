package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;
import java.util.Map;

import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;

/**
 * desc   : 机票详情
 */
public class FlightDetail {

    public String trip_scope; //国内/国际	string	I:国际  其他:国内

    /** 往返Tab对象 **/
    public DomesticRoundFlightInfo from; //	去程信息 	json object
    /**
     * from and ret belong to the round-trip view; a one-way detail uses from_segments, routing,
     * rules, additional_routings and prices below.
     */
    public DomesticRoundFlightInfo ret;  //	回程信息 	json object

    /** 单程Tab对象 **/
    public List<FlightSegment> from_segments;      // 去程segment列表 	json object
    public List<FlightSegment> ret_segments;  //回程segment列表 	json object
    public FlightDetailRouting routing; // 去程或单程路由 	json object
    public List<FlightRoute> rules; // 去程退改签规则 	json object
    public List<AdditionalRouting> additional_routings; //去程附加选项 	json object

    /**
     * Keyed by string, like AdditionalRouting.prices.
     */
    public Map<String, FlightPrice> prices;       // 去程组合价格 	json object

    /** 公共对象 **/
    public String product_id;      //产品ID 	string
    public String product_type;    //	产品类型 	string
    public DeliveryInfo delivery_info; // 发票配送信息json object
    public SaleInfo sale_info;             //产品销售信息json object


}
