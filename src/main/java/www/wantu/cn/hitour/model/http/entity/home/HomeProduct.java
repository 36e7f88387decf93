/*
 * Holds one product in a Category's products list, with its prices nested in ShowPricesBean and
 * its tags as ProductTag entries.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class HomeProduct {

    public ShowPricesBean show_prices;
    public String block_category_product_id;
    public String product_id;
    public String display_order;
    public String product_type_name;
    public String summary;
    public String block_category_id;
    public String image_url;
    public String keyword3;
    public String product_name;
    public String keyword2;
    public String type;
    public String keyword1;
    public List<ProductTag> tags;

    /**
     * Every price here is a String, so any arithmetic needs parsing first.
     * ProductInGroup.ShowPricesBean repeats these six fields as a separate type that also
     * implements Serializable.
     */
    public static class ShowPricesBean {

        public String policy_price;
        public String discount_rule;
        public String orig_price;
        public String price;
        public String title;
        public String mark_price;
    }


}
