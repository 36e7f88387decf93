/*
 * Describes one sort option: title, column, sort_type, and an options map from string key to
 * string value.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.Map;

public class CategorySortInfo {
    public String title;
    public String column;
    public String sort_type;
    public Map<String,String> options;
}
