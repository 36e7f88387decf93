/*
 * Payload of a search response that joins the destination, the product groups and the product
 * list; any of them may be null.
 */
package www.wantu.cn.hitour.model.http.entity.search;

import java.util.List;

public class SearchModel {
    public SearchDest dest;

    public List<SearchGroups> groups;

    public List<SearchProducts> products;

}
