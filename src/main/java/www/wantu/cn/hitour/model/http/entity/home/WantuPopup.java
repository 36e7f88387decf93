/*
 * Response envelope whose data is a Popup, the same class ORMLite maps to the Popup table.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class WantuPopup {
    public int code;
    public String msg;
    public Popup data;
}
