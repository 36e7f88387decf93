/*
 * Holds two lists of lowest-fare tickets, one for one-way trips and one for round trips.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * desc   : 机票页面最低机票
 */
public class CheapAirTicket {

    public List<AirTicket> oneway;  // 单程最低机票
    public List<AirTicket> round_trip; ///往返最低机票
}
