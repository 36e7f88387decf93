/*
 * Links a discount card to one store, with a display order and the store record.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class StoreRef {

    public String id;
    public String store_id;
    public String display_order;
    public String discount_id;
    public Store store;


    /**
     * Store address, position, opening hours and phone are all text.
     */
    public class Store {

        public String store_id;
        public String store_name;
        public String en_address;
        public String cn_address;
        public String postcode;
        public String position;
        public String open_time;
        public String open_days;
        public String telephone;
    }
}
