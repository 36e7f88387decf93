/*
 * Holds a compact product summary with header images, tag strings, prices as text and an int sales
 * count. It implements Serializable, so it can go through Java serialization as long as the tags
 * list instance is serializable.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetailInfo implements Serializable{
    public String product_id;
    public String name;
    public String head_img_url;
    public String small_head_img_url;
    public List<String> tags;
    public String price;
    public String orig_price;
    public int sales_num;
}
