/*
 * Service coupon block of the discounts popup: background image, title, brief and a list of Coupon
 * entries.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

import www.wantu.cn.hitour.model.http.entity.product.Coupon;

/**
 * 优惠来源--相关服务优惠券
 */
public class WtCoupons {

    public String back_image;
    public String title;
    public String brief;
    public List<Coupon> coupons;
}
