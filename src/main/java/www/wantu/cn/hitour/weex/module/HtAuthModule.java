/*
 * Gives Weex pages read access to the stored profile of the signed-in user, and a way to start
 * login. The three read methods run off the UI thread and read PreferencesHelper on each call.
 * login runs on the UI thread, since it adds or shows a fragment in the hosting activity.
 */
package www.wantu.cn.hitour.weex.module;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;

public class HtAuthModule extends WXModule {
    @JSMethod(uiThread = false )
    public Object getUserInfo() {
        Log.d("HtAuthModule", "getUserInfo");

        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();

        // A fresh map is built on each call, with keys named as the page reads them.
        Map<String, Object> user = new HashMap<>();

        user.put("customer_id", preferencesHelper.getCustomerId());
        user.put("avatar_url", preferencesHelper.getAvatarUrl());
        user.put("email", preferencesHelper.getEmail());
        user.put("password", preferencesHelper.getPassword());
        user.put("telephone", preferencesHelper.getTelephone());
        user.put("wx_open_id", preferencesHelper.getWxOpenId());

        return user;
    }

    @JSMethod(uiThread = false )
    public Boolean isLogin() {
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();

        // Login state comes only from the customer id, and a null or "" id counts as logged out.
        return !TextUtils.isEmpty(preferencesHelper.getCustomerId());
    }

    @JSMethod(uiThread = false )
    public Object getCustomerId(){
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        return preferencesHelper.getCustomerId();
    }

    @JSMethod(uiThread = true)
    public void login(JSCallback callback) {
        Log.d("HtAuthModule", "successCallback");

        WeexActivity activity = (WeexActivity) mWXSDKInstance.getContext();
        // The callback is stored on the activity before the login fragment appears. The context
        // must be a WeexActivity and the callback a SimpleJSCallback, or the casts throw
        // ClassCastException.
        activity.loginCallback = (SimpleJSCallback) callback;
        activity.addOrShowLoginFragment();

    }

}
