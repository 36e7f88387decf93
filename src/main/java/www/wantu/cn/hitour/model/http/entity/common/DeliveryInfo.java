/*
 * Groups what a product needs for delivery input: passenger rules, field definitions keyed by id,
 * ticket types, display prices and a date rule. It is serializable as a whole, so every nested
 * bean also implements Serializable.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;
import java.util.Map;

public class DeliveryInfo implements Serializable {
    public String product_id;
    public PaxRule pax_rule;
    public Map<String, PaxMetaItem> pax_meta;
    public Map<String,TicketType> ticket_types;
    public ShowPricesBean show_prices;
    public DateRuleBean date_rule;


    public static class DateRuleBean implements Serializable {
        /**
         * Held as a string flag rather than a boolean, so callers compare its text.
         */
        public String need_tour_date;
    }

    public static class ShowPricesBean implements Serializable {
        public String orig_price;
        public String title;
        public String price;
        public String mark_price;
        public String discount_rule;
        public String policy_price;
    }
}
