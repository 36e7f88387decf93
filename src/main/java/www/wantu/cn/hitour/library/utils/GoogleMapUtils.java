package www.wantu.cn.hitour.library.utils;

import android.content.Context;

public class GoogleMapUtils {

    /** Java system property that points the static maps at another server (its root URL, ending in "/"). */
    public static final String MAPS_URL_PROPERTY = "wantu.maps_url";

    /** The Static Maps API serves at most 640 x 640 (doubled with scale=2). */
    private static final int MAX_SIZE = 640;

    /**
     * The URL of a Google static map centred on the place with a marker on it, as wide as the
     * screen (in dp, at most 640) and half as high.
     */
    public static String getXingyeStaticMap(Context context, double lat, double lng) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.min(MAX_SIZE, (int) (DensityUtil.getScreenWidth(context) / density));
        int height = width / 2;
        String center = lat + "," + lng;
        return System.getProperty(MAPS_URL_PROPERTY, "https://maps.googleapis.com/")
                + "maps/api/staticmap?center=" + center
                + "&zoom=15&scale=2&size=" + width + "x" + height + "&markers=" + center;
    }
}
