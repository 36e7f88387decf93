/*
 * One stay-information block, with its prices as text and a list of priced items.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * Pass详情--停留信息
 */

public class PassDetailIntro {


    public String pass_id;
    public String title;
    public String brief;
    public String image;
    public String sort_order;
    public String id;
    public String market_price;
    public String orig_price;
    public String discount_price;
    public List<Item> item;


    /**
     * Each Item points back to its block through intro_id; number and price are text.
     */
    public class Item {

        public String item_id;
        public String price;
        public String intro_id;
        public String number;
        public String sort_order;
        public String brief;
    }
}
