/*
 * Envelope whose sale info sits one level down, in data.sale_info, so both data and sale_info may
 * be null.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;

public class WantuFlightSaleInfo {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public SaleInfo sale_info;
    }
}
