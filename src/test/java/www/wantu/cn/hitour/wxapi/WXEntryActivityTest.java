/*
 * Runs a WeChat login from LoginActivity. askWeChat clicks the WeChat button and reads the auth
 * request that WeChatApp captures; WeChatApp.answer then delivers a SendAuth response to
 * WXEntryActivity. The tests check that a good code logs the user in, stores the WeChat and
 * customer ids and closes the login screen. They also check that a cancel, or a code the server
 * refuses, leaves the user logged out with the screen still open.
 */
package www.wantu.cn.hitour.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** Logging in with WeChat from the login screen: the request to WeChat and its answer through WXEntryActivity. */
public class WXEntryActivityTest extends AppTestBase {

    private LoginActivity askWeChat() {
        LoginActivity login = open(LoginActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.weixin_login_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle request = WeChatApp.request();
        // The request asks for the user-info scope with state hitour, and answer() echoes that
        // same state back.
        assertEquals("snsapi_userinfo", request.getString("_wxapi_sendauth_req_scope"));
        assertEquals("hitour", request.getString("_wxapi_sendauth_req_state"));
        return login;
    }

    private static SendAuth.Resp answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "hitour";
        return resp;
    }

    @Test
    public void logsInWithTheCodeWeChatGives() {
        LoginActivity login = askWeChat();
        // The answer starts WXEntryActivity, which finishes at once; the login itself completes
        // later, hence the wait on the login screen.
        WeChatApp.answer(answer(BaseResp.ErrCode.ERR_OK, "wx-code-1"), ".wxapi.WXEntryActivity");
        WXEntryActivity entry = next(WXEntryActivity.class);
        assertEquals(true, entry.isFinishing());
        waitFor(login::isFinishing);
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesHelper.getInstance().getWxOpenId().isEmpty());
        assertFalse(PreferencesHelper.getInstance().getCustomerId().isEmpty());
    }

    @Test
    public void aCancelledOrRefusedWeChatLoginLeavesTheUserLoggedOut() {
        LoginActivity login = askWeChat();
        // A cancel still starts the entry activity, but the login screen stays open.
        WeChatApp.answer(answer(BaseResp.ErrCode.ERR_USER_CANCEL, null), ".wxapi.WXEntryActivity");
        next(WXEntryActivity.class);
        assertFalse(login.isFinishing());

        // the server refuses a code it can't use: its word, and the screen stays for another try
        login.findViewById(R.id.weixin_login_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WeChatApp.request();
        // An empty code gets through WeChat's side but is refused by the server, which shows its
        // failure toast and stores no customer id.
        WeChatApp.answer(answer(BaseResp.ErrCode.ERR_OK, ""), ".wxapi.WXEntryActivity");
        next(WXEntryActivity.class);
        waitFor(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());
    }
}
