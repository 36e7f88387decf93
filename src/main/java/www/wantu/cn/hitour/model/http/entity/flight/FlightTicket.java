/*
 * One flight ticket offer: a key, lowest-price summaries, and the FlightSegment legs and
 * FlightRoute entries that make it up. All of these sit in private fields behind accessors that
 * store and return values unchanged. Lists are kept by reference, so callers share them with the
 * ticket.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

public class FlightTicket{

    private String key;
    private int min_ret_price; //最低退票费价格
    private int min_tax_price;
    /**
     * Each boolean getter is named exactly like its field, while the setter is setIs_..., so the
     * pair does not follow the usual isX/setX naming.
     */
    private boolean is_direct_min_price;
    private boolean is_transit_min_price;
    /**
     * min_ret_fund is a double while the other minimums are ints, so mixing them in arithmetic
     * promotes to double, for example 50 + 12.5 = 62.5.
     */
    private double min_ret_fund ;//最低机建费 所有机票的最低值


    private List<FlightSegment> segments;
    private List<FlightRoute> routes;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    /**
     * Returns the stored list itself, or null when setSegments was never called.
     */
    public List<FlightSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<FlightSegment> segments) {
        this.segments = segments;
    }

    public List<FlightRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(List<FlightRoute> routes) {
        this.routes = routes;
    }

    public int getMin_ret_price() {
        return min_ret_price;
    }

    public void setMin_ret_price(int min_ret_price) {
        this.min_ret_price = min_ret_price;
    }

    public int getMin_tax_price() {
        return min_tax_price;
    }

    public void setMin_tax_price(int min_tax_price) {
        this.min_tax_price = min_tax_price;
    }

    public boolean is_direct_min_price() {
        return is_direct_min_price;
    }

    public void setIs_direct_min_price(boolean is_direct_min_price) {
        this.is_direct_min_price = is_direct_min_price;
    }

    public boolean is_transit_min_price() {
        return is_transit_min_price;
    }

    public void setIs_transit_min_price(boolean is_transit_min_price) {
        this.is_transit_min_price = is_transit_min_price;
    }

    public double getMin_ret_fund() {
        return min_ret_fund;
    }

    public void setMin_ret_fund(double min_ret_fund) {
        this.min_ret_fund = min_ret_fund;
    }
}
