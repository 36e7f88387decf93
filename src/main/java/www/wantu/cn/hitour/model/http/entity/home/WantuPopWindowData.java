/*
 * Response envelope whose data is one nested DataBean holding a popup window's content.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class WantuPopWindowData {

    public int code;
    public String msg;

    public DataBean data;

    public static class DataBean {

        public String cover_image;
        public int show_type;
        public String sub_name;
        public String orig_price;
        public String price;
        public String name;
        public String link;
        public String title;
        public String button_text;

        /**
         * Tags here are plain strings, not ProductTag objects; show_type above is an int and reads
         * 0 when unset.
         */
        public List<String> tags;
        public String type;
    }
}
