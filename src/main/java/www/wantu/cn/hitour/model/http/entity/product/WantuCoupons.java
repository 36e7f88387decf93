/*
 * Wraps a Coupon list; here code is a String rather than an int.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class WantuCoupons {
    public String msg;
    public String code;
    public List<Coupon> data;
}
