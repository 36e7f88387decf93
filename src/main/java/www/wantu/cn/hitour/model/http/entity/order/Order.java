/*
 * Holds one order as plain public fields with no behavior: a passenger summary, payment totals,
 * images and the payment methods on offer. Field names keep the snake_case spelling of the data
 * keys rather than Java style.
 */
package www.wantu.cn.hitour.model.http.entity.order;

import java.util.List;

/**
 * 订单
 */

public class Order {

    public String order_id;
    public String cancel_url;
    public String product_id;
    public String product_name;
    /**
     * Amounts such as total and sub_total are held as text, so any arithmetic on them needs a
     * parse first.
     */
    public String total;
    public String status_id;
    public String status_name;
    public PassengerBean passenger;
    public PaymentBean payment;
    /**
     * Held as int rather than boolean, so callers test it as a number.
     */
    public int allow_return;
    public String date_added;
    public String tour_date;
    public String tour_end_date;
    public String type;
    public boolean is_pass_order;
    public boolean is_flight_order;
    public int is_blackcard_order;
    public String payment_url;
    public List<OrderImage> images;
    /**
     * Typed Object, so any value shape is kept untyped, and callers must check its runtime type
     * before using it as a link.
     */
    public Object return_url;
    public Object download_voucher_url;
    public PaymentMethods paymentMethods;
    public String payment_method;
    public String detail_url;
    public String sub_total;
    public String product_url;

    public static class PassengerBean {
        /**
         * summary : Adult: 1
         * Child: 0
         */

        public String summary;
    }

    /**
     * Static nested, so it can be built without an Order. total is text while the other amounts
     * are int, so comparing them needs a parse.
     */
    public static class PaymentBean {
        /**
         * paid_total : 819
         * total : 819
         * points_total : 819
         * cash_total : 819
         * unpaid_total : 819
         * points_used : 819
         * trade_total : 819
         */

        public int paid_total;
        public String total;
        public int points_total;
        public int cash_total;
        public int unpaid_total;
        public int points_used;
        public int trade_total;
    }

}
