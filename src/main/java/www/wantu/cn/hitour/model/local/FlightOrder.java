/*
 * Bundles an order's total, coupon code, customer, contact address, payment method and its
 * OrderProduct lines, with no checks on any of them.
 */
package www.wantu.cn.hitour.model.local;

import java.util.List;

import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;


public class FlightOrder {


    public Float total;
    public String coupon_code;
    public String customer_id;
    public ContactInfo address;
    public List<OrderProduct> products;
    public String payment_method;

}
