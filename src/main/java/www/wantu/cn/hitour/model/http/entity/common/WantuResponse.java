package www.wantu.cn.hitour.model.http.entity.common;

public class WantuResponse {

    /**
     * code : 1
     * msg : 参数有误
     * data :
     */

    public int code;
    public String msg;
    /**
     * An untyped payload; the sample shows it empty, so check its type before casting.
     */
    public Object data;

}
