/*
 * One customer voice entry on the pass detail page: avatar, name, brief, text and sort order, all
 * text.
 */
package www.wantu.cn.hitour.model.http.entity.pass;

/**
 * Pass详情--slogan/Voice for Customers
 */

public class PassDetailCustomerChat {

    public String head_image;
    public String name;
    public String brief;
    public String id;
    public String pass_id;
    public String text;
    public String sort_order;
}
