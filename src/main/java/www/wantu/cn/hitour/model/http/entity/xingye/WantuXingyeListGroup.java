package www.wantu.cn.hitour.model.http.entity.xingye;

/**
 * Envelope whose data is a XingyeListGroup. code is primitive and reads 0 when unset.
 */
public class WantuXingyeListGroup {

    public String msg;
    public XingyeListGroup data;
    public int code;

}
