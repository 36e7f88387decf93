/*
 * Pairs an int code and msg text with a GetPaymentUrlData payload that holds the payment URL.
 */
package www.wantu.cn.hitour.model.http.entity.payment;

public class GetPaymentUrlResponse {
    public int code;
    public String msg;
    public GetPaymentUrlData data;
}
