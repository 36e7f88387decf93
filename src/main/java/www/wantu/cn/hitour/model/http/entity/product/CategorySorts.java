/*
 * Holds an int value, a column, a title, nested CategorySortInfo options and a type_id kept as
 * text.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class CategorySorts {
    public int value;
    public String column;
    public String title;
    public List<CategorySortInfo> sorts;
    public String type_id;
}
