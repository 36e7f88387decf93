/*
 * Describes one coupon with its code, discount, limits, validity dates, usage counts and
 * eligibility flags. Amounts, dates and totals are strings, while could_use, expired and
 * used_times are ints.
 */
package www.wantu.cn.hitour.model.http.entity.product;

import java.util.List;

public class Coupon {
    public String coupon_id;
    public String name;
    public String description;
    public String code;
    public String type;
    public String discount;
    public String total;
    public String date_start;
    public String date_end;
    public String uses_total;
    public String uses_customer;
    public String use_desc;
    public String access_type;
    public String access_desc;
    public String ref_id;
    public String used_total;
    public String product_max;
    public String product_min;
    public int could_use;
    public String discount_upper_limit;
    public String discount_price;
    public String special_note;
    public int is_blackcard_order;
    /**
     * Typed Object, so readers must check the runtime type before casting.
     */
    public Object history;
    public int is_flight;
    public int expired;
    public int used_times;
    /**
     * A wildcard list, so its elements must be inspected or cast before use.
     */
    public List<?> limit_ids;

    /**
     * Type codes F, R and P; as Strings they must be compared with equals, not ==.
     */
    public static final String TYPE_REDUCED="F";
    public static final String TYPE_REAL="R";
    public static final String TYPE_DISCOUNT="P";
}
