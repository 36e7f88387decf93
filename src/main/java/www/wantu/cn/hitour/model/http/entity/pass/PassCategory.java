/*
 * One pass in a category listing, with its pass id, sales count and price block, all held as text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class PassCategory {

    public String image;
    public String title;
    public String brief;
    public ShowPrice show_price;
    public String pass_id;
    public String sales_num;

    /**
     * Duplicates CityPass.ShowPrice field for field, as a separate type.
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
