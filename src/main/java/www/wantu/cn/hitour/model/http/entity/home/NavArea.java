/*
 * Holds one top-level navigation entry with two child lists: subs of NavDestination and hots of
 * NavHotDestination.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class NavArea {

    public String icon;
    public String title;
    public String brief;
    public String recommend_display_order;
    public List<NavDestination> subs;
    public String code;
    public String pid;
    public String link_url;
    public String level;
    public String display_order;
    public String type;
    public String category;
    public String recommend;
    public List<NavHotDestination> hots;
    public String status;
    public String id;

    /**
     * Unlike the fields above it, this is a primitive boolean, so it stays false until code sets
     * it.
     */
    public boolean selected;
}
