/*
 * Summarizes a product placed in a block category, linking product_id to its block entries. It
 * also holds the name, image, three keyword fields, a price block and ProductTag tags from the
 * home package. DistrictShowPrices is static, unlike the price classes elsewhere, so it can be
 * built without an enclosing DistrictProducts.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

import www.wantu.cn.hitour.model.http.entity.home.ProductTag;

public class DistrictProducts {
    public String product_id;
    public String block_category_product_id;
    public String block_category_id;
    public String product_name;
    public String image_url;
    public String summary;
    public String display_order;
    public String type;
    public String product_type_name;
    public String keyword1;
    public String keyword2;
    public String keyword3;
    public DistrictShowPrices show_prices;
    public List<ProductTag> tags;

    public static class DistrictShowPrices {
        public String orig_price;
        public String price;
        public String policy_price;
        public String mark_price;
        public String title;
        public String discount_rule;
    }
}
