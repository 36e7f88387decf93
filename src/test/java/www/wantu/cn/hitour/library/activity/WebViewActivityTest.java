package www.wantu.cn.hitour.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wendu.webviewjavascriptbridge.WVJBWebView;
import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** A web page in the app, and the calls its page makes through the bridge. */
public class WebViewActivityTest extends AppTestBase {

    private WebViewActivity page;
    private WVJBWebView webView;
    private int calls;

    private void openPage(String title) {
        // what a link (UriUtils, a push, a banner) sends
        page = open(WebViewActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", server.baseUrl() + "img/page").putExtra("title", title));
        webView = (WVJBWebView) ((FrameLayout) page.findViewById(R.id.web_view_container)).getChildAt(0);
    }

    /** The page calls an app handler, as window.WebViewJavascriptBridge.callHandler does; returns its callback id. */
    private String call(String handler, Object data) throws Exception {
        String id = "js_" + (++calls);
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id);
        ((WVJBWebView.PageBridge) shadowOf(webView).getJavascriptInterface("WVJBInterface")).send(message.toString());
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The app's latest answer to the page, checked to answer the call with that id. */
    private Object answer(String id) throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        JSONObject message = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals(id, message.getString("responseId"));
        return message.opt("responseData");
    }

    @Test
    public void thePageLogsTheUserInThroughTheAppsLoginDialog() throws Exception {
        openPage("活动");
        assertEquals("活动", ((TextView) page.findViewById(R.id.header_title_tv)).getText().toString());
        String isLogin = call("isLogin", null);
        assertEquals(false, answer(isLogin));

        String login = call("login", null);
        settle();
        View dialog = page.findViewById(R.id.login_fragment_container);
        assertTrue(dialog.findViewById(R.id.login_tv).isShown());
        ((EditText) dialog.findViewById(R.id.account_input_et)).setText("13800138000");
        tap(dialog.findViewById(R.id.verify_code_tv));
        waitFor(() -> dialog.findViewById(R.id.img_verify_code_rl).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.img_verify_code_et)).setText(server.captcha("13800138000"));
        tap(dialog.findViewById(R.id.verify_code_tv));
        waitFor(() -> "短信发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.verify_code_et)).setText(server.smsCode("13800138000"));
        tap(dialog.findViewById(R.id.login_tv));
        waitFor(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(JSONObject.NULL, answer(login));
        assertFalse(dialog.findViewById(R.id.login_tv).isShown());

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
        tap(dialog.findViewById(R.id.login_tv));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.account_input_et)).setText("13800138000");
        tap(dialog.findViewById(R.id.login_tv));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.verify_code_et)).setText("000000");
        tap(dialog.findViewById(R.id.login_tv));
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ((TextView) dialog.findViewById(R.id.login_error_msg_tv)).getText().toString());

        // "other login" opens the login screen
        tap(dialog.findViewById(R.id.go_other_login_rl));
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(www.wantu.cn.hitour.activity.my.LoginActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());
    }

    @Test
    public void thePageSetsItsBarAndClosesItself() throws Exception {
        openPage("");
        call("setBarTitle", "我的行程");
        assertEquals("我的行程", ((TextView) page.findViewById(R.id.header_title_tv)).getText().toString());
        String item = call("setBarRightItem", new JSONObject().put("text", "规则").put("textColor", "#333333"));
        assertEquals("规则", ((TextView) page.findViewById(R.id.header_right_item_text)).getText().toString());
        page.findViewById(R.id.header_right_item).performClick();
        assertEquals(JSONObject.NULL, answer(item));
        call("close", null);
        assertTrue(page.isFinishing());
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
