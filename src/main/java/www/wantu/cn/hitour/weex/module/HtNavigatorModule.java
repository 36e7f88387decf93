/*
 * Exposes stack navigation to Weex pages. It can push a new WeexActivity described by a JSON
 * RouterModel, go back with return values, switch home tabs, open native activities or URIs, and
 * edit the host activity's title bar. Each method casts the Weex instance's context to
 * WeexActivity, so the module expects to run inside one. Return data flows through the activity:
 * setBackCallbackParams stores it there, and pop stores it first and then presses back.
 */
package www.wantu.cn.hitour.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.UriUtils;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;
import www.wantu.cn.hitour.weex.model.entity.HtNavigatorPushNativePageOptions;
import www.wantu.cn.hitour.weex.model.entity.HtNavigatorRightItemOptionsModel;

public class HtNavigatorModule extends WXModule{
    private static final String WEEX="com.taobao.android.intent.category.WEEX";

    @JSMethod(uiThread = true )
    public void push(String object,JSCallback callback){
        Log.d("Weex.HtNavigatorModule", "push: "+object);
        WeexActivity context=(WeexActivity) mWXSDKInstance.getContext();

        RouterModel routerModel = JSON.parseObject(object,RouterModel.class);
        // The log shows the backCallback parsed from the JSON, before the page's own callback
        // takes its place.
        Log.d("Weex.HtNavigatorModule", "backCallbackParams  ->? : "+routerModel.backCallback);
        // Without a callback the field keeps its parsed value.
        if(callback!=null) {
            routerModel.backCallback = (SimpleJSCallback) callback;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("WeexRouterParams",routerModel);
        intent.setClass(context,WeexActivity.class);
        context.startActivity(intent);

        // The extra transition is applied only when animated is false; with the default true, the
        // normal activity transition is used.
        if(!routerModel.animated) {
            context.overridePendingTransition(R.anim.weex_activity_exit_up, R.anim.weex_activity_slid_out);
        }
    }

    @JSMethod(uiThread = true )
    public void pop(String object){
        Log.d("Weex.HtNavigatorModule", "pop: "+object);
        if(mWXSDKInstance.getContext() instanceof Activity){
            WeexActivity activity=(WeexActivity) mWXSDKInstance.getContext();
            // Goes through this module's own setBackCallbackParams, so the params are on the
            // activity before onBackPressed runs; a null object is passed on as it is.
            setBackCallbackParams(object);
            activity.onBackPressed();

        }
    }

    @JSMethod(uiThread = true )
    public void setBackCallbackParams(String object){
        Log.d("Weex.HtNavigatorModule", "setBackCallbackParams: "+object);
        WeexActivity activity=(WeexActivity) mWXSDKInstance.getContext();
        activity.setBackCallbackParams(object);
    }

    @JSMethod(uiThread = true )
    public void setBarTitle(String object){
        WeexActivity activity=(WeexActivity) mWXSDKInstance.getContext();
        // Skipped quietly when the activity has no action bar builder; an empty or null title
        // hides the title view.
        if(activity instanceof Activity && activity.mActionBar!=null){
            activity.mActionBar.setTitleText(object);
        }
    }

    @JSMethod(uiThread = true )
    public void switchTab(String object){
        Log.d("Weex.switchTab", "tabName: "+object);
        WeexActivity activity=(WeexActivity) mWXSDKInstance.getContext();

        Intent intent=new Intent(activity,HomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing HomeActivity in this task, this Weex
        // page among them; the tab name travels as an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("WEEX_EXTRA_SWITCH_TAB",object);

        activity.startActivity(intent);


    }

    @JSMethod(uiThread = true )
    public void setBarRightItem(String object,JSCallback callback){
        WeexActivity context=(WeexActivity) mWXSDKInstance.getContext();
        HtNavigatorRightItemOptionsModel model = JSON.parseObject(object,HtNavigatorRightItemOptionsModel.class);
        // text and imageType decide which parts of the right item show, as laid out in
        // ActionBarBuilder.setRightItem.
        context.mActionBar.setRightItem(model.text,model.textColor,model.imageType);

        // Without a callback, any listener set by an earlier call stays in place.
        if(callback!=null) {
            context.mActionBar.setRightItemClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before the page callback runs.
                    VdsAgent.onClick(this, v);
                    // invokeAndKeepAlive lets the same JS callback fire on every tap, where a
                    // plain invoke would fire only once.
                    callback.invokeAndKeepAlive(null);
                }
            });
        }
    }


    @JSMethod(uiThread = true )
    public void pushNativePage(String object){
        WeexActivity context=(WeexActivity) mWXSDKInstance.getContext();
        HtNavigatorPushNativePageOptions model = JSON.parseObject(object,HtNavigatorPushNativePageOptions.class);
        Class activityClass;
        try{
            // An unknown class name lands in the catch below, which logs it and opens nothing.
            activityClass = ActivityUtils.getActivityClass(model.className);

            Intent intent = new Intent();
            // params is itself a JSON object string, and each top-level key becomes a string
            // extra. For example {"id":12,"tag":"a"} gives the extras id="12" and tag="a", and
            // nested values arrive as JSON text.
            if (model.params != null && !model.params.isEmpty()) {
                JSONObject modelParamsJsonObject = JSON.parseObject(model.params);
                for (String key : modelParamsJsonObject.keySet()) {
                    Log.d("[HtNavigator]", "pushNativePage, map key:" + key);
                    intent.putExtra(key, modelParamsJsonObject.getString(key));
                }
            }
            intent.setClass(context,activityClass);
            context.startActivity(intent);

        } catch (ClassNotFoundException e) {
            Log.e("[HtNavigator]", "pushNativePage: "+e.getMessage());
        }
    }

    @JSMethod(uiThread = true )
    public void openURL(String open){

        WeexActivity context=(WeexActivity) mWXSDKInstance.getContext();
        // Parsing the URI and choosing the screen are left to UriUtils.
        UriUtils.startActivityFromUriString(context,open);

    }



}
