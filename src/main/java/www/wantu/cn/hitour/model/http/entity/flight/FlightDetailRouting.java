package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : routing对象
 */
public class FlightDetailRouting {

    public String routing_id; // 机票id
    public String source;     //源路由id
    public String type;   //机票类型
    public String ref_data;    //数据id
    public String insert_time;   //插入时间
    public String available;    // 可用
    public String status;    //状态
    public String product_type;   //产品类型
    public String product_id;   //产品编号
    public String routing_code;  //航程编号
    /**
     * Times are kept as strings, so sorting them as text only matches time order when every value
     * has the same fixed width.
     */
    public String departure_time;   //出发时间
    public String arrival_time;   //到达时间
    public String stops;  // 需要停留的 航站
    public String ref_routing;    // 参照路由
    public String cabin_level;   // 舱位
    public String source_data;  //源数据
    public String trip_scope; //国内/国际	string	I:国际  其他:国内


    /**
     * The cities here are nested objects carrying a country and a city, whereas FlightList keeps
     * cities as plain strings.
     */
    public DepartureCityBean departure_city;
    public ArrivalCityBean arrival_city;

    /**
     * Because the class is static nested, it can be created without a FlightDetailRouting
     * instance.
     */
    public static class DepartureCityBean {
        public String country_cn_name;  // 出发国家 中文名字
        public String country_code; //出发国家 code
        public String city_cn_name; //出发城市 中文名字
        public String city_code; //出发城市   code
    }

    public static class ArrivalCityBean {
        public String country_cn_name;  //目的地国家 中文名字
        public String country_code;  //目的地国家 code
        public String city_cn_name;  //目的地城市 中文名字
        public String city_code;  //目的地城市 code
    }
}
