/*
 * Holds one image and its description as a Serializable entry of ProductInGroup.images.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.io.Serializable;

public class ProductImage implements Serializable {

    public String short_desc;
    public String name;
    public String image_url;
}
