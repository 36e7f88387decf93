/*
 * A named, coded group of products included in the pass.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * Pass详情
 * 包含的产品
 */

public class PassDetailProducts {

    public String name;
    public String code;
    public List<PassDetailProductsProducts> products;


    /**
     * Each product carries its city, image, price text and position. webTitle and isAsia have no
     * snake_case key like the rest.
     */
    public class PassDetailProductsProducts {

        public String product_group_id;
        /**
         * position is the only int here; the other values are text.
         */
        public int position;
        public String type;
        public String city_name;
        public String city_code;
        public String product_id;
        public String brief;
        public String image_url;
        public String product_name;
        public String back_color;

        public String show_price;
        public String webTitle;
        //特殊字段---是否是亚洲
        public boolean isAsia = false;
    }
}
