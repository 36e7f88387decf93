/*
 * Summarizes one product for a tab listing: id, name, summary, image, order and type, plus a price
 * block and DistrictTags tags. Prices and order_num are strings, so callers parse them before
 * comparing.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class CityTabInfoProductsInfo {
    public String product_id;
    public String name;
    public String summary;
    public String image_url;
    public String order_num;
    public String type;
    public String product_type_name;
    public CityTabInfoProductsInfoShowPrices show_prices;
    public List<DistrictTags> tags;

    /**
     * Non-static inner class, so new needs an enclosing CityTabInfoProductsInfo.
     */
    public class CityTabInfoProductsInfoShowPrices{
        public String orig_price;
        public String price;
        public String policy_price;
        public String mark_price;
        public String title;
        public String discount_rule;
    }
}
