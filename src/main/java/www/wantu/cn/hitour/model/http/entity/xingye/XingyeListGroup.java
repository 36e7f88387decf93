/*
 * Tour list group with a cn_name, an image and a list of TourListBean tabs, each holding its own
 * POIs and products.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class XingyeListGroup {

    public String cn_name;
    public String img;
    public List<TourListBean> tour_list;

    public static class TourListBean {

        public String list_id;
        public String desc;
        public String tab_name;
        /**
         * isSelected is camelCase, unlike its neighbours, and starts false.
         */
        public boolean isSelected;
        public String display_order;
        public String group_id;
        public List<PoiBean> poi;
        public List<ProductInfoBean> product_info;

        /**
         * PoiBean nests its own ImgBean, a separate type from WantuXingyeScene's ImgBean even
         * though the fields match.
         */
        public static class PoiBean {
            public String poi_id;
            public String poi_name;
            public String poi_desc;
            public String poi_star;
            public String poi_short_desc;
            public int is_favorite;
            public List<ImgBean> img;

            public static class ImgBean {
                public String img_url;
                public String poi_id;
                public String display_order;
            }
        }

        public static class ProductInfoBean {

            public String type;
            public int product_id;
            public String product_type_name;
            public String name;
            public String price;
            public String orig_price;
            public String cover_image;
            public String ticket_unit;
            public List<String> tag;
            /**
             * from_date and to_date are longs that read 0 when unset.
             */
            public long from_date;
            public long to_date;
        }
    }
}
