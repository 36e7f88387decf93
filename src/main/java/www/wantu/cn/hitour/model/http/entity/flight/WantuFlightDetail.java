/*
 * Envelope of code, msg and one FlightDetail object in data.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

public class WantuFlightDetail {

    public int code;
    public String msg;
    public FlightDetail data; // 格式化数据
}
