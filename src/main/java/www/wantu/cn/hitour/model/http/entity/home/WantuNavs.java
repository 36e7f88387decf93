/*
 * Response envelope with code and msg, whose data is the list of top-level NavArea entries.
 */
package www.wantu.cn.hitour.model.http.entity.home;

import java.util.List;

public class WantuNavs {

    public int code;
    public String msg;
    public List<NavArea> data;

}
