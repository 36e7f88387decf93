/*
 * Plain data holder for one customer account, with identity, login, device and registration
 * details, plus a nested bean carrying the Easemob account tied to the same customer and device.
 * It has no behaviour.
 */
package www.wantu.cn.hitour.model.http.entity.common;

public class Customer{

    public String customer_id;
    public String address_id;
    public String firstname;
    public String lastname;
    public String email;
    public String telephone;
    public String device_sn;
    public String ip;
    public String status;
    public String date_added;
    /**
     * Typed as Object, so these hold whatever value the parser produced, including null, and
     * callers must check the type before use.
     */
    public Object reset_password_token;
    public Object reset_password_expire;
    public String wx_openid;
    public String account;
    public String password;
    public String avatar_url;
    public String channel;
    public String first_uri;
    public String url_refer;
    public String user_agent;
    public EasemobCustomerBean easemob_customer;
    public String location;
    public int new_registered;
    public String new_customer_id;
    public String hitour_fund;
    public String bind_phone;
    public String bind_email;
    public String bind_third;

    public static class EasemobCustomerBean {
        public String customer_id;
        public String easemob_customer_id;
        public String device_sn;
        public String easemob_password;
    }
}
