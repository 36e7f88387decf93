/*
 * Sets up process-wide state when the app process starts. A static reference to the instance is
 * kept, the store channel is read from the manifest, and onCreate then starts networking, the Weex
 * runtime, activity tracking, push, analytics, the share platforms and the rich-text cache in that
 * order. The installed build's debuggable flag chooses the push debug mode and which analytics key
 * is used. The channel string goes to both UMConfigure and GrowingIO, so both report the same
 * channel.
 */
package www.wantu.cn.hitour;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zzhoujay.richtext.RichText;

import www.wantu.cn.hitour.library.constants.UmengConstans;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.listener.ActivityLifecycleListener;
import www.wantu.cn.hitour.library.utils.WeexUtils;
import www.wantu.cn.hitour.library.utils.WeiXinUtils;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/**
 * The application: starts the services the screens use before any of them opens.
 */
public class WantuApplication extends Application {

    /**
     * Assigned in attachBaseContext and again in onCreate; getInstance() returns null if it is
     * called before the Application is attached.
     */
    private static WantuApplication instance;

    public static WantuApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // set before onCreate, so PreferencesHelper works from the first call on
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // True only when the installed manifest marks the build debuggable; such a build turns on
        // push debug logging and uses UMENG_APP_KEY_DEBUG instead of UMENG_APP_KEY.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Read once and reused for both analytics libraries.
        String channel = getChannelName();

        ApiClient.init(this);
        WeexUtils.initWeex(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        WeiXinUtils.regToWx(this);

        JPushInterface.setDebugMode(debug);
        JPushInterface.init(this);

        UMConfigure.init(this, debug ? UmengConstans.UMENG_APP_KEY_DEBUG : UmengConstans.UMENG_APP_KEY,
                channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        PlatformConfig.setWeixin(WantuConstans.WX_APP_ID, WantuConstans.WX_APP_SECRET);
        PlatformConfig.setQQZone(WantuConstans.QQ_APP_ID, WantuConstans.QQ_APP_KEY);
        PlatformConfig.setSinaWeibo(WantuConstans.WEIBO_APP_KEY, WantuConstans.WEIBO_APP_SECRET, "");

        GrowingIO.startWithConfiguration(this, new Configuration().setChannel(channel));

        RichText.initCacheDir(this);
    }

    /** The channel_name meta-data of the manifest (the app store channel). */
    private String getChannelName() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle and a missing key both give the same default, so this
            // method never returns null.
            return info.metaData == null ? "" : info.metaData.getString("channel_name", "");
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is mapped to the same default channel as missing
            // meta-data.
            return "";
        }
    }
}
