/*
 * Represents one routing in a flight list: its refund, change, endorsement and baggage rule texts,
 * its routing id, a minimum price, a nested display price, two boolean flags named for direct and
 * transit minimum prices, its flight segments, and tags. All fields are private, and two nested
 * static classes, ShowPriceBean and Tags, hold the display price and the tag names. The field
 * names match the keys of the sample above.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.util.List;

/**
 * desc   : 航班路由
 */
public class FlightRoute {


    /**
     * refund : 不允许退票
     * change : 允许
     * endorse : 不允许
     * baggage : 不允许
     * ticket_name :
     * routing_id : 00000206090347133:0
     * min_price : 150
     * show_price : {"price":"150","tax":"null","q":"&yen;148","original_price":"&yen; 250","available_seat":"大于8","tax_price":298,"discount":0.0,"fund":50}
     * segments : [{"flight_num":"CEA1620","departure_city":"PVG","departure_time":"1612270650","arrival_city":"CAN","arrival_time":"1612270850","aircraft":"","cabin":"E","cabin_desc":"经济舱"}]
     * is_direct_min_price : false
     * is_transit_min_price : false
     */

    private String refund;
    /**
     * The rule fields hold display text (the sample has 不允许退票 and 允许), not codes or booleans, so
     * any check on them is a string comparison.
     */
    private String change;
    private String endorse;
    private String baggage;
    private String ticket_name;
    private String routing_id;
    /**
     * min_price is an int kept apart from show_price.price; in the sample both are 150, but
     * nothing here ties them together, so setting one leaves the other as it was.
     */
    private int min_price;
    /**
     * In the example, q and original_price arrive as text with an HTML entity ("&yen;148"), and
     * tax is the string "null" rather than a JSON null. tax_price 298 equals price 150 plus the
     * 148 in q.
     */
    private ShowPriceBean show_price;
    private boolean is_direct_min_price;
    private boolean is_transit_min_price;

    /**
     * Holds one FlightSegment per flight of the routing; the sample shows a single segment.
     */
    private List<FlightSegment> segments;   //这是多个飞机段段
    private List<Tags> tags;

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getEndorse() {
        return endorse;
    }

    public void setEndorse(String endorse) {
        this.endorse = endorse;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getRouting_id() {
        return routing_id;
    }

    public void setRouting_id(String routing_id) {
        this.routing_id = routing_id;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public ShowPriceBean getShow_price() {
        return show_price;
    }

    public void setShow_price(ShowPriceBean show_price) {
        this.show_price = show_price;
    }

    public List<FlightSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<FlightSegment> segments) {
        this.segments = segments;
    }

    /**
     * These boolean accessors use the field name with no get or is prefix, so tools that find
     * properties through JavaBean getter names see no property for them.
     */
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

    public List<Tags> getTags() {
        return tags;
    }

    /**
     * setTags is private, so code outside this class cannot set tags; the list is filled only by
     * something that writes the field directly, and it stays null otherwise.
     */
    private void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public static class ShowPriceBean {
        /**
         * price : 150
         * tax : null
         * q : &yen;148
         * original_price : &yen; 250
         * available_seat : 大于8
         * tax_price : 298
         * discount : 0.0
         * fund : 50
         */

        private int price;
        /**
         * tax and q are strings and can hold formatted text such as "&yen;148", so parse them
         * before doing arithmetic.
         */
        private String tax;
        private String q;
        private String original_price;
        private String available_seat;
        private int tax_price;
        private double discount;
        /**
         * fund is a double while the sample sends 50, so the value reads back as 50.0.
         */
        private double fund;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getQ() {
            return q;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getAvailable_seat() {
            return available_seat;
        }

        public void setAvailable_seat(String available_seat) {
            this.available_seat = available_seat;
        }

        public int getTax_price() {
            return tax_price;
        }

        public void setTax_price(int tax_price) {
            this.tax_price = tax_price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getFund() {
            return fund;
        }

        public void setFund(double fund) {
            this.fund = fund;
        }


    }


    /**
     * Tags is a static nested class, so creating one needs no FlightRoute instance; it wraps a
     * single name string.
     */
    public static  class Tags {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }


}
