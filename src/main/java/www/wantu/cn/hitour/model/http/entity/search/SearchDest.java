/*
 * Destination block of a search result, holding city and country codes and names plus an IATA
 * code, all as plain strings.
 */
package www.wantu.cn.hitour.model.http.entity.search;

public class SearchDest {

    public String city_code;
    public String info_level;
    public String country_code;
    public String city_name;
    public String country_name;
    public String iata_code;
}
