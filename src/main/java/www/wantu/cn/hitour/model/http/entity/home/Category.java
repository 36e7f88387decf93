/*
 * Holds one category of a HomeBlock with its own HomeProduct list; tab_id is a primitive int, so
 * it reads 0 until set, while the String fields stay null.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class Category {
    public String dest_code;
    public String category_id;
    public int tab_id;
    public List<HomeProduct> products;
    public String block_id;
    public String products_count;
    public String category_name;
    public String image_url;
    public String summary;

}
