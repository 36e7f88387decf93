package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;

public class PaymentMethod implements Serializable {

    /**
     * payment_method : 0
     * display_name : 微信
     * title : 推荐使用微信支付
     * logo : url
     * bank : 0
     * mobile : 0
     */

    public String payment_method;
    public String display_name;
    public String title;
    public String logo;
    /**
     * Ints, unlike the string payment_method; both start at 0.
     */
    public int bank;
    public int mobile;
}
