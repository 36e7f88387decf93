/*
 * One local product group: a group id and name with a list of inner Products.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class HoshinoDetailLocalProducts {

    public String group_id;
    public String group_name;
    public List<Products> products;

    /**
     * Non-static inner class, so each instance belongs to an enclosing group object; product_id
     * and is_favorite are ints while prices stay strings.
     */
    public class Products{
        public String orig_price;
        public String name;
        public String type;
        public String price;
        public int product_id;
        public String cover_image;
        public String ticket_unit;
        public List<String> tag;
        public String product_type_name;
        public int is_favorite;
    }
}
