/*
 * Reply wrapper pairing a status code and message with a CouponInfo payload.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

public class CouponInfoResponse {
    public int code;
    public String msg;
    public CouponInfo data;
}
