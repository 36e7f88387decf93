/*
 * Handles navigation-bar calls for Weex pages. Every title and item setter returns false without
 * acting, pop only logs, and push alone opens a new WeexActivity from the held context.
 */
package www.wantu.cn.hitour.weex.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;

import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.component.ActionBarBuilder;
import www.wantu.cn.hitour.weex.model.RouterModel;

public class NavBarAdapter implements IActivityNavBarSetter {

    public Context context;
    private ActionBarBuilder builder;

    public NavBarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean setNavBarTitle(String title) {
        // Returning false reports the call as not handled by this setter.
        return false;
    }

    @Override
    public boolean setNavBarLeftItem(String leftItem) {
        return false;
    }

    @Override
    public boolean setNavBarRightItem(String rightItem) {
        return false;
    }

    @Override
    public boolean setNavBarMoreItem(String moreItem) {
        return false;
    }

    @Override
    public boolean clearNavBarLeftItem(String leftItem) {
        return false;
    }

    @Override
    public boolean clearNavBarRightItem(String rightItem) {
        return false;
    }

    @Override
    public boolean clearNavBarMoreItem(String moreItem) {
        return false;
    }

    @Override
    public boolean push(String url) {
        Log.d("NavBarAdapter", "push: " + url);
        // The argument is a JSON RouterModel, not a plain url; fastjson maps its keys onto
        // RouterModel fields, and the result is passed under the same WeexRouterParams key that
        // WeexEngine uses.
        RouterModel routerModel = JSON.parseObject(url, RouterModel.class);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("WeexRouterParams", routerModel);
        intent.setClass(context, WeexActivity.class);
        // NEW_TASK allows the held context to be a non-activity one; the page opens with no result
        // and no custom transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean pop(String url) {
        Log.d("NavBarAdapter", "pop: " + url);
        // Pop is logged but not acted on.
        return false;
    }
}
