package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 中转 filter, stop 为经停次数 "0" "1" "2"
 */
public class FlightFilterTransfer {

    private String stop;

    public String getStop() {
        return stop;
    }
}
