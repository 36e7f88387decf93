/*
 * Describes one recommended add-on product: its text, price and plan id, ticket id, flags kept as
 * text, and a map of input field definitions.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.Map;

public class RecommendProduct {
    public String product_id;
    public String name;
    public String summary;
    public String description;
    public String service_include;
    public String price;
    public String price_plan_id;
    public String need_passenger_num;
    public String ticket_id;
    /**
     * Keyed by string; each value describes one input field through its label, input_type, regex
     * and related settings.
     */
    public Map<String, RecommendProductFields> fields;
    public String unneed_contact;
    public String unneed_passenger;
    public boolean is_selected;
}
