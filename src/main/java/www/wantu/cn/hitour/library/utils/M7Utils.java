package www.wantu.cn.hitour.library.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.m7.imkfsdk.KfStartHelper;

import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/**
 * Online customer service: starts the 7moor chat as the logged-in customer, or as this device
 * when nobody is logged in.
 */
public class M7Utils {

    /** The 7moor account's access id: a placeholder until the app has one. */
    private static final String ACCESS_ID = "hitour";

    public static void contactCustomerService(Activity activity) {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        String userId = preferencesHelper.getCustomerId();
        if (TextUtils.isEmpty(userId)) {
            userId = DeviceUtils.getUniqueId(activity);
        }
        new KfStartHelper(activity).initSdkChat(ACCESS_ID, preferencesHelper.getFirstName(), userId);
    }
}
