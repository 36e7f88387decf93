/*
 * Holds the Weex page settings: the custom URI scheme, the default bundle host, the router-params
 * extra key, and the APK's debuggable flag.
 */
package www.wantu.cn.hitour.weex;

import com.taobao.weex.WXEnvironment;

public class Config {
    public static final String Scheme = "htweex";
    /**
     * 固定host，相当于域名
     */
    public static final String SEVER_URL = "http://192.168.1.35:12580";

    public static final String WeexRouterParams = "WeexRouterParams";
    public static boolean DEBUG = WXEnvironment.isApkDebugable();

}
