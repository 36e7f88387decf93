/*
 * Holds one essentials entry: type and category ids, name, image, description, order, and a
 * minimum price kept as text.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictEssentials {
    public String type_id;
    public String category_type_id;
    public String name;
    public String min_price;
    public String category_id;
    public String image_url;
    public String type_description;
    public String display_order;
}
