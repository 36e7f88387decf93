/*
 * Links a product_id and tag_id to a full TagInfo record. TagInfo is a non-static inner class, so
 * new needs an enclosing ProductsTags.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class ProductsTags {
    public String product_id;
    public String tag_id;
    public TagInfo tag;

    public class TagInfo {
        public String tag_id;
        public String parent_tag_id;
        public String name;
        public String en_name;
        public String image_url;
        public String display_order;
    }
}
