/*
 * Holds the departure and arrival airport options of the airport filter as two lists of
 * FlightFilterAirport; FlightFilter reaches this object through its airports field, next to its
 * own flat lists.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * desc   : 机场 二级 filter
 */
public class FlightFilterAirports {

    private  List<FlightFilterAirport> dep_airports;
    private  List<FlightFilterAirport> arr_airports;


    public List<FlightFilterAirport> getDep_airports() {
        return dep_airports;
    }

    public void setDep_airports(List<FlightFilterAirport> dep_airports) {
        this.dep_airports = dep_airports;
    }

    public List<FlightFilterAirport> getArr_airports() {
        return arr_airports;
    }

    public void setArr_airports(List<FlightFilterAirport> arr_airports) {
        this.arr_airports = arr_airports;
    }
}
