/*
 * Wraps one CustomerPassenger together with the product type, routing id and channel that go with
 * it when the passenger is saved.
 */
package www.wantu.cn.hitour.model.local;

import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;


public class SaveFlightPassengerData {


    public String product_type;
    public String routing_id;
    public String channel;

    public CustomerPassenger passenger;

}
