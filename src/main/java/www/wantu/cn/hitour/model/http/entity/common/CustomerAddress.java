/*
 * Holds one delivery address and passes values between shipping field names and stored address
 * fields. getValue and setValue turn each of the four shipping_* names into the matching base
 * field: mobile to telephone, postcode to post_code, recipent to firstname and address to address.
 * An order form can therefore read and write the address using pax field ids. CopyAddress copies
 * the saved address fields from another record.
 */
package www.wantu.cn.hitour.model.http.entity.common;

import java.io.Serializable;

/**
 * 投递信息
 */
public class CustomerAddress implements Serializable{

    public String address_id;
    public String customer_id;
    public String firstname;
    public String passport_number;
    public String telephone;
    public String email;
    public String wechat;
    public String country_code;
    public Object province_code;
    public Object city_code;
    public String post_code;
    public Object hotel_name;
    public Object hotel_telephone;
    public Object hotel_room;
    public String address;
    public boolean is_selected;
    // 邮寄行程单: the order sends the selected address under these names
    public String shipping_recipent;
    /**
     * These shipping_* fields are stored apart from the base fields; getValue and setValue never
     * read or write them.
     */
    public String shipping_address;
    public String shipping_mobile;
    public String shipping_postcode;

    /**
     * Copies fifteen fields; is_selected and the four shipping_* fields keep their current values.
     * A null source does nothing.
     */
    public void CopyAddress(CustomerAddress addr){
        if(addr==null)
            return;
        address_id = addr.address_id;
        customer_id=addr.customer_id;
        firstname= addr.firstname;
        passport_number= addr.passport_number;
        telephone= addr.telephone;
        email=addr.email;
        wechat=addr.wechat;
        country_code=addr.country_code;
        province_code= addr.province_code;
        city_code=addr.city_code;;
        post_code=addr.post_code;
        hotel_name=addr.hotel_name;
        hotel_telephone=addr.hotel_telephone;
        hotel_room=addr.hotel_room;
        address = addr.address;
    }

    /**
     * For example, getValue("shipping_mobile") returns telephone. Any other name returns null, and
     * a null name throws NullPointerException from the string switch.
     */
    public String getValue(String fieldName) {
        String value = null;
        switch (fieldName) {
            case "shipping_mobile":
                value = this.telephone;
                break;
            case "shipping_postcode":
                value = this.post_code;
                break;
            case "shipping_recipent":
                value = this.firstname;
                break;
            case "shipping_address":
                value= this.address;
                break;
        }

        return value;
    }

    /**
     * Mirrors getValue, so setValue(n, getValue(n)) changes nothing. An unknown name is ignored
     * and a null name throws.
     */
    public void setValue(String fieldName, String val) {
        switch (fieldName) {
            case "shipping_mobile":
                this.telephone =val;
                break;
            case "shipping_postcode":
                this.post_code =val;
                break;
            case "shipping_recipent":
                this.firstname=val;
                break;
            case "shipping_address":
                this.address=val;
                break;
        }
    }
}
