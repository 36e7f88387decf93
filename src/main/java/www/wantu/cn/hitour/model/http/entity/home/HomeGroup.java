/*
 * Holds one entry of DiscoveryData.groups with its ProductInGroup list, which is the same product
 * type that WantuHisProducts returns.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class HomeGroup {
    public String route_desc;
    public String icon_image_url;
    /**
     * Holds a primitive int here, while GroupInHomeBlock keeps show_type as a String; an absent
     * value reads as 0.
     */
    public int show_type;
    public String tag_desc;
    public String start_date;
    public String end_date;
    public String cover_image_url;
    public String date_desc;
    public String status;
    public String group_id;
    public String h5_image_url;
    public String recommend_reason;
    public List<ProductInGroup> products;
    public String short_desc;
    public String sub_title;
    public String recommend_title;
    public String pc_image_url;
    public String theme_id;
    public String title;
    public String type;
}
