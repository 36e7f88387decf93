/*
 * Exposes native actions to the page in a WVJBWebView by registering named bridge handlers when
 * the object is built. Some handlers act on the owning WebViewActivity directly: closing it,
 * setting the action bar title, or setting the right item. Others answer from stored preferences.
 * The login and share handlers put the JavaScript response callback into the activity's public
 * fields, along with a LoginCode value for the login flows, and then start that flow. For those
 * flows this class does not answer the callback itself, except for share results reported through
 * Umeng.
 */
package www.wantu.cn.hitour.library.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wendu.webviewjavascriptbridge.WVJBWebView;

import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.model.entity.HtNavigatorRightItemOptionsModel;
import www.wantu.cn.hitour.weex.model.entity.HtToolsShareOptionsModel;

public class WebViewJavascriptInterface {

    private WVJBWebView webView;
    private WebViewActivity activity;

    /**
     * Handlers are registered during construction, so the bridge is ready as soon as the object
     * exists. The handlers that touch the UI or login state use the activity reference.
     */
    public WebViewJavascriptInterface(WVJBWebView webView, WebViewActivity activity) {
        this.webView = webView;
        this.activity = activity;
        init();
    }

    private void init() {
        webView.registerHandler("onMenuShare", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                try {

                    // The payload is parsed from its string form. A parse failure, or any
                    // exception thrown while starting the share, is only printed, and the page
                    // gets no reply.
                    HtToolsShareOptionsModel model = JSON.parseObject(data.toString(), HtToolsShareOptionsModel.class);
                    onMenuShare(model, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("close", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                activity.finish();
            }
        });

        webView.registerHandler("login", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                login(callback);
            }
        });

        webView.registerHandler("getUserInfo", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                getUserInfo(callback);
            }
        });

        webView.registerHandler("isLogin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                isLogin(callback);
            }
        });

        webView.registerHandler("getWeixinLoginCode", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                getWeixinLoginCode(callback);
            }
        });

        webView.registerHandler("weixinLogin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                weixinLogin(callback);
            }
        });

        webView.registerHandler("setBarTitle", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Expects the page to send the title as a plain string, not a JSON object.
                String json = (String) data;
                activity.mActionBar.setTitleText(json);
            }
        });

        webView.registerHandler("setBarRightItem", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, final WVJBWebView.WVJBResponseCallback callback) {
                HtNavigatorRightItemOptionsModel model = JSON.parseObject(data.toString(), HtNavigatorRightItemOptionsModel.class);
                activity.mActionBar.setRightItem(model.text, model.textColor, model.imageType);
                // A right-item click listener is installed only when the page supplied a callback.
                // Each click then replies with null.
                if (callback != null) {
                    activity.mActionBar.setRightItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.onResult(null);
                        }
                    });
                }

            }
        });
    }

    /**
     * 前端登录
     */
    private void weixinLogin(WVJBWebView.WVJBResponseCallback weixinLoginCallback) {
        // The activity has a single weixinLoginCallback field, so a later WeChat request replaces
        // the earlier request's callback. LoginCode 2 tells this flow apart from
        // getWeixinLoginCode, which stores 1.
        activity.weixinLoginCallback = weixinLoginCallback;
        activity.LoginCode = 2;
        WeiXinUtils.wxLogin(activity);
    }

    /**
     * 获得微信登录Code
     */
    private void getWeixinLoginCode(WVJBWebView.WVJBResponseCallback weixinLoginCallback) {
        activity.weixinLoginCallback = weixinLoginCallback;
        activity.LoginCode = 1;
        WeiXinUtils.wxLogin(activity);
    }

    /**
     * app 登录
     */
    private void login(WVJBWebView.WVJBResponseCallback loginCallback) {
        // App login keeps its callback in a separate field, sets LoginCode 3, and shows the login
        // fragment instead of starting WeChat login.
        activity.loginCallback = loginCallback;
        activity.LoginCode = 3;
        activity.addOrShowLoginFragment();
    }


    private void isLogin(WVJBWebView.WVJBResponseCallback callback) {
        // Login state depends only on whether the stored customer id is non-empty. The page
        // receives a bare boolean.
        boolean isLogin = !TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId());
        callback.onResult(isLogin);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(WVJBWebView.WVJBResponseCallback callback) {
        // Replies with one JSON object of the stored profile values under fixed keys, in whatever
        // form the preferences helper returns them.
        JSONObject jsonObject = new JSONObject();
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        jsonObject.put("customerId", preferencesHelper.getCustomerId());
        jsonObject.put("avatarUrl", preferencesHelper.getAvatarUrl());
        jsonObject.put("email", preferencesHelper.getEmail());
        jsonObject.put("password", preferencesHelper.getPassword());
        jsonObject.put("telephone", preferencesHelper.getTelephone());
        jsonObject.put("wxOpenId", preferencesHelper.getWxOpenId());
        jsonObject.put("bindPhone", preferencesHelper.getBindPhone());
        jsonObject.put("bindEmail", preferencesHelper.getBindEmail());
        jsonObject.put("firstName", preferencesHelper.getFirstName());
        jsonObject.put("lastName", preferencesHelper.getLastName());
        callback.onResult(jsonObject);
    }


    /**
     * 分享
     */
    private void onMenuShare(final HtToolsShareOptionsModel model, final WVJBWebView.WVJBResponseCallback callback) {
        // The callback is also stored on the activity. WeChat targets are sent straight to the
        // WeChat API and never reach the Umeng listener below, which reports only the other
        // platforms.
        activity.weixinShareCallback = callback;
        final JSONObject result = new JSONObject();
        UmengShareUtils.share(activity, model.url, model.image, model.title, model.description, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("[Share]", "onStart: " + share_media);

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Success replies with code 200. Error and cancel both reply with 400 and differ
                // only in the message text.
                result.put("code", 200);
                result.put("msg", "分享成功");
                callback.onResult(result);
                Log.d("[Share]", "分享成功: " + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                result.put("code", 400);
                result.put("msg", "分享失败");
                callback.onResult(result);
                Log.d("[Share]", "分享失败: " + share_media);

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                result.put("code", 400);
                result.put("msg", "分享取消");
                callback.onResult(result);
                Log.d("[Share]", "分享取消: " + share_media);
            }
        });
    }
}
