/*
 * Data for the discounts popup: service coupons, a merchant card group and product groups, with a
 * title and brief.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * Pass弹出店务优惠的数据
 */
public class PassDetailDiscounts {


    public WtCoupons wt_coupons;
    public DiscountGroup discount_group;
    public List<DiscountsProductGroup> product_group;
    public String title;
    public String brief;
}
