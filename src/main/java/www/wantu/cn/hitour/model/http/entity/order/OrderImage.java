/*
 * Describes one image attached to an order. Every field is text, including flags such as as_cover
 * and numbers such as sort_order.
 */
package www.wantu.cn.hitour.model.http.entity.order;

/**
 * 图片
 */

public class OrderImage {
    public String image;
    public String image_usage;
    public String name;
    public String short_desc;
    public String as_cover;
    public String image_url;
    public String sort_order;
    public String landinfo_id;
    public String product_image_id;
    public String changed;
    public String product_id;
}
