/*
 * Reply wrapper pairing a status code and message with a HoshinoDetail payload.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

public class HoshinoDetailResponse {
    public int code;
    public String msg;
    public HoshinoDetail data;
}
