/*
 * Wraps an int code and msg with a District payload in data.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class DistrictResponse {
    public int code;
    public String msg;
    public District data;
}
