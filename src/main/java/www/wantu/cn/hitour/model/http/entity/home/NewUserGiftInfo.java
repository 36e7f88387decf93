/*
 * Payload of WantuNewUserGiftInfoData: ids, a title and a set of image URLs, plus
 * recommend_groups, each group with its own product list.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class NewUserGiftInfo {

    public String id;
    public String title;
    /**
     * Holds a single String, not a list.
     */
    public String coupon_ids;
    public String type;
    public String channel;
    public String popup_image;
    public String coupon_image;
    public String coupon_success_image;
    public String h5_head_image;
    public String h5_strip_image;
    public String pc_index_stripe_image;
    public String pc_detail_stripe_image;
    public List<NewUserGiftRecommendGroup> recommend_groups;
}
