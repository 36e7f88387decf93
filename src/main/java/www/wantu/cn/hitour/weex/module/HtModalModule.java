/*
 * Opens and closes Weex pages as modals. open parses the page's JSON into a RouterModel, forces it
 * into modal form and starts a new WeexActivity with the model as the "WeexRouterParams" extra.
 * close hands the return params and the animation choice to the current activity, then triggers
 * its back handling.
 */
package www.wantu.cn.hitour.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.RouterModel;
import www.wantu.cn.hitour.weex.model.entity.HtModalCloseOptionsModel;

public class HtModalModule extends WXModule{
    @JSMethod(uiThread = true )
    public void open(String object,JSCallback callback){

        Log.d("HtModalModule", "open "+object);
        WeexActivity context=(WeexActivity) mWXSDKInstance.getContext();

        RouterModel routerModel = JSON.parseObject(object, RouterModel.class);
        if(callback!=null) {
            routerModel.backCallback = (SimpleJSCallback) callback;
        }

        // These override the JSON, so a modal never shows the navigation bar even when navShow is
        // true.
        routerModel.navShow=false;
        routerModel.isModal=true;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.putExtra("WeexRouterParams",routerModel);

        intent.setClass(context,WeexActivity.class);
        context.startActivity(intent);

        // Called right after startActivity, so the slide-up transition replaces the default one
        // for this launch.
        context.overridePendingTransition(R.anim.weex_activity_slid_up,R.anim.weex_activity_slid_out);
    }

    @JSMethod(uiThread = true )
    public void close(String object){
        Log.d("HtModalModule", "close "+object);
        if(mWXSDKInstance.getContext() instanceof Activity){
            WeexActivity activity=(WeexActivity) mWXSDKInstance.getContext();

            HtModalCloseOptionsModel modalCloseOptionsModel = JSON.parseObject(object,HtModalCloseOptionsModel.class);

            // fastjson returns null for a null or empty string; the page then just goes back with
            // the activity's existing params and animation.
            if(modalCloseOptionsModel!=null) {
                activity.setBackCallbackParams(modalCloseOptionsModel.params);
                activity.setRouterAnimated(modalCloseOptionsModel.animated);
            }

            // Runs after the setters, so the back handling sees the new params and animation.
            activity.onBackPressed();

        }
    }
}
