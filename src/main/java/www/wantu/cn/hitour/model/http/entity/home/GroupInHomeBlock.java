/*
 * Holds one entry of HomeBlock.groups. It shares most fields with HomeGroup but has no product
 * list and keeps show_type as a String rather than an int.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class GroupInHomeBlock {

    public String block_group_id;
    public String h5_image_url;

    public String status;
    public String short_desc;
    public String recommend_reason;
    public String end_date;
    public String show_type;
    public String sub_title;
    public String recommend_title;
    public String type;
    public String pc_image_url;
    public String route_desc;
    public String icon_image_url;
    public String tag_desc;
    public String date_desc;
    public String start_date;
    public String title;
    public String group_id;
}
