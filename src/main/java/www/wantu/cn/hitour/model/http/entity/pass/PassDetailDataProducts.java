/*
 * Purchase data of the pass product: sale limits, the tour-date rule, price, ticket types in a
 * map, included products and price plans. Every count and price is text, so with min_num "1" and
 * max_num "2" a caller must parse both before checking that a quantity lies between them.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;
import java.util.Map;

/**
 * 产品内容的行程数据
 * PassDetail中有
 */
public class PassDetailDataProducts {

    /**
     * min_num : 1
     * max_num : 2
     * max_order_num : 99
     * sale_in_package :
     * profit_limit : 0
     * allow_use_card :
     * allow_use_coupon :
     * allow_mile_awards :
     */

    public String product_id;
    public String product_status;
    public SaleRule sale_rule;
    /**
     * Named date_rule but typed DataRule; it only records whether a tour date is needed.
     */
    public DataRule date_rule;
    public List<SpecialInfo> special_info;
    public ShowPrice show_prices;
    /**
     * Keys are Object, so a lookup needs a key of the same runtime type that the map was filled
     * with.
     */
    public Map<Object, TicketTypes> ticket_types;
    public List<PassProduct> pass_product;
    public List<PassDetailPricePlan> price_plan;


    /**
     * The inner classes here are non-static, so creating one with new needs an enclosing instance.
     */
    public class SaleRule {
        public String min_num;
        public String max_num;
        public String max_order_num;
        public String sale_in_package;
        public String profit_limit;
        public String allow_use_card;
        public String allow_use_coupon;
        public String allow_mile_awards;
        public String product_id;
    }

    public class DataRule {
        public String need_tour_date;
    }

    public class ShowPrice {
        public String orig_price;
        public String title;
        public String discount_rule;
        public String mark_price;
        public String price;
        public String policy_price;

    }

    public class TicketTypes {
        public String age_range;
        public String description;
        public String ticket_id;
        public String min_num;
        public String cn_name;
        public String en_name;
        public String is_independent;
        public String product_id;
        public String ticket_unit;
    }

    /**
     * isSelected has no data key and defaults to false.
     */
    public class SpecialInfo{

        public String name;
        public String pass_id;
        public String price;
        //        特殊字段--是否被选中
        public boolean isSelected;
    }
}
