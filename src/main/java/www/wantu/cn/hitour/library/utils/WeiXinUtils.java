/*
 * Lazily creates one shared WeChat API object and uses it both to register the app and to send a
 * login authorization request. Both public actions call getSingleton when the shared field is
 * still null, so the first call with any context decides the instance. Later calls reuse that
 * instance.
 */
package www.wantu.cn.hitour.library.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.OkHttpClient;

public class WeiXinUtils {

    private static final String LOG_TAG = "HitourApp";

    private static IWXAPI wxApi;

    /**
     * Double-checked creation. The object is built only on the first call, under a lock on the
     * OkHttpClient class object. Every later call returns that same instance, whatever context is
     * passed.
     */
    private static IWXAPI getSingleton(Context context){
        if (wxApi == null){
            synchronized (OkHttpClient.class){
                if (wxApi == null){
                    wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", false);
                }
            }
        }

        return wxApi;
    }

    public static IWXAPI getIWXAPI(Context context){
        return getSingleton(context);
    }

    public static void regToWx(Context context){
        if (wxApi == null){
            wxApi = getIWXAPI(context);
        }

        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    public static void wxLogin(Context context){
        if (wxApi == null){
            wxApi = getIWXAPI(context);
        }

        // Asks WeChat for authorization with the user-info scope and a fixed state string, sent
        // through the shared API object.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "hitour";
        wxApi.sendReq(req);
    }
}
