/*
 * Read-only getters over fields inherited from RelationCities; no fields of its own are added.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import www.wantu.cn.hitour.model.http.entity.product.RelationCities;

/**
 * 城市基本信息: the fields of RelationCities, read through getters.
 */
public class CityBaseInfo extends RelationCities {

    public String getEn_name() {
        return en_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCn_name() {
        return cn_name;
    }

    /**
     * The coordinates are returned as the raw strings, not parsed.
     */
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
