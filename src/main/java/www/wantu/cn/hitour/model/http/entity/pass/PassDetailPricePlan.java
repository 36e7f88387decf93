/*
 * One price plan of a product, with its date range, region, currency and tier-pricing flag, all
 * held as text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class PassDetailPricePlan {

    public String product_id;
    public String price_plan_id;
    public String to_date;
    public String special_codes;
    public String from_date;
    public String valid_region;
    public String currency;
    public String single_room_diff_price;
    public String need_tier_pricing;

}
