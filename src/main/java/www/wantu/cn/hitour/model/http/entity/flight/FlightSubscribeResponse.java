/*
 * Envelope of code, msg and a list of FlightSubscribeData entries.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

public class FlightSubscribeResponse {

    public int code;
    public String msg;
    public List<FlightSubscribeData> data;

}
