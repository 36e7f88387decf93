/*
 * Holds one recommended group: integer product_ids alongside a products list of
 * NewUserGiftProduct.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class NewUserGiftRecommendGroup {
    public String title;
    public String summary;
    public List<Integer> product_ids;
    public List<NewUserGiftProduct> products;
}
