/*
 * Response envelope: code and msg describe the result, and data carries the DiscoveryData payload.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class WantuDiscoveryData {
    public int code;
    public String msg;
    public DiscoveryData data;
}
