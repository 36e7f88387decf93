/*
 * Constants for the analytics service: an app key for the live build, one for the test build, and
 * event names for timing network connections.
 */
package www.wantu.cn.hitour.library.constants;

public final class UmengConstans {
    //****************************************************友盟,start****************************************************//
    //线上环境
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    //测试环境
    public static final String UMENG_APP_KEY_DEBUG = "YOUR_UMENG_APP_KEY_DEBUG";

    /**
     * The bucket names split connection time at 2, 5 and 10 seconds, and the last bucket has no
     * upper bound.
     */
    public static final String CONNECT_TIME = "connect_time";
    public static final String CONNECT_TIME_0_2 = "connect_time_0s_2s";
    public static final String CONNECT_TIME_2_5 = "connect_time_2s_5s";
    public static final String CONNECT_TIME_5_10 = "connect_time_5s_10s";
    public static final String CONNECT_TIME_10_ = "connect_time_10s_";
    //****************************************************友盟,end****************************************************//

}
