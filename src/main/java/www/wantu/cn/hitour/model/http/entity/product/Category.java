/*
 * Groups a category name and a product count kept as text with sub-category entries, sort options
 * and ProductsInfo summaries.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class Category {
    public String category_name;
    public String products_count;
    public List<CategoriesList> categories;
    public List<CategorySorts> sorts;
    public List<ProductsInfo> products;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing Category
     * instance.
     */
    public class CategoriesList {
        public String name;
        public String category_id;
    }
}
