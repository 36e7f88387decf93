/*
 * Pairs an outbound filter with a return filter, each a full FlightFilter; FlightFilter itself
 * declares the same two fields.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

public class FlightFromRetFilter {

    private FlightFilter from_filter;
    private FlightFilter ret_filter;

    public FlightFilter getFrom_filter() {
        return from_filter;
    }

    public void setFrom_filter(FlightFilter from_filter) {
        this.from_filter = from_filter;
    }

    public FlightFilter getRet_filter() {
        return ret_filter;
    }

    public void setRet_filter(FlightFilter ret_filter) {
        this.ret_filter = ret_filter;
    }
}
