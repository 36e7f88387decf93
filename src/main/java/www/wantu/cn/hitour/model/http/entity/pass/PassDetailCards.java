/*
 * One merchant discount card in a DiscountGroup, with merchant, address, promo-code and validity
 * details plus the stores it applies to.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * Pass优惠--优惠来源--快店
 */
public class PassDetailCards {


    public String card_id;
    public String image;
    public String type;
    public String attached_image;
    public String card_name;
    public String ref_id;
    public String en_name;
    public String city_name;
    /**
     * Flags such as need_promo_code are text, not boolean, so callers compare strings.
     */
    public String need_promo_code;
    public String promo_code;
    /**
     * Dates and the coordinate stay text; any date comparison or map use needs a parse first.
     */
    public String start_date;
    public String discount_title;
    public String merchant_brief;
    public String content;
    public String telephone;
    public String coordinate;
    public String merchant_desc;
    public String arrival;
    public String discount;
    public String end_date;
    public String merchant_name;
    public String address_cn;
    public String card_brief;
    public String promo_code_type;
    public String fav_type;
    public String condition;
    public String pass_id;
    public String rule;
    public String address_en;
    /**
     * Each StoreRef links this card to one store by id and carries that store's record.
     */
    public List<StoreRef> store_ref;
}
