/*
 * Product entry within a main product group, with sale and favorite counts, price text,
 * highlights, and avatar and nickname lists for sales and favorites.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class HoshinoDetailProducts {

    public int product_id;
    public int favorite_num;
    public String price;
    public String type;
    public int sales_num;
    public String name;
    public int is_favorite;
    public String ticket_unit;
    public String cover_image;
    public List<String> high_light;
    public List<SalesInfo> sales_info;
    public List<FavoriteInfo> favorite_info;
    /**
     * Both dates are longs that read 0 when the value is absent.
     */
    public long to_date;
    public long from_date;

    /**
     * SalesInfo and FavoriteInfo hold the same two fields but are distinct types, so one cannot be
     * assigned where the other is expected.
     */
    public class SalesInfo{
        public String avatar_url;
        public String nick_name;
    }

    public class FavoriteInfo{
        public String avatar_url;

        public String nick_name;
    }
}
