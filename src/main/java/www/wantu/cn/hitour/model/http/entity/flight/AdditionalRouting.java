package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;
import java.util.Map;

/**
 * desc   : 附加选项
 */
public class AdditionalRouting {

    /**
     * cabin and cabin_desc describe the same seat class; cabin is the code and cabin_desc is its
     * display text.
     */
    public String cabin; // 舱位代码
    public String cabin_desc; //舱位描述
    public String routing_id; // 机票id

    /**
     * Each string key maps to one FlightPrice, and the keys come as they are sent.
     */
    public Map<String, FlightPrice> prices; // 价格
    public List<FlightRule> rules;      // 退改签

}
