/*
 * Describes the filter options offered for a flight list: airlines, aircraft types, price ranges,
 * departure and arrival airports, time windows, transfer counts and transfer cities. The type is
 * recursive, because from_filter and ret_filter are FlightFilter objects themselves, so one filter
 * can hold a full set of options for each direction. Airport options can appear twice, in the
 * nested airports object and in the flat dep_airports and arr_airports lists.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * desc   : 每个filter 单独定义
 */
public class FlightFilter {


    private  List<FlightFilterAirline> airlines; //航空公司列表
    private  List<FlightAircraft> aircraft; //	机型筛选列表

    private  List<FlightFilterExpense> expense; //价格区间列表

    /**
     * airports wraps its own dep_airports and arr_airports lists, so the same kind of data is
     * reachable through getAirports().getDep_airports() and through getDep_airports(); these are
     * separate fields, and nothing keeps them in step.
     */
    private  FlightFilterAirports airports;//机场筛选下的二级对象 	json object
    private  List<FlightFilterAirport> dep_airports;
    private  List<FlightFilterAirport> arr_airports;
    private  FlightFilterTime time;//时间筛选下的二级对象 	json object
    private  List<FlightFilterTransfer> transfer; //中转筛选列表
    private  List<FlightFilterTransferCity> transfer_city; //中转城市列表
    /**
     * The type puts no limit on nesting, so code that walks from_filter or ret_filter recursively
     * ends only when it reaches a null child.
     */
    private  FlightFilter from_filter;//飞机 这些所有的条件 去程 一程	 json object
    private  FlightFilter ret_filter; //飞机 这些所有的条件 回程 返程	 json object

    public List<FlightFilterAirline> getAirlines() {
        return airlines;
    }

    public void setAirlines(List<FlightFilterAirline> airlines) {
        this.airlines = airlines;
    }

    public FlightFilter getFrom_filter() {
        return from_filter;
    }

    public void setFrom_filter(FlightFilter from_filter) {
        this.from_filter = from_filter;
    }

    public FlightFilter getRet_filter() {
        return ret_filter;
    }

    public void setRet_filter(FlightFilter ret_filter) {
        this.ret_filter = ret_filter;
    }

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

    public List<FlightFilterExpense> getExpense() {
        return expense;
    }

    public void setExpense(List<FlightFilterExpense> expense) {
        this.expense = expense;
    }

    public List<FlightAircraft> getAircraft() {
        return aircraft;
    }

    public void setAircraft(List<FlightAircraft> aircraft) {
        this.aircraft = aircraft;
    }

    public FlightFilterAirports getAirports() {
        return airports;
    }

    public void setAirports(FlightFilterAirports airports) {
        this.airports = airports;
    }

    public FlightFilterTime getTime() {
        return time;
    }

    public void setTime(FlightFilterTime time) {
        this.time = time;
    }

    public List<FlightFilterTransfer> getTransfer() {
        return transfer;
    }

    public void setTransfer(List<FlightFilterTransfer> transfer) {
        this.transfer = transfer;
    }

    public List<FlightFilterTransferCity> getTransfer_city() {
        return transfer_city;
    }

    public void setTransfer_city(List<FlightFilterTransferCity> transfer_city) {
        this.transfer_city = transfer_city;
    }
}
