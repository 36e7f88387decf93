/*
 * Holds one entry of DiscoveryData.hot_dests; every field is a String, want_to_num included.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class HotDestination {
    public String want_to_num;
    public String dest_cn_name;
    public String dest_code;
    public String dest_en_name;
    public String type;
    public String cover_url;
}
