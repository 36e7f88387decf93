/*
 * Describes one category within a block: its ids, name, summary, image, a product count kept as
 * text, and a DistrictProducts list.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class DistrictCategories {
    public String category_id;
    public String category_name;
    public String summary;
    public String image_url;
    public String products_count;
    public String block_id;
    public int tab_id;
    /**
     * Boxed Boolean starting at false; it can still be set to null, so reads that unbox it should
     * guard for that.
     */
    public Boolean isCountry=false;//美国等总分类自己加的自动属性
    public List<DistrictProducts> products;
}
