/*
 * Carries pass checkout data: product and pass ids, an int total, and per-key ticket prices and
 * quantities. Both maps use Integer keys, and price values are strings.
 */
package www.wantu.cn.hitour.model.local;

import java.io.Serializable;
import java.util.Map;


public class PassAddOrderData {



    public boolean is_pass_checkout;
    public String product_id;
    public String pass_id;
    public int total_price;
    public Map<Integer,TicketPricesBean> ticket_prices;
    public Map<Integer, Integer> quantities;

    public static class TicketPricesBean  implements Serializable {

        public String price;

    }
}
