/*
 * Response envelope with code and msg, whose data is a single NewUserGiftInfo.
 */
package www.wantu.cn.hitour.model.http.entity.home;

public class WantuNewUserGiftInfoData {
    public int code;
    public String msg;
    public NewUserGiftInfo data;
}
