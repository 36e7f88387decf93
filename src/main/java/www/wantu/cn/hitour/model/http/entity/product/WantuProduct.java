/*
 * Wraps an int code and msg with a ProductDetail payload.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class WantuProduct {
    public int code;
    public String msg;
    public ProductDetail data;

}
