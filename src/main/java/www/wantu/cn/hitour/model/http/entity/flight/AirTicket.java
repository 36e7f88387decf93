package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   :
 */
public class AirTicket {

    public String from_city; //	出发城市	string
    public String to_city; //	到达城市	string
    public String from_city_name; /// 出发城市	string
    public String to_city_name; //	到达城市	string
    /**
     * Dates are plain strings, so nothing here checks their format or that ret_date comes after
     * from_date.
     */
    public String from_date;// 出发日期	date
    public String ret_date; //	返回日期	date
    public String trip_type;/// 行程类型	string	OW单程;RT往返;OJ联程
    public String trip_scope;// 国内/国际	string	I:国际  其他:国内
    /**
     * This is a string even though its note says int, so parse it before doing any numeric
     * comparison.
     */
    public String floor_price;/// 最低价	int

    public String discount;   /// 折扣
}
