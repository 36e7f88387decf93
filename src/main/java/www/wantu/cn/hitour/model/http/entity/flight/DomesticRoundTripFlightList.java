/*
 * Groups the outbound and return flight lists of a round-trip search, each a FlightList with its
 * own routings and filter, together with the trip's dates, cities, scope and transportation. The
 * outbound list sits in from and the return list in ret. The route fields at this level repeat
 * fields that FlightList also declares, and the two copies are separate values.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

/**
 * desc   : 往返航班列表
 */
public class DomesticRoundTripFlightList {

    /**
     * from and ret are separate FlightList objects; either can be null if the response omits that
     * leg, so check each before reading its routings.
     */
    private  FlightList from;
    private  FlightList ret;

    private String trip_scope;//"trip_scope":"D:国内;I:国际；”,

    private String  transportation;

    /**
     * Both dates stay unparsed strings in the form of the example in the comments, so comparing or
     * sorting them needs parsing first.
     */
    private String departure_date;/// 出发航班日期 一程 2012-12-12
    private String return_date;   /// 返回航班日期 二程 2012-12-12
    private String  departure_city; ///一程 出发 机场
    private String  stopover_city;  ///一程 中转 机场

    private String  departure_city_cn; ///一程 出发 机场
    private String  arrival_city_cn; ///一程 到达 机场


    private String  arrival_city; ///一程 到达 机场

    public FlightList getFrom() {
        return from;
    }

    public void setFrom(FlightList from) {
        this.from = from;
    }

    public FlightList getRet() {
        return ret;
    }

    public void setRet(FlightList ret) {
        this.ret = ret;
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
     * This accessor pair is spelled with a lowercase d (getdeparture_city, setdeparture_city),
     * unlike the others, so callers and any name-based mapping must use that exact spelling.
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
