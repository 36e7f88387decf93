/*
 * Reply for a single point of interest, where data.poi_info holds the Scene together with its
 * images and linked products.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

import java.util.List;

public class WantuXingyeScene {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public Scene poi_info;

        public static class Scene {
            public String poi_id;
            public String poi_desc;
            public String poi_name;
            public String favorite_count;
            public String city_code;
            /**
             * is_favorite is an int flag, not a boolean, and reads 0 when absent.
             */
            public int is_favorite;
            public String poi_short_desc;
            public String poi_stastic_img;
            public String poi_star;
            /**
             * Coordinates are doubles that default to 0.0 when unset, which is itself a valid
             * position, so a missing value looks the same as zero.
             */
            public double poi_lat;
            public double poi_lng;
            public String poi_detail;
            public String display_order;
            public String poi_staytime;
            public List<ImgBean> img;
            public List<ProductInfoBean> product_info;

            public static class ImgBean {

                public String img_url;
                public String poi_id;
                public String display_order;
            }

            /**
             * Holds the same product fields as XingyeListGroup's ProductInfoBean, minus the two
             * dates and plus isFirst and isLast.
             */
            public static class ProductInfoBean {

                public int product_id;
                public String product_type_name;
                public String name;
                public String cover_image;
                public String price;
                public String orig_price;
                public String type;
                public String ticket_unit;
                /**
                 * isFirst and isLast use camelCase, unlike the other fields, and start false.
                 */
                public boolean isFirst;
                public boolean isLast;
                public List<String> tag;
            }
        }
    }
}
