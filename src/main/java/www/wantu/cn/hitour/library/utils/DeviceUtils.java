package www.wantu.cn.hitour.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class DeviceUtils {

    /**
     * A stable id for this install: the one already stored, else the Android id (a random UUID when
     * there is none), which is then stored so every later call returns the same value.
     */
    public static String getUniqueId(Context context) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        String uniqueId = preferencesHelper.getDeviceUniqueId();
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(uniqueId)) {
                uniqueId = UUID.randomUUID().toString().replace("-", "");
            }
            preferencesHelper.saveDeviceUniqueId(uniqueId);
        }
        return uniqueId;
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The device locale as language-country, e.g. "zh-CN".
     */
    public static String getCurrentLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * Compares dotted versions part by part as numbers: 1 when a is newer than b, -1 when older,
     * 0 when equal ("1.10" is newer than "1.9"; a missing part counts as 0).
     */
    public static int compareVersion(String a, String b) {
        String[] as = a == null ? new String[0] : a.trim().split("\\.");
        String[] bs = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? toInt(as[i]) : 0;
            int y = i < bs.length ? toInt(bs[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
