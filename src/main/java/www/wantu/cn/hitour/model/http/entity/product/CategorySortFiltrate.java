/*
 * Holds a type, a list of condition strings and a sort_type, with no behavior of its own.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class CategorySortFiltrate {
    public String type;
    public List<String> condition;
    public String sort_type;
}
