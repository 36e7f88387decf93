/*
 * Wraps code, msg and a single SubscribeState holding only subscribe_id.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

public class FlightSubscribeStateResponse {

    public int code;
    public String msg;
    public SubscribeState data;

    /**
     * Non-static inner class: creating one with new needs an enclosing
     * FlightSubscribeStateResponse instance.
     */
    public class SubscribeState{

        public String subscribe_id;
    }
}
