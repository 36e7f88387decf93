/*
 * Turns a URI into an in-app navigation. A URI whose scheme equals the app's scheme string
 * resource is sent by its path to a native screen, and its query parameters are copied into intent
 * extras. Any other URI opens in WebViewActivity. The string overload only parses the string and
 * delegates. The boolean result says whether an activity was started.
 */
package www.wantu.cn.hitour.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.flight.FlightStatusActivity;
import www.wantu.cn.hitour.activity.flight.FlightSubscribeListActivity;
import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.activity.WebViewActivity;

public class UriUtils {

    /**
     * These paths are matched against Uri.getPath() for app-scheme links. A path with no case in
     * the switch, such as /theme or /flight, reaches the default branch and returns false.
     */
    public static final String PATH_PRODUCT = "/product";
    public static final String PATH_DEST = "/dest";
    public static final String PATH_CATEGORY = "/category";
    public static final String PATH_PASS = "/pass";
    public static final String PATH_PASS_LIST = "/pass_list";
    public static final String PATH_THEME = "/theme";
    public static final String PATH_FLIGHT_SEARCH = "/flight_search";
    public static final String FLIGHT_DYNAMIC_DETAIL = "/flight_dynamic_detail";
    public static final String FLIGHT_DYNAMIC_FOLLOW_LIST = "/flight_dynamic_follow_list";
    public static final String FLIGHT = "/flight";


    public static boolean startActivityFromUriString(Context context, String uriString) {
        return startActivityFromUri(context, Uri.parse(uriString));
    }

    /**
     * Returns false for a null uri, for an app-scheme path with no case, and for a case whose
     * required query parameter is missing or empty. Otherwise it starts exactly one activity and
     * returns true. For example, an app-scheme URI with path /product and product_id=12 opens
     * ProductActivity with product_id "12".
     */
    public static boolean startActivityFromUri(Context context, Uri uri) {
        if (uri != null) {
            // The scheme comes from a string resource, so deep links are recognized only when they
            // use exactly that scheme. The comparison with equals is case-sensitive.
            if (context.getString(R.string.scheme).equals(uri.getScheme())) {
                String pathname = uri.getPath();
                Intent intent = new Intent();

                switch (pathname) {
                    case PATH_PRODUCT:
                        if (!TextUtils.isEmpty(uri.getQueryParameter("product_id"))) {
                            String productId = uri.getQueryParameter("product_id");
                            intent.setClass(context, ProductActivity.class);
                            intent.putExtra("product_id", productId + "");
                            context.startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }

                    case PATH_PASS:
                        if (!TextUtils.isEmpty(uri.getQueryParameter("pass_id"))) {
                            intent = new Intent(context, PassDetailActivity.class);
                            intent.putExtra("pass_id", uri.getQueryParameter("pass_id"));
                            context.startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }

                    case PATH_CATEGORY:
                        // Only four category ids are accepted, and each maps to a listing type.
                        // Ids 4 and 10 give type "type_id"; ids 1 and 11 give "dep_area_id".
                        // CategoryActivity always receives categoryId "1" whatever the incoming
                        // id. Any other id, such as 7, returns false without starting anything.
                        String categoryId = uri.getQueryParameter("category_id");
                        if (!TextUtils.isEmpty(categoryId)) {
                            if (TextUtils.equals(categoryId, "4") || TextUtils.equals(categoryId, "10")) {
                                intent.putExtra("type", "type_id");
                                intent.setClass(context, CategoryActivity.class);
                                intent.putExtra("categoryId", "1");
                                context.startActivity(intent);
                                return true;
                            } else if (TextUtils.equals(categoryId, "1") || TextUtils.equals(categoryId, "11")) {
                                intent.putExtra("type", "dep_area_id");
                                intent.setClass(context, CategoryActivity.class);
                                intent.putExtra("categoryId", "1");
                                context.startActivity(intent);
                                return true;
                            }else {
                                return false;
                            }


                        } else {
                            return false;
                        }

                    case PATH_DEST:
                        // The destination code goes to DistrictActivity under the extra name
                        // cityId.
                        String destCode = uri.getQueryParameter("dest_code");
                        if (!TextUtils.isEmpty(destCode)) {
                            intent.setClass(context, DistrictActivity.class);
                            intent.putExtra("cityId", destCode);
                            context.startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }

                    // The pass list and the followed-flights list need no parameters, so these
                    // cases always start their activity and return true.
                    case PATH_PASS_LIST:
                        intent.setClass(context, PassActivity.class);
                        context.startActivity(intent);
                        return true;

                    case FLIGHT_DYNAMIC_FOLLOW_LIST:
                        intent.setClass(context, FlightSubscribeListActivity.class);
                        context.startActivity(intent);
                        return true;

                    case FLIGHT_DYNAMIC_DETAIL:
                        String flightNo = uri.getQueryParameter("flight_no");
                        String flightDeparture = uri.getQueryParameter("departure");
                        String flightArrival = uri.getQueryParameter("arrival");
                        String flightNoShare = uri.getQueryParameter("share_flight_no");
                        String date = uri.getQueryParameter("date");

                        // Flight number and date are required. Departure, arrival and
                        // share_flight_no are optional; they are put as extras even when absent
                        // and then read back as null.
                        if (!TextUtils.isEmpty(flightNo) && !TextUtils.isEmpty(date)) {
                            intent.setClass(context, FlightStatusActivity.class);
                            intent.putExtra("flight_no", flightNo);
                            intent.putExtra("flight_date", date);
                            intent.putExtra("share_flight_no", flightNoShare);
                            intent.putExtra("flight_departure", flightDeparture);
                            intent.putExtra("flight_arrival", flightArrival);
                            context.startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }

                    default:
                        return false;
                }

            } else {
                // Any other scheme, including http and https, is passed whole as the url extra to
                // WebViewActivity with an empty title.
                String url = uri.toString();
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("title", "");
                intent.setClass(context, WebViewActivity.class);
                context.startActivity(intent);
                return true;
            }
        } else {
            return false;
        }
    }
}
