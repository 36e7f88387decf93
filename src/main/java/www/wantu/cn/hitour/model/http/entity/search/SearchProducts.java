/*
 * One product in a search result, with price, orig_price and the ids all held as String, so
 * numeric use needs parsing and must allow for null or non-numeric text.
 */
package www.wantu.cn.hitour.model.http.entity.search;

import java.util.List;

public class SearchProducts {

    public String product_id;
    public String price;
    public String orig_price;
    public String type;
    public String type_name;
    public String category_name;
    public String pass_id;
    public String image_url;
    public String category_id;
    public String name;
    public String summary;
    public List<String> tags;
}
