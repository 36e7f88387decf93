/*
 * Holds the payment_url string carried as the data part of a payment URL response.
 */
package www.wantu.cn.hitour.model.http.entity.payment;

public class GetPaymentUrlData {
    public String payment_url;
}
