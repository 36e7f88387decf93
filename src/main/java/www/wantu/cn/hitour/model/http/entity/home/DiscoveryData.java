/*
 * Payload of WantuDiscoveryData: lists of hot destinations, groups, blocks and banners for the
 * discovery page, plus two flags kept as strings.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class DiscoveryData {

    public List<HotDestination> hot_dests;

    public List<HomeGroup> groups;

    public String is_new_user;

    public List<HomeBlock> block_list;

    public List<Banner> banner_list;

    public String is_show_new_user_coupon;
}
