/*
 * One section of the pass list, with city passes, categorized passes and card ids.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

public class PassList {

    public String title;
    public List<CityPass> city_pass;
    public List<PassCategory> pass;

    public String city_pass_title;
    public List<String> card_ids;
}
