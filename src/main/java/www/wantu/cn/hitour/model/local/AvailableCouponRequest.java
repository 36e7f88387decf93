/*
 * Holds the customer, subtotal as a string, product and per-key quantities for a coupon
 * availability request.
 */
package www.wantu.cn.hitour.model.local;

import java.util.Map;

public class AvailableCouponRequest {


    public String customer_id;
    public String sub_total;
    public String product_id;
    public Map<String,Integer> quantities;
}
