/*
 * Links a product to a tag by id and embeds the full Tag object; both classes are Serializable.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.io.Serializable;

public class ProductTag implements Serializable {

    public String product_id;
    public String tag_id;
    public Tag tag;
    public String name;
}
