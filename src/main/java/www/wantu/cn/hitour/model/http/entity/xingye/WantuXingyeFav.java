/*
 * Favorites reply with a code, a message and a DataBean whose favorite_products list holds the
 * favorited items.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class WantuXingyeFav {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Static nested class, so it can be created without an enclosing object; it carries both
     * product fields and poi_ fields, with product_id an int and poi_id a string.
     */
    public static class XingyeFavBean {
        public String type;
        public int product_id;
        public String poi_id;
        public String poi_staytime;
        public String name;
        public String price;
        public String orig_price;
        public String cover_image;
        public String favorite_count;
        public long from_date;
        public long to_date;
        public String product_type_name;
        public int pre_sale;
        public int is_favorite;
        public int fav_type;
        public List<String> tag;
    }

    public static class DataBean {
        public List<XingyeFavBean> favorite_products;
    }
}
