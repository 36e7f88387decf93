/*
 * Holds one tag embedded in ProductTag. display_order is a String, so sorting it as text puts "10"
 * before "9".
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.io.Serializable;

public class Tag implements Serializable {

    public String display_order;
    public String en_name;
    public String image_url;
    public String name;
    public String parent_tag_id;
    public String tag_id;
}
