/*
 * Describes one product line of an order: product, routing, start and end tour dates, a count for
 * each quantity key, and passenger data as an untyped map.
 */
package www.wantu.cn.hitour.model.local;

import java.util.Map;

public class OrderProduct {


    public String product_id;
    public String tour_date;
    public String routing_id;
    public String tour_end_date;
    public Map<String, Integer> quantities;
    public Map<String,Object> passengers;

}
