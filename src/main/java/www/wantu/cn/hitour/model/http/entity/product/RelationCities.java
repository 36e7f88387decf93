/*
 * Describes a city related to a destination: codes, Chinese, English and pinyin names, country,
 * timezone, IATA code, product flags, links, cover image and coordinates. Flags and lat and lng
 * are strings, so they must be parsed before use as numbers.
 */
package www.wantu.cn.hitour.model.http.entity.product;

public class RelationCities {
    public String link_url;
    public String city_code;
    public String cn_name;
    public String en_name;
    public String pinyin;
    public String country_code;
    public String timezone;
    public String iata_code;//3 个字以内的为机场代码
    public String city_name;
    public String country_cn_name;
    public String country_name;
    public String show_in_country;

    public String has_product;
    public String has_online_product;
    public String link_url_m;
    public String data_level;
    public String top_search;
    public String cover_url;

    public String code;
    public String lat;
    public String lng;
}
