/*
 * Holds one block of DiscoveryData.block_list with two nested lists: categories, each with its own
 * products, and groups of GroupInHomeBlock; dest_type is an int and reads 0 when unset.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class HomeBlock {
    public String block_id;
    public String sub_title;
    public List<Category> categories;
    public String title;
    public int dest_type;
    public String dest_code;
    public String dest_name;
    public List<GroupInHomeBlock> groups;
    public String end_date;
    public String start_date;
    public String status;
}
