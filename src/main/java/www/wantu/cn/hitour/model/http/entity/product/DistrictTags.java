/*
 * Links a tag_id and product_id to a nested tag record, and also carries its own name.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictTags {
    public String tag_id;
    public String product_id;
    public DistrictTagsTag tag;
    public String name;

    /**
     * Non-static inner class, so new needs an enclosing DistrictTags instance.
     */
    public class DistrictTagsTag{
        public String tag_id;
        public String parent_tag_id;
        public String name;
        public String en_name;
        public String image_url;
        public String display_order;
    }
}
