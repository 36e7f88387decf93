/*
 * Drives WebViewActivity the way its hosted page would, under Robolectric. openPage launches the
 * activity with a url and title and finds its WVJBWebView. call sends a JSON bridge message into
 * the "WVJBInterface" JavaScript interface and runs the main looper. answer parses the last script
 * the app evaluated to read the reply to one callback id. The tests cover login through the in-app
 * dialog, the bar title and right item, closing, sharing to WeChat, SMS and QQ, and WeChat auth.
 * For WeChat, WeChatApp.request reads the outgoing request, WeChatApp.answer queues the reply, and
 * next runs WXEntryActivity to deliver it.
 */
package www.wantu.cn.hitour.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import wendu.webviewjavascriptbridge.WVJBWebView;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.wxapi.WXEntryActivity;
import www.wantu.cn.hitour.wxapi.WeChatApp;

/** A web page in the app, and the calls its page makes through the bridge. */
public class WebViewActivityTest extends AppTestBase {

    /**
     * Set by openPage, which every test calls before any bridge call.
     */
    private WebViewActivity page;
    /**
     * Both call and answer go through this view's shadow, so it must be the view the activity
     * actually bridged.
     */
    private WVJBWebView webView;
    /**
     * Source of callback ids; JUnit makes a fresh instance per test, so ids restart at js_1 in
     * each test.
     */
    private int calls;

    private void openPage(String title) {
        // what a link (UriUtils, a push, a banner) sends
        page = open(WebViewActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", server.baseUrl() + "img/page").putExtra("title", title));
        // Relies on the activity putting the web view as the container's first child.
        webView = (WVJBWebView) ((FrameLayout) page.findViewById(R.id.web_view_container)).getChildAt(0);
    }

    /** The page calls an app handler, as window.WebViewJavascriptBridge.callHandler does; returns its callback id. */
    private String call(String handler, Object data) throws Exception {
        // The pre-increment makes the first id "js_1", then "js_2", so a reply can be matched to
        // its call.
        String id = "js_" + (++calls);
        // With org.json, put with a null value removes the key, so a null data sends a message
        // with no "data" field at all.
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id);
        ((WVJBWebView.PageBridge) shadowOf(webView).getJavascriptInterface("WVJBInterface")).send(message.toString());
        // Idling runs the handler's posted work, so any immediate reply has been evaluated before
        // call returns.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The app's latest answer to the page, checked to answer the call with that id. */
    private Object answer(String id) throws Exception {
        // Only the most recent script is kept, so answer must be read before another call or event
        // evaluates script.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Keeps the text between the first '(' and the last ')', which strips the function call
        // wrapped around the JSON message.
        JSONObject message = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        // A reply meant for another callback id fails here instead of being read as this one's.
        assertEquals(id, message.getString("responseId"));
        // opt gives JSONObject.NULL when the reply carried an explicit JSON null, which is what
        // the tests compare against.
        return message.opt("responseData");
    }

    @Test
    public void thePageLogsTheUserInThroughTheAppsLoginDialog() throws Exception {
        openPage("活动");
        assertEquals("活动", ((TextView) page.findViewById(R.id.header_title_tv)).getText().toString());
        // Nobody is logged in at start, so isLogin answers false.
        String isLogin = call("isLogin", null);
        assertEquals(false, answer(isLogin));

        // The login callback stays pending while the dialog is open; settle lets the dialog
        // fragment appear.
        String login = call("login", null);
        settle();
        View dialog = page.findViewById(R.id.login_fragment_container);
        assertTrue(dialog.findViewById(R.id.login_tv).isShown());
        ((EditText) dialog.findViewById(R.id.account_input_et)).setText("13800138000");
        // The first tap on the code button brings up the image-captcha row instead of sending an
        // SMS.
        tap(dialog.findViewById(R.id.verify_code_tv));
        waitFor(() -> dialog.findViewById(R.id.img_verify_code_rl).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.img_verify_code_et)).setText(server.captcha("13800138000"));
        tap(dialog.findViewById(R.id.verify_code_tv));
        waitFor(() -> "短信发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.verify_code_et)).setText(server.smsCode("13800138000"));
        tap(dialog.findViewById(R.id.login_tv));
        waitFor(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The pending login call is answered only after the login succeeds, with null data, and
        // the dialog is then hidden.
        assertEquals(JSONObject.NULL, answer(login));
        assertFalse(dialog.findViewById(R.id.login_tv).isShown());

        // After login, getUserInfo answers with the stored user as a JSON object.
        String info = call("getUserInfo", null);
        JSONObject user = (JSONObject) answer(info);
        assertEquals("10001", user.getString("customerId"));
        assertEquals("traveller@example.com", user.getString("email"));
    }

    @Test
    public void theLoginDialogChecksItsInputAndShowsTheServersWord() throws Exception {
        openPage("");
        call("login", null);
        settle();
        View dialog = page.findViewById(R.id.login_fragment_container);
        // The checks run in order: an empty phone is caught first, then an empty SMS code, and
        // only then is the server asked.
        tap(dialog.findViewById(R.id.login_tv));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.account_input_et)).setText("13800138000");
        tap(dialog.findViewById(R.id.login_tv));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.verify_code_et)).setText("000000");
        tap(dialog.findViewById(R.id.login_tv));
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server's own message is shown in the dialog's error field, while the toast gives
        // only the generic failure.
        assertEquals("验证码错误", ((TextView) dialog.findViewById(R.id.login_error_msg_tv)).getText().toString());

        // "other login" opens the login screen
        tap(dialog.findViewById(R.id.go_other_login_rl));
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(www.wantu.cn.hitour.activity.my.LoginActivity.class.getName(), other.getComponent().getClassName());
        // An empty customer id shows that the failed attempt stored no login.
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());
    }

    @Test
    public void thePageSetsItsBarAndClosesItself() throws Exception {
        openPage("");
        // setBarTitle takes a plain string as its data.
        call("setBarTitle", "我的行程");
        assertEquals("我的行程", ((TextView) page.findViewById(R.id.header_title_tv)).getText().toString());
        // This call is not answered when the item is set; its callback id is kept until the item
        // is tapped.
        String item = call("setBarRightItem", new JSONObject().put("text", "规则").put("textColor", "#333333"));
        assertEquals("规则", ((TextView) page.findViewById(R.id.header_right_item_text)).getText().toString());
        page.findViewById(R.id.header_right_item).performClick();
        // The tap on the right item answers the earlier setBarRightItem call with null data.
        assertEquals(JSONObject.NULL, answer(item));
        call("close", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageSharesALinkToWeChatAndHearsItsAnswer() throws Exception {
        openPage("");
        JSONObject link = new JSONObject().put("url", "https://example.com/summer").put("title", "夏日").put("description", "海岛");
        String share = call("onMenuShare", link);
        // Item 0 of the share chooser dialog is WeChat, and the share callback stays pending until
        // WeChat replies.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        // The request bundle holds the page's url and title under the WeChat SDK's keys.
        Bundle request = WeChatApp.request();
        assertEquals("https://example.com/summer", request.getString("_wxwebpageobject_webpageUrl"));
        assertEquals("夏日", request.getString("_wxobject_title"));
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // The queued reply is only handled once next starts WXEntryActivity, which relays the
        // result to the page.
        WeChatApp.answer(shared, ".wxapi.WXEntryActivity");
        next(WXEntryActivity.class);
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
        // A successful WeChat share answers the page with code 200.
        assertEquals(200, ((JSONObject) answer(share)).getInt("code"));

        share = call("onMenuShare", link);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 朋友圈
        WeChatApp.request();
        // The same response object is reused with the cancel code, which the page receives as a
        // cancelled share.
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WeChatApp.answer(shared, ".wxapi.WXEntryActivity");
        next(WXEntryActivity.class);
        assertEquals("取消了微信分享", ShadowToast.getTextOfLatestToast());
        assertEquals("分享取消", ((JSONObject) answer(share)).getString("msg"));
    }

    @Test
    public void thePageSharesALinkBySmsOrFailsWithoutTheApp() throws Exception {
        openPage("");
        JSONObject link = new JSONObject().put("url", "https://example.com/summer").put("title", "夏日").put("description", "海岛");
        String share = call("onMenuShare", link);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // QQ, not on this phone
        // With no QQ app on the device, the call is answered at once with a failure message.
        assertEquals("分享失败", ((JSONObject) answer(share)).getString("msg"));

        // The shadow package manager is given an activity for smsto: intents, so the SMS item
        // finds an app to start.
        Intent composer = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        ResolveInfo messages = new ResolveInfo(); // the phone's messaging app
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "com.android.mms";
        messages.activityInfo.name = "com.android.mms.ComposeMessageActivity";
        messages.activityInfo.applicationInfo = new ApplicationInfo();
        messages.activityInfo.applicationInfo.packageName = "com.android.mms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(composer, messages);
        share = call("onMenuShare", link);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6); // 短信
        // The SMS item starts the messaging app with a body containing the shared link, and the
        // page is answered with code 200.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(sms.getStringExtra("sms_body").contains("https://example.com/summer"));
        assertEquals(200, ((JSONObject) answer(share)).getInt("code"));
    }

    @Test
    public void thePageGetsAWeChatCodeOrLogsInWithWeChat() throws Exception {
        openPage("");
        String code = call("getWeixinLoginCode", null);
        // The auth request asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", WeChatApp.request().getString("_wxapi_sendauth_req_scope"));
        WeChatApp.answer(auth("wx-code-7"), ".wxapi.WXEntryActivity");
        next(WXEntryActivity.class);
        // getWeixinLoginCode only hands the code to the page in "data"; the empty customer id
        // after it shows no login happened.
        JSONObject reply = (JSONObject) answer(code);
        assertEquals("wx-code-7", reply.getString("data"));
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());

        // weixinLogin turns the second code into a login; waitFor blocks until a customer id is
        // stored, then the page gets its answer.
        String login = call("weixinLogin", null);
        WeChatApp.request();
        WeChatApp.answer(auth("wx-code-8"), ".wxapi.WXEntryActivity");
        next(WXEntryActivity.class);
        waitFor(() -> !PreferencesHelper.getInstance().getCustomerId().isEmpty());
        settle();
        assertEquals("微信登录成功", ((JSONObject) answer(login)).getString("msg"));
        // A WeChat login made from the page leaves the page open.
        assertFalse(page.isFinishing());
    }

    /**
     * Builds a successful WeChat auth reply carrying the given code and the state "hitour".
     */
    private static SendAuth.Resp auth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "hitour";
        return resp;
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
