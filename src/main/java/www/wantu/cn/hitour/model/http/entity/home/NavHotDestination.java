/*
 * Holds one entry of NavArea.hots. It shares most fields with NavDestination but adds ppid and
 * image_url and has no subs list, so it is always a leaf.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class NavHotDestination {

    public String brief;
    public String recommend_display_order;
    public String id;
    public String code;
    public String icon;
    public String pid;
    public String link_url;
    public String ppid;
    public String level;
    public String display_order;
    public String type;
    public String category;
    public String recommend;
    public String status;
    public String title;
    public String image_url;
    public String flight_product_num;
    public String around_product_num;
    public String local_product_num;
    public String child_navigate_count;
}
