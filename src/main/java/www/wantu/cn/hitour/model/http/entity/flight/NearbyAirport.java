/*
 * Links an airport_id to a city_code through two public Strings; no logic.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * 城市附近机场
 */

public class NearbyAirport {

    public String airport_id;
    public String city_code;
}
