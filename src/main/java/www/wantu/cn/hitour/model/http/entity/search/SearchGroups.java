/*
 * One group in a search result, with a category id, a name and a list of product id strings.
 */
package www.wantu.cn.hitour.model.http.entity.search;

import java.util.List;

public class SearchGroups {
    public String category_id;

    public String name;

    public List<String> product_ids;

}
