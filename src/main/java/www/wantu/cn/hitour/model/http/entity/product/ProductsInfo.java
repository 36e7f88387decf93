/*
 * Summarizes a product for listings: names, brief, type, cover image, minimum price, departure and
 * arrival cities, a price block, in-tags, an image list and full ProductsTags. ShowPrices,
 * ProductsInTags and ImagesInfo are non-static inner classes, so constructing them with new needs
 * an enclosing ProductsInfo.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class ProductsInfo {
    public String product_id;
    public String name;
    public String alias;
    public String brief;
    public String type;
    public String cover_image;
    public String min_price;
    public String arr_city;
    public String dep_city;
    public ShowPrices show_prices;
    public List<ProductsInTags> in_tags;
    public List<ImagesInfo> images;
    public List<ProductsTags> tags;
    public class ShowPrices {
        public String orig_price;
        public String price;
        public String policy_price;
    }

    public class ProductsInTags{
        public String parent_tag_id;
        public String name;
    }

    public class ImagesInfo{
        public String image_url;
    }
}
