/*
 * Holds one banner record as public fields with no logic; whatever deserializes or builds it sets
 * the fields directly.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class Banner {
    public String pc_image_url;
    public String h5_image_url;
    public String link_url;
    public String brief;
    /**
     * Holds a nested object with parse_id and parse_type, not a plain string.
     */
    public ParseTypeBean link_type;
    public String title;
    public String banner_type;
    public String end_date;
    public String status;
    public String start_date;
    public String banner_id;

    public static class ParseTypeBean {
        public String parse_id;
        public String parse_type;
    }
}
