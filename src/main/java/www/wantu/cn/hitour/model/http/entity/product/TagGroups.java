/*
 * Describes one tag group by code, titles, icon, status and order, and holds
 * CityTabInfoProductsInfo entries as its products.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class TagGroups {
    public String tag_id;
    public String code;
    public String title;
    public String sub_title;
    public String icon_image;
    public String status;
    public String id;
    public String type;
    public String display_order;
    public List<CityTabInfoProductsInfo> products;
}
