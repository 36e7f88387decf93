/*
 * Describes one transfer-city option for the flight filter: a city code and Chinese city name,
 * together with the code and Chinese name of its country. FlightFilter holds a list of these in
 * transfer_city. All four values are plain strings behind getter/setter pairs with no checks.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   :
 */
public class FlightFilterTransferCity {

    private String city_code;   //	城市编码	string
    private String city_cn_name; //	城市中文名称	string
    private String country_code; //	国家编码	string
    private String country_cn_name; //	国家中文名称	string


    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_cn_name() {
        return city_cn_name;
    }

    public void setCity_cn_name(String city_cn_name) {
        this.city_cn_name = city_cn_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_cn_name() {
        return country_cn_name;
    }

    public void setCountry_cn_name(String country_cn_name) {
        this.country_cn_name = country_cn_name;
    }
}
