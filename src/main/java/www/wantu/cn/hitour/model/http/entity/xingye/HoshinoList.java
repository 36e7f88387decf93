/*
 * List payload with tour groups and seasons.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.io.Serializable;
import java.util.List;

public class HoshinoList {
    public List<TourGroup> tour_group;
    public List<Season> season;

    public class TourGroup{
        public String cn_name;
        public String tour_group_id;
        public String en_name;
        public String img;
        /**
         * poi_count is an int and poi_name a list; nothing here keeps the count equal to the
         * list's size.
         */
        public int poi_count;
        public List<String> poi_name;
    }

    /**
     * Implements Serializable, unlike the other classes here, and keeps group_id as a string.
     */
    public class Season implements Serializable{
        public String h5_image_url;
        public String group_name;
        public String pc_image_url;
        public String group_id;
    }

}
