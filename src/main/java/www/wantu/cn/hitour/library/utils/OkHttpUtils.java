package www.wantu.cn.hitour.library.utils;

import android.content.Context;

import www.wantu.cn.hitour.library.constants.WantuConstans;

public class OkHttpUtils {

    /**
     * The system's HTTP agent with the app's marker and version appended, e.g.
     * "Dalvik/2.1.0 (Linux; ...) HitourAndroidApp/1.0".
     */
    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent", "");
        StringBuilder builder = new StringBuilder();
        // header values must be printable ASCII
        for (char c : agent.toCharArray()) {
            if (c > '\u001f' && c < '\u007f') {
                builder.append(c);
            }
        }
        builder.append(builder.length() > 0 ? " " : "").append(WantuConstans.HITOUR_ANDROID_APP)
                .append("/").append(DeviceUtils.getLocalVersionName(context));
        return builder.toString();
    }
}
