/*
 * Envelope for the pass detail call: numeric code, message and PassDetailData body.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

public class PassDetailResponse {

    public int code;
    public PassDetailData data;
    public String msg;


}
