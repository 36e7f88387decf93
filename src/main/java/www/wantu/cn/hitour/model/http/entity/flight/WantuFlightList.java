package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 机票列表 response
 */
public class WantuFlightList {

    private int code;
    private String msg;
    private FlightList data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FlightList getData() {
        return data;
    }
}
