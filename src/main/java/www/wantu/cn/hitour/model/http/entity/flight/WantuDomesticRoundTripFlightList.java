package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 国内往返机票列表 response
 */
public class WantuDomesticRoundTripFlightList {

    private int code;
    private String msg;
    private DomesticRoundTripFlightList data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DomesticRoundTripFlightList getData() {
        return data;
    }
}
