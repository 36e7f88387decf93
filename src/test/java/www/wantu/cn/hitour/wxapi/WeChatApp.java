package www.wantu.cn.hitour.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the WeChat app, a host not on this phone, in tests: takes the request the app's WeChat SDK
 * sent to it, and answers with the intent WeChat sends back to the app's entry activity.
 */
public final class WeChatApp {

    public static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /** The request the app just sent to WeChat, as its extras. */
    public static Bundle request() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PACKAGE, sent.getComponent().getPackageName());
        return sent.getExtras();
    }

    /** WeChat's answer to the app's activity entryClass (e.g. ".wxapi.WXEntryActivity"), started as WeChat starts it. */
    public static void answer(BaseResp resp, String entryClass) {
        final Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + entryClass;
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
