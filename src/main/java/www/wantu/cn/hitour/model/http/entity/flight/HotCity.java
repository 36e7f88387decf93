/*
 * Holds city_cn_name, city_iata_code and country_code as public Strings with no logic.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

public class HotCity {
    public String city_cn_name;
    public String city_iata_code;
    public String country_code;

}
