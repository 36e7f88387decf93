package www.wantu.cn.hitour;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow, registered in robolectric.properties): the phone Robolectric plays has no
 * SDK sandbox, so no intent is a sandbox activity's. Without it ActivityThread.startActivityNow, which
 * LocalActivityManager uses to embed an activity (the home orders tab), asks a package manager that
 * Robolectric does not answer.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
