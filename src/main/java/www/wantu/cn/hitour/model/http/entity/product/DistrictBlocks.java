/*
 * Describes a content block for a destination, with its status, date range and titles, and holds
 * nested DistrictCategories and DistrictGroups lists.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class DistrictBlocks {
    public String block_id;
    public String dest_name;
    public String status;
    public String start_date;
    public String end_date;
    public String dest_code;
    public String title;
    public String sub_title;
    public List<DistrictCategories> categories;
    public int dest_type;
    public List<DistrictGroups> groups;
}
