// Stand-in for the Weex SDK's environment: the Application the engine was started with.
package com.taobao.weex;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class WXEnvironment {
    static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    /** Whether the app was built debuggable (false before the engine is started). */
    public static boolean isApkDebugable() {
        return sApplication != null
                && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
