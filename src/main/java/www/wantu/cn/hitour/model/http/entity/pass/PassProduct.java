/*
 * A package of products inside the pass, with its type, group and package ids and a select count,
 * all as text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

public class PassProduct {


    public String title;
    public String type;
    public String sort_order;
    public String group_id;
    public String package_id;
    public String show_type;
    public String brief;
    public String select_num;
    public List<Products> products;


    /**
     * Each product repeats package_id, which links it to its enclosing package.
     */
    public class Products{
        public String product_name;
        public String brief;
        public String id;
        public String package_id;
        public String sort_order;
        public String product_id;
    }
}
