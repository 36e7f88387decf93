/*
 * Holds one product of a NewUserGiftRecommendGroup; product_id is an int here, unlike the String
 * ids of the other product types.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class NewUserGiftProduct {

    public String type_name;
    public String price;
    public String orig_price;
    public String cover_image;
    public String summary;
    public int product_id;
    public String name;
    public String type;
    /**
     * Primitive booleans, so both read false until code sets them.
     */
    public boolean isLeft;
    public boolean isLastLine;
    public List<ProductTag> tags;
}
