/*
 * Detail payload holding four lists: articles, local product groups, main product groups and
 * seasons; any list may be null, so check it before iterating.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class HoshinoDetail {

    public List<Articles> articles;
    public List<HoshinoDetailLocalProducts> local_products;
    public List<MainProducts> main_products;
    public List<SeasonList> season_list;

    public class SeasonList{
        /**
         * An int here, while MainProducts.group_id and HoshinoList.Season.group_id are strings, so
         * comparing them needs a conversion on one side.
         */
        public int group_id;
        public String show_name;
        public String show_pic;
        public String list_id;
        public String poi_count;
    }

    public class MainProducts{
        public String h5_image_url;
        public String title;
        public String group_id;
        public String group_name;
        public String pc_image_url;
        public String route_desc;
        /**
         * This group's products reuse HoshinoDetailProducts, which also carries sales and favorite
         * avatar lists.
         */
        public List<HoshinoDetailProducts> products;
    }

    public class Articles{
        public String name;
        public String tag;
        public String desc;
        public String cover;
        public String link;
        public String style;
    }
}
