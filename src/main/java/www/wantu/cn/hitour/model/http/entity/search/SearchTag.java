/*
 * Tag record whose ids and display_order are strings; sorting display_order as text puts "10"
 * before "9", so parse it for numeric order.
 */
package www.wantu.cn.hitour.model.http.entity.search;

public class SearchTag {

    public String display_order;
    public String name;
    public String image_url;
    public String parent_tag_id;
    public String en_name;
    public String tag_id;

}
