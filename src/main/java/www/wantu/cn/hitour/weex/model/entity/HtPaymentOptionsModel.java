/*
 * Payment request from a page; the payment module reads only orderId and paymentMethod.
 */
package www.wantu.cn.hitour.weex.model.entity;

import java.io.Serializable;

public class HtPaymentOptionsModel implements Serializable{
    public String sn;
    public String ver;
    public String format;
    public String orderId;
    public String paymentMethod;
}
