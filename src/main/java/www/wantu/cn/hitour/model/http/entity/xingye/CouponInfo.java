/*
 * Coupon payload with two coupon lists whose element types share the same four string fields but
 * are separate classes.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class CouponInfo {

    public List<Order300Coupon> wantu_first_order_300_coupon;
    public List<Order50Coupon> wantu_first_order_gift_50_coupon;

    /**
     * Non-static inner class, so creating one outside CouponInfo needs an enclosing instance, as
     * in info.new Order300Coupon().
     */
    public class Order300Coupon{
        public String code;
        public String coupon_id;
        public String discount;
        public String use_desc;
    }

    public class Order50Coupon{
        public String code;
        public String coupon_id;
        public String discount;
        public String use_desc;
    }
}
