/*
 * Body of PassResponse: the selling points and the list of pass sections.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

public class PassData {


    public List<SellPoint> sell_point;
    public List<PassList> pass_list;

}
