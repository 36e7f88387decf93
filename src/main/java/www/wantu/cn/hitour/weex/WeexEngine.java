package www.wantu.cn.hitour.weex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.weex.model.ConfigModel;
import www.wantu.cn.hitour.weex.model.RouterModel;
import www.wantu.cn.hitour.weex.model.entity.RouteChildModel;

public class WeexEngine {
    private final String TAG = "WeexEngine";

    public static Map<String, RouteChildModel> routes;
    public static String version;

    private Context context;
    private static WeexEngine singleton;

    private WeexEngine(Context context) {
        this.context = context;
        // A table that is already loaded is static and so outlives any engine; it is reused, and
        // only an absent or empty table triggers the asset read.
        if (routes == null || routes.isEmpty()) {
            getRoutesFromFile();
        } else {
            Log.d(TAG, "routes.length: " + routes.size());
        }
    }

    /**
     * Uses double-checked locking; later calls return the same engine whatever context they pass.
     */
    public static WeexEngine getWeexEngine(Context context) {
        if (singleton == null) {
            synchronized (WeexEngine.class) {
                if (singleton == null) {
                    singleton = new WeexEngine(context);
                }
            }
        }
        return singleton;
    }

    private void getRoutesFromFile() {
        Log.d(TAG, "getRoutesFromFile");
        try {
            String assetFile = WXFileUtils.loadAsset("weex/config.json", context);
            ConfigModel configModel = JSON.parseObject(assetFile, ConfigModel.class);
            this.routes = configModel.routes;
            this.version = configModel.version;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getUrl(String url) {
        return "htweex://weex/" + url;
    }

    private RouteChildModel getRoute(String routeName) {
        // Returns null for a name that is not in the table.
        return routes.get(routeName);
    }

    public RouterModel getRouterModel(String routeName, HashMap params) {
        RouteChildModel routeChild = getRoute(routeName);
        String routeUrl = getUrl(routeChild.url);
        return new RouterModel(routeUrl, params, true, true, routeChild.name);
    }

    public void startActivity(Activity activity, String routeName) {
        startActivity(activity, routeName, new HashMap());
    }

    public void startActivity(Activity activity, String routeName, HashMap params) {
        RouteChildModel routeChild = getRoute(routeName);
        String routeUrl = getUrl(routeChild.url);
        startActivity(activity, new RouterModel(routeUrl, params, true, true, routeChild.name));
    }

    public void startActivity(Activity activity, RouterModel routerModel) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("WeexRouterParams", routerModel);
        intent.setClass(activity, WeexActivity.class);
        // Starting for result with WEEX_REQUEST_CODE lets the calling activity receive the page's
        // result in onActivityResult.
        activity.startActivityForResult(intent, WantuConstans.WEEX_REQUEST_CODE);
        // The slide-up transition applies only to modal routes, and it must follow the start call
        // to affect this launch.
        if (routerModel.isModal) {
            activity.overridePendingTransition(R.anim.weex_activity_slid_up, R.anim.weex_activity_slid_out);
        }
    }

    public void startActivityFromPush(Context context, String routeName, HashMap params) {
        RouteChildModel routeChild = getRoute(routeName);
        String routeUrl = getUrl(routeChild.url);
        RouterModel routerModel = new RouterModel(routeUrl, params, true, true, routeChild.name);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity Context start the page; unlike the Activity overloads, this
        // path gets no result back and keeps the default transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WeexRouterParams", routerModel);
        intent.setClass(context, WeexActivity.class);
        context.startActivity(intent);
    }

}
