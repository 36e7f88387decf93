/*
 * Reply wrapper with a status code, a message and a HoshinoList payload.
 */
package www.wantu.cn.hitour.model.http.entity.xingye;

public class HoshinoResponse {

    public int code;
    public String msg;
    public HoshinoList data;
}
