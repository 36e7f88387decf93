/*
 * Holds a payment outcome code and message, an SDK flag and the aliPayResultStatus string.
 */
package www.wantu.cn.hitour.model.local;


public class PayResult {
    public int code;
    public String msg;
    public int sdkFlag;
    public String aliPayResultStatus;

}
