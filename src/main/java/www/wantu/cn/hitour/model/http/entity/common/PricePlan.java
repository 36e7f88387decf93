package www.wantu.cn.hitour.model.http.entity.common;

public class PricePlan {

    /**
     * price_plan_id : 09f5d75b-3834-4c79-b27d-ebde1c00288b
     * product_id : 3003e55a-addb-40ae-9ffd-eb0af0d9170d
     * need_tier_pricing : 0
     * single_room_diff_price : 0.00
     * special_codes :
     * from_date : null
     * to_date : null
     * currency : CNY
     * valid_region : CHN
     */

    public String price_plan_id;
    public String product_id;
    public String need_tier_pricing;
    /**
     * A decimal amount kept as text, for example 0.00.
     */
    public String single_room_diff_price;
    public String special_codes;
    /**
     * Typed Object because the sample holds null; a cast is needed to read a set date.
     */
    public Object from_date;
    public Object to_date;
    public String currency;
    public String valid_region;
}
