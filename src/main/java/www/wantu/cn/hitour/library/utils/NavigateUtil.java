/*
 * Builds a route URI for one map app, binds the intent to that app's package and starts it.
 * Callers can check first with isMapAppAvilible, because a bound intent for an app that is not
 * installed cannot start.
 */
package www.wantu.cn.hitour.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens a route to a place in Google Maps, Amap (Gaode) or Baidu Maps through their public URI
 * schemes.
 */
public class NavigateUtil {

    private static final String GOOGLE_MAP_PACKAGE = "com.google.android.apps.maps";
    private static final String GAODE_MAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    /** True when the app with this package name is installed. */
    public static boolean isMapAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGoogleMapApp(Context context, double lat, double lng, String name) {
        // Concatenating a double always uses '.' as the decimal point, whatever the locale: 31.23
        // and 121.47 give q=31.23,121.47.
        open(context, GOOGLE_MAP_PACKAGE, "google.navigation:q=" + lat + "," + lng);
    }

    public static void openGaodeMapApp(Context context, double lat, double lng, String name) {
        open(context, GAODE_MAP_PACKAGE, "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public static void openBaiduMapApp(Context context, double lat, double lng, String name) {
        // The place name is percent-encoded so that spaces or '|' in it cannot break the query;
        // coord_type tells Baidu the point is in GCJ-02.
        open(context, BAIDU_MAP_PACKAGE, "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(name) + "&coord_type=gcj02&mode=driving");
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
