package www.wantu.cn.hitour.library.utils;

import android.content.Context;

import java.util.Map;

import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/**
 * Keeps the logged-in customer in PreferencesHelper. A non-empty customer id means logged in.
 */
public class LoginUtils {

    /**
     * Stores the login object the account, phone, register and WeChat logins return (a Customer as
     * a map). Gson gives numbers as Doubles, so values are turned into text; a missing value is
     * stored as "". loginType is "" or "WX" (WantuConstans.LOGIN_TYPE_WEIXIN); both carry the
     * same fields, a WeChat login its wx_openid.
     */
    public static void handleLoginInfo(Context context, String loginType, Map<String, ?> data) {
        if (data == null) {
            return;
        }
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        preferencesHelper.saveCustomerId(text(data.get("customer_id")));
        preferencesHelper.saveFirstName(text(data.get("firstname")));
        preferencesHelper.saveLastName(text(data.get("lastname")));
        preferencesHelper.saveEmail(text(data.get("email")));
        preferencesHelper.saveTelephone(text(data.get("telephone")));
        preferencesHelper.savePassword(text(data.get("password")));
        preferencesHelper.saveAvatarUrl(text(data.get("avatar_url")));
        preferencesHelper.saveWxOpenId(text(data.get("wx_openid")));
        preferencesHelper.saveBindEmail(text(data.get("bind_email")));
        preferencesHelper.saveBindPhone(text(data.get("bind_phone")));
    }

    /**
     * Clears everything handleLoginInfo stored, so getCustomerId() is "" again.
     */
    public static void handleLoginOut(Context context) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        preferencesHelper.saveCustomerId("");
        preferencesHelper.saveFirstName("");
        preferencesHelper.saveLastName("");
        preferencesHelper.saveEmail("");
        preferencesHelper.saveTelephone("");
        preferencesHelper.savePassword("");
        preferencesHelper.saveAvatarUrl("");
        preferencesHelper.saveWxOpenId("");
        preferencesHelper.saveBindEmail("");
        preferencesHelper.saveBindPhone("");
    }

    /** Whole numbers that Gson read as Doubles lose their ".0": 10001.0 gives "10001". */
    private static String text(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }
}
