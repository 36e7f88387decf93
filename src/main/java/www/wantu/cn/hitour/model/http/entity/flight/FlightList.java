/*
 * Holds the flight search result for one leg: the ticket list in routings, the filter options for
 * it, and the route's dates, cities, scope and transportation. DomesticRoundTripFlightList holds
 * two of these, one per direction, and repeats the route fields declared here. All state is
 * private and set through getter/setter pairs without checks.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * desc   :
 */
public class FlightList {


    private FlightFilter filter;

    private String trip_scope;// 国内/国际	string	I:国际  其他:国内
    private String transportation;

    /**
     * Both dates are unparsed strings; nothing here checks their format or that return_date falls
     * after departure_date.
     */
    private String departure_date;/// 出发航班日期 一程 2012-12-12
    private String return_date;   /// 返回航班日期 二程 2012-12-12
    private String departure_city; ///一程 出发 机场
    private String stopover_city;  ///一程 中转 机场

    private String arrival_city; ///一程 到达 机场

    private String departure_city_cn; ///一程 出发 机场
    private String arrival_city_cn; ///一程 到达 机场

    /**
     * routings is kept exactly as set: nothing in this class sorts it or applies the filter to it.
     */
    private List<FlightTicket> routings; /// 飞机票列表

    public List<FlightTicket> getRoutings() {
        return routings;
    }

    public void setRoutings(List<FlightTicket> routings) {
        this.routings = routings;
    }

    public FlightFilter getFilter() {
        return filter;
    }

    public void setFilter(FlightFilter filter) {
        this.filter = filter;
    }

    public String getTrip_scope() {
        return trip_scope;
    }

    public void setTrip_scope(String trip_scope) {
        this.trip_scope = trip_scope;
    }

    public String getTransportation() {
        return transportation;
    }

    public void setTransportation(String transportation) {
        this.transportation = transportation;
    }

    /**
     * As in DomesticRoundTripFlightList, this pair is spelled with a lowercase d, and callers must
     * match that spelling.
     */
    public String getdeparture_city() {
        return departure_city;
    }

    public void setdeparture_city(String departure_city) {
        this.departure_city = departure_city;
    }

    public String getStopover_city() {
        return stopover_city;
    }

    public void setStopover_city(String stopover_city) {
        this.stopover_city = stopover_city;
    }

    public String getArrival_city() {
        return arrival_city;
    }

    public void setArrival_city(String arrival_city) {
        this.arrival_city = arrival_city;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public void setDeparture_date(String departure_date) {
        this.departure_date = departure_date;
    }

    public String getReturn_date() {
        return return_date;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public String getDeparture_city_cn() {
        return departure_city_cn;
    }

    public void setDeparture_city_cn(String departure_city_cn) {
        this.departure_city_cn = departure_city_cn;
    }

    public String getArrival_city_cn() {
        return arrival_city_cn;
    }

    public void setArrival_city_cn(String arrival_city_cn) {
        this.arrival_city_cn = arrival_city_cn;
    }
}
