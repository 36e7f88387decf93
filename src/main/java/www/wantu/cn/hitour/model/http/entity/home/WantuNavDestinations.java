/*
 * Response envelope with code and msg, whose data is a list of Destination entries.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class WantuNavDestinations {

    public int code;
    public String msg;
    public List<Destination> data;

}
