/*
 * Pairs a city pass title with its list of city passes, the same two fields PassList carries.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

import java.util.List;

/**
 * HomePage用【CITY PASS】合并
 */

public class PassShowDataMerge {

    public String city_pass_title;
    public List<CityPass> city_pass;
}
