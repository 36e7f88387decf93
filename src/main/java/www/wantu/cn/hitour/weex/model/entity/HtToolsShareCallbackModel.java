/*
 * Share outcome sent to the page: code 200 on success, 400 otherwise.
 */
package www.wantu.cn.hitour.weex.model.entity;

public class HtToolsShareCallbackModel {
    public int code;
    public String msg;
}
