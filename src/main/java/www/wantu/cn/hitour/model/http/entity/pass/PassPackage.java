/*
 * Third level of the discount product tree: a package inside a product group, holding lists of
 * PassDetailProducts.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * Pass优惠-优惠来源-产品的第三层
 * PassDetail中有
 */

public class PassPackage {

    public String group_id;
    public String show_type;
    public String title;
    public String name;
    public String product_num;
    public String group_show_type;
    public List<PassDetailProducts> products;
    /**
     * webViewTitle and isAsia are not snake_case like the other fields, and isAsia starts false.
     */
    public String webViewTitle;
    //    特殊字段
    public boolean isAsia = false;



}
