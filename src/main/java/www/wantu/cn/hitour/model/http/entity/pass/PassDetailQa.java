package www.wantu.cn.hitour.model.http.entity.pass;

/**
 * Pass详情---常见问题
 */

public class PassDetailQa {

    /**
     * q : s
     * a : s
     */

    public String q;
    public String a;
}
