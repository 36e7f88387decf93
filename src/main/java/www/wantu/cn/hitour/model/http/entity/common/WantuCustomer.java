/*
 * Response wrapper pairing a status code and message with a Customer.
 */
package www.wantu.cn.hitour.model.http.entity.common;

public class WantuCustomer {

    public int code;
    public String msg;
    public Customer data;

}
