/*
 * Envelope for the pass list call: numeric code, message and PassData body.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class PassResponse {

    public int code;
    public String msg;
    public PassData data;


}
