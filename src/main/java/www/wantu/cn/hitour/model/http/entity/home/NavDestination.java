/*
 * Holds one navigation destination whose subs list has the same type, so entries nest into a tree
 * of any depth that ends where subs is null or empty.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class NavDestination {

    public String child_navigate_count;
    public String icon;
    public String title;
    public String brief;
    public String recommend_display_order;
    public String code;
    public String pid;
    public String link_url;
    public String level;
    public String display_order;
    public String type;
    public String category;
    public String recommend;
    public List<NavDestination> subs;
    public String status;
    public String id;
    /**
     * Product counts are kept as Strings and need parsing before any numeric comparison.
     */
    public String flight_product_num;
    public String around_product_num;
    public String local_product_num;
}
