/*
 * Carries airport lists for the departure and arrival sides plus a list of hot cities; the airport
 * lists go through accessors, while hot_cities is a public field read directly.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.ArrayList;

/**
 * desc   : 我要坐飞机 机场 城市 数据
 */
public class FlightAirportData {


    private ArrayList<Airport> from_airports;  // 出发城市 机场
    private ArrayList<Airport> to_airports;  // 到达城市 机场

    public ArrayList<HotCity> hot_cities;

    public ArrayList<Airport> getFrom_airports() {
        return from_airports;
    }

    public void setFrom_airports(ArrayList<Airport> from_airports) {
        this.from_airports = from_airports;
    }

    public ArrayList<Airport> getTo_airports() {
        return to_airports;
    }

    public void setTo_airports(ArrayList<Airport> to_airports) {
        this.to_airports = to_airports;
    }
}
