/*
 * One city pass entry with its display text, product id and a nested price block.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class CityPass {

    public String image;
    public String title;
    public String brief;
    public String product_id;
    public ShowPrice show_price;
    public String city_pass_title;

    /**
     * Same fields as PassCategory.ShowPrice but a separate type; prices stay as text.
     */
    public static class ShowPrice {

        public String orig_price;
        public String title;
        public String discount_rule;
        public String mark_price;
        public String price;
        public String policy_price;
    }
}
