/*
 * Sale limits for a product, all held as strings, such as max_num "999" and min_num "1" in the
 * sample. Callers must parse them before comparing quantities.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;

public class SaleRule implements Serializable {

    /**
     * product_id : be037943-7a64-4210-9b19-b99da2b1056f
     * profit_limit : 0.00
     * max_num : 999
     * min_num : 1
     * max_order_num : 999
     * allow_mile_awards : 0.00
     * sale_in_package : 1
     * allow_use_coupon : 0
     * allow_use_card : 0
     */

    public String product_id;
    public String profit_limit;
    public String max_num;
    public String min_num;
    public String max_order_num;
    public String allow_mile_awards;
    public String sale_in_package;
    public String allow_use_coupon;
    public String allow_use_card;


}
