/*
 * Hosts a WVJBWebView added into a container, loads the url extra, and answers the page's login,
 * WeChat login and share requests. The bridge object is built with the web view and this activity,
 * and requests are answered through LoginCode and the three public callbacks. WeChat results come
 * back as a local broadcast from WXEntryActivity and are routed by result code. App logins finish
 * through the login dialog, LoginActivity (request code WEB_LOGIN) or a back press, all ending in
 * onLoginResult. onDestroy releases the receiver, the pending requests and the web view.
 */
package www.wantu.cn.hitour.library.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import wendu.webviewjavascriptbridge.WVJBWebView;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.library.utils.WebViewJavascriptInterface;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.common.UserCommon;
import www.wantu.cn.hitour.weex.component.ActionBarBuilder;
import www.wantu.cn.hitour.wxapi.WXEntryActivity;

/**
 * A web page (extras "url" and "title") with the app's JS bridge (WebViewJavascriptInterface).
 * Without a title the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {

    /**
     * Request code for LoginActivity; onActivityResult checks it to finish the page's login
     * request.
     */
    public static final int WEB_LOGIN = 1000;

    /** LoginCode values set by the bridge: give the page the WeChat code, or log the app in. */
    private static final int LOGIN_CODE_WEIXIN_CODE = 1;
    private static final int LOGIN_CODE_WEIXIN_LOGIN = 2;

    /**
     * Title bar; it shows the title extra, or the page's own title when that extra is empty.
     */
    public ActionBarBuilder mActionBar;
    /** What the page asked for: 1 the WeChat login code, 2 a WeChat login, 3 the app's login. */
    public int LoginCode;
    /**
     * Answered with null by onLoginResult once a customer id is stored, then cleared, so it fires
     * at most once per request.
     */
    public WVJBWebView.WVJBResponseCallback loginCallback;
    /**
     * Gets 200 or 400 from reply(), both for the code request (LoginCode 1) and for the app login
     * through WeChat (LoginCode 2).
     */
    public WVJBWebView.WVJBResponseCallback weixinLoginCallback;
    /**
     * Answered on each share broadcast; when it is null, reply() drops the result.
     */
    public WVJBWebView.WVJBResponseCallback weixinShareCallback;

    /**
     * Created in code rather than inflated, then added to web_view_container at full size.
     */
    WVJBWebView webView;
    FrameLayout fragmentBackgroundFl;
    /**
     * One instance reused for every showing; it is added on first use and then shown or hidden.
     */
    DialogLoginFragment dialogLoginFragment;

    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver weixinReceiver;
    /**
     * Holds the WeChat login request so onDestroy can cancel it.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        subscriptions = new CompositeSubscription();
        webView = new WVJBWebView(this);
        ((FrameLayout) findViewById(R.id.web_view_container)).addView(webView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        fragmentBackgroundFl = findViewById(R.id.fragment_background_fl);
        // Not attached yet; addOrShowLoginFragment adds it the first time it is needed.
        dialogLoginFragment = DialogLoginFragment.newInstance();

        // Must run before anything else sets a WebChromeClient, since it installs one only when
        // the title extra is empty.
        initActionBar(getIntent().getStringExtra("title"));
        initWebView();
        // Created before loadUrl, so the bridge exists when the page starts.
        new WebViewJavascriptInterface(webView, this);
        initWeixinBroadcastReceiver();

        String url = getIntent().getStringExtra("url");
        // With no url extra, the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initActionBar(final String title) {
        mActionBar = new ActionBarBuilder(this);
        mActionBar.setTitleText(title);
        mActionBar.setLeftItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    // Follows every title the page reports, including after in-page navigation.
                    mActionBar.setTitleText(pageTitle);
                }
            });
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is required for the bridge; DOM storage lets pages use localStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * WeChat answers through WXEntryActivity's broadcast: 2000 (with pre_auth_code) or 2001 for a
     * login, 1000 or 1001 for a share.
     */
    private void initWeixinBroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        weixinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing RESULT_CODE reads as 0, which falls to default and is ignored.
                switch (intent.getIntExtra("RESULT_CODE", 0)) {
                    case WXEntryActivity.LOGIN_RESULT_SUCCESS:
                        onWeixinLogin(intent.getStringExtra("pre_auth_code"));
                        break;
                    case WXEntryActivity.LOGIN_RESULT_CANCEL:
                        // A cancel reaches the page only if it asked for WeChat (LoginCode 1 or
                        // 2); resetting the code means a later unrelated WeChat result is not
                        // taken as its answer.
                        if (LoginCode == LOGIN_CODE_WEIXIN_CODE || LoginCode == LOGIN_CODE_WEIXIN_LOGIN) {
                            LoginCode = 0;
                            reply(weixinLoginCallback, 400, "取消微信登录", null);
                        }
                        break;
                    case WXEntryActivity.SHARE_RESULT_SUCCESS:
                        reply(weixinShareCallback, 200, "分享成功", null);
                        break;
                    case WXEntryActivity.SHARE_RESULT_CANCEL:
                        reply(weixinShareCallback, 400, "分享取消", null);
                        break;
                    default:
                        break;
                }
            }
        };
        localBroadcastManager.registerReceiver(weixinReceiver,
                new IntentFilter(WantuConstans.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST));
    }

    /**
     * LoginCode 1 hands the WeChat code to the page; 2 logs the app in with it and tells the page
     * the outcome. A login the page did not ask for (e.g. on the login screen) is left alone.
     */
    private void onWeixinLogin(String code) {
        // Read and reset before replying, so each page request is answered once; any other value,
        // such as 3 for the app login, is left as it is and the code is dropped.
        int loginCode = LoginCode;
        if (loginCode == LOGIN_CODE_WEIXIN_CODE || loginCode == LOGIN_CODE_WEIXIN_LOGIN) {
            LoginCode = 0;
        }
        if (loginCode == LOGIN_CODE_WEIXIN_CODE) {
            reply(weixinLoginCallback, 200, "获取成功", code);
        } else if (loginCode == LOGIN_CODE_WEIXIN_LOGIN) {
            // The request runs on an IO thread and its result is handled on the main thread, where
            // the bridge callback and UI calls happen.
            subscriptions.add(ApiClient.accountService.weixinLogin(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WantuResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error from the call becomes a 400 reply.
                            reply(weixinLoginCallback, 400, "微信登录失败", null);
                        }

                        @Override
                        public void onNext(WantuResponse response) {
                            // Only code 200 counts as a login; the login info is taken from
                            // response.data as a map.
                            if (response.code == 200) {
                                LoginUtils.handleLoginInfo(WebViewActivity.this, WantuConstans.LOGIN_TYPE_WEIXIN, (Map) response.data);
                                UserCommon.updateUserInfo(WebViewActivity.this);
                                reply(weixinLoginCallback, 200, "微信登录成功", null);
                            } else {
                                // The server's message goes to the page unchanged.
                                reply(weixinLoginCallback, 400, response.msg, null);
                            }
                        }
                    }));
        }
    }

    private void reply(WVJBWebView.WVJBResponseCallback callback, int code, String msg, Object data) {
        // A null callback means the page never asked, so nothing is sent.
        if (callback == null) {
            return;
        }
        // Builds {code, msg} and adds data only when it is non-null; for example, a code request
        // gets code 200 with the WeChat code as data.
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        callback.onResult(result);
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible login dialog and checks whether a login was stored
        // meanwhile; next it walks the web history; only then does it leave.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
            onLoginResult();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK so that its own flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == WEB_LOGIN) {
            onLoginResult();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered, requests cancelled and the page destroyed, so no
        // broadcast, response or script reaches a finished activity.
        localBroadcastManager.unregisterReceiver(weixinReceiver);
        subscriptions.clear();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void closeLoginDialog() {
        hideLoginFragment();
    }

    @Override
    public void loginResult(boolean result) {
        // result is ignored; onLoginResult decides by the stored customer id.
        closeLoginDialog();
        onLoginResult();
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, WEB_LOGIN);
    }

    /**
     * Once a customer is stored, answers the page's login request and syncs the user info.
     */
    public void onLoginResult() {
        // An empty customer id means no login; nothing happens then, and loginCallback stays
        // pending.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            hideLoginFragment();
            if (loginCallback != null) {
                loginCallback.onResult(null);
                loginCallback = null;
            }
            UserCommon.updateUserInfo(this);
        }
    }

    /** Shows the app's login dialog over the page. */
    public void addOrShowLoginFragment() {
        if (dialogLoginFragment.isAdded()) {
            // Already added: it is shown again rather than added a second time.
            ActivityUtils.showFragment(getSupportFragmentManager(), dialogLoginFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
        }
        // Dims the background to 0.8 alpha over 300 ms; hideLoginFragment fades it back to 0.
        fragmentBackgroundFl.animate().alpha(0.8f).setDuration(300).start();
    }

    public void hideLoginFragment() {
        // Does nothing when the dialog is not showing, so closeLoginDialog and onLoginResult can
        // both call it in a row.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), dialogLoginFragment);
            fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
            ActivityUtils.hideSoftKeyboard(this);
        }
    }
}
