/*
 * Rules for which lead and passenger fields a product asks for. Numeric flags such as need_lead
 * arrive as strings ("1" in the sample), so callers parse or compare text.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PaxRule implements Serializable {

    /**
     * product_id : be037943-7a64-4210-9b19-b99da2b1056f
     * need_lead : 1
     * need_passenger_num : 1
     * lead_fields : shipping_address
     * lead_hidden_fields : shipping_recipent
     * unneed_contact : 1
     * unneed_passenger : 1
     * lead_ids : ["shipping_recipent","shipping_mobile","shipping_postcode","shipping_address"]
     * id_map : {"shipping_recipent":["firstname"],"shipping_mobile":["telephone"],"shipping_postcode":["postcode"],"shipping_address":["address","city_code","province_code","country_code"]}
     */

    public String product_id;
    public String need_lead;
    public String need_passenger_num;
    public String lead_fields;
    public String lead_hidden_fields;
    public String unneed_contact;
    public String unneed_passenger;
    /**
     * In the sample these ids are the same shipping_* names that CustomerAddress.getValue and
     * setValue accept.
     */
    public List<String> lead_ids;
    /**
     * Maps each lead id to the list of underlying field names it fills; one id can cover several
     * fields, as shipping_address does in the sample.
     */
    public Map<String, List<String>> id_map;
}
