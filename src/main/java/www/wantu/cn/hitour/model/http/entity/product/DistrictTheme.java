/*
 * Describes one theme entry. Its fields match DistrictGroups minus block_group_id, plus theme_id
 * and a cover_image_url. Every value is a String, dates included, so comparisons need parsing
 * first.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictTheme {
    public String theme_id;
    public String group_id;
    public String type;
    public String title;
    public String sub_title;
    public String short_desc;
    public String date_desc;
    public String end_date;
    public String start_date;
    public String status;
    public String route_desc;
    public String h5_image_url;
    public String pc_image_url;
    public String icon_image_url;
    public String cover_image_url;
    public String recommend_title;
    public String recommend_reason;
    public String tag_desc;
    public String show_type;
}
