/*
 * Price record for one fare; it is Serializable, so it can be passed in serialized form. price and
 * tax_price are ints, while tax and original_price are strings.
 */
package www.wantu.cn.hitour.model.http.entity.flight;

import java.io.Serializable;

/**
 * desc   : 飞机票价格
 */
public class FlightPrice implements Serializable{

    public int price; // 价格
    public double discount;
    public String tax; //! 税
    public String q;
    public String original_price; //! 原价
    public String available_seat; //! 剩餘座位数
    public int tax_price; //! 含税价格
    public double fund_price;           //基金价格
    public String fare_calculate;
}
