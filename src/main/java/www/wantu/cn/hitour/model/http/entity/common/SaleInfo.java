/*
 * Gathers everything the order screen needs for a sale: ticket types, sale rule, payment methods,
 * passenger rules, contact and field metadata, and the customer's saved passengers and addresses.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SaleInfo implements Serializable {
    public Map<String,TicketType> ticket_types;
    public SaleRule sale_rule;            //销售规则
    public List<PaymentMethod> payment_methods;  //支付方式列表
    public PaxRule pax_rule;
    public ContactInfo contacts_info;
    public Map<String,PaxMetaItem> pax_meta;

//依订单情况产生的数据
    public List<CustomerPassenger> customer_passenger;
    public List<CustomerAddress> customer_address;
    public String shipping_minutes;  //换货时间区间： 0960 - 1440
    /**
     * A primitive long, so it reads as 0 when the response does not supply it.
     */
    public long depDate;
}
