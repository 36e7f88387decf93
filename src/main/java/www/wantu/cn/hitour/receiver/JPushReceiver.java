/*
 * Handles JPush broadcasts according to their action. It logs the registration id and connection
 * changes, reports delivery of shown notifications, and passes custom messages to an in-app local
 * broadcast while the home screen is in the foreground. When a notification is tapped, its extra
 * JSON is parsed, a screen is chosen by the "type" field, and the needed fields are copied into
 * intent extras. Empty extras, unknown types, missing ids and parse failures fall back to the home
 * screen. The whole of onReceive sits inside one catch, so a failing broadcast is logged instead
 * of thrown.
 */
package www.wantu.cn.hitour.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.flight.FlightStatusActivity;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.JPushUtils;
import www.wantu.cn.hitour.library.utils.StringUtils;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Log tag shared by every log line in this receiver, including the static printBundle.
     */
    private static final String TAG = "JIGUANG";

    /**
     * Marker put under the "from" extra of the intent built by startHomeActivity, so that intent
     * is labelled as coming from a push.
     */
    public static final String FROM_JPUSH = "FROMJPUSH";

    /**
     * Values of the "type" field in a notification's extra JSON. startActivity switches on these
     * strings, so a payload must match them exactly, case included.
     */
    public static final String JPUSH_TYPE_CATEGORY = "CATEGORY";//分类
    public static final String JPUSH_TYPE_THEME = "THEME";//主题
    public static final String JPUSH_TYPE_PASS = "PASS";//派盒子
    public static final String JPUSH_TYPE_PASS_LIST = "PASS_LIST";//派盒子列表
    public static final String JPUSH_TYPE_PRODUCT = "PRODUCT";//产品详情
    public static final String JPUSH_TYPE_LINK = "LINK";//开放网页
    public static final String JPUSH_TYPE_DESTINATION = "DEST";//目的地
    public static final String JPUSH_TYPE_FLIGHT_STATUS = "FLIGHT_STATUS";//航班状态
    public static final String JPUSH_TYPE_FLIGHT = "FLIGHT";//航班
    public static final String JPUSH_TYPE_ORDER = "ORDER";//订单详情

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the VdsAgent instrumentation hook before any handling here.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // A null extras bundle makes printBundle throw before any branch runs; the catch at the
        // end logs it with the action name.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

                // The registration id is only logged here and is not stored by this receiver.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Delivery is reported only when both the device's registration id and the message
                // id are non-empty. getRegistrationID is called once for this check and again for
                // the report.
                if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(context))
                        && !TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_MSG_ID))) {
                    JPushUtils.setPushStatus(JPushInterface.getRegistrationID(context),
                            bundle.getString(JPushInterface.EXTRA_MSG_ID));
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // Defaulting to "" means a missing extra counts as empty and opens the home screen
                // instead of reaching the JSON parser.
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA, "");

                if (!StringUtils.isEmpty(extras)) {
                    startActivity(extras, bundle, context);
                } else {
                    startHomeActivity(bundle, context);
                }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }

    }

    /**
     * Parses the extra JSON into a string map and starts the screen named by its "type". A missing
     * type makes the switch on a null String throw, and malformed JSON throws in parseObject. The
     * catch at the end turns both into opening the home screen.
     */
    private void startActivity(String extras, Bundle bundle, Context context) {
        try {
            Map<String, String> map = JSON.parseObject(extras, Map.class);
            String type = map.get("type");
            Intent intent = new Intent();
            // The context of a receiver is not an Activity, so Android needs NEW_TASK to start an
            // activity from it. Every case except PRODUCT reuses this one intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            switch (type) {
                case JPUSH_TYPE_CATEGORY:
                    String category_id = map.get("category_id");
                    if (!TextUtils.isEmpty(category_id)) {
                        // Category ids "4" and "10" open CategoryActivity with type "type_id", and
                        // ids "1" and "11" open it with "dep_area_id". Both pass categoryId "1".
                        // Any other id, or an empty one, opens the home screen.
                        if (TextUtils.equals(category_id, "4")
                                || TextUtils.equals(category_id, "10")) {
                            intent.putExtra("type", "type_id");
                            intent.setClass(context, CategoryActivity.class);
                            intent.putExtra("categoryId", "1");
                            context.startActivity(intent);
                        } else if (TextUtils.equals(category_id, "1") || TextUtils.equals(category_id, "11")) {
                            intent.putExtra("type", "dep_area_id");
                            intent.setClass(context, CategoryActivity.class);
                            intent.putExtra("categoryId", "1");
                            context.startActivity(intent);
                        } else {
                            startHomeActivity(bundle, context);
                        }
                    } else {
                        startHomeActivity(bundle, context);
                    }
                    break;
                case JPUSH_TYPE_DESTINATION:
                    String dest_code = map.get("dest_code");
                    // An empty or missing dest_code opens the home screen instead of a district
                    // page with no id.
                    if (!TextUtils.isEmpty(dest_code)) {
                        intent.setClass(context, DistrictActivity.class);
                        intent.putExtra("cityId", dest_code);
                        context.startActivity(intent);
                    } else {
                        startHomeActivity(bundle, context);
                    }
                    break;
                case JPUSH_TYPE_PASS:
                    String pass_id = map.get("pass_id");
                    if (!TextUtils.isEmpty(pass_id)) {
                        intent.setClass(context, PassDetailActivity.class);
                        intent.putExtra("pass_id", "" + pass_id);
                        context.startActivity(intent);
                    } else {
                        startHomeActivity(bundle, context);
                    }
                    break;
                case JPUSH_TYPE_PASS_LIST:
                    // PASS_LIST needs no field from the payload, so it never falls back to the
                    // home screen.
                    intent.setClass(context, PassActivity.class);
                    context.startActivity(intent);

                    break;
                case JPUSH_TYPE_LINK:
                    String link_url = map.get("link_url");
                    if (!TextUtils.isEmpty(link_url)) {
                        // The channel parameter is appended with the separator the URL needs. For
                        // example, "page?a=1" becomes "page?a=1&channel=wantu_app" and "page"
                        // becomes "page?channel=wantu_app".
                        if (link_url.contains("?")) {
                            link_url += "&channel=wantu_app";
                        } else {
                            link_url += "?channel=wantu_app";
                        }
                        intent.putExtra("url", link_url);
                        // The web page opens with an empty title.
                        intent.putExtra("title", "");
                        intent.setClass(context, WebViewActivity.class);
                        context.startActivity(intent);
                    } else {
                        startHomeActivity(bundle, context);
                    }
                    break;
                case JPUSH_TYPE_PRODUCT:
                    String product_id = map.get("product_id");
                    if (!TextUtils.isEmpty(product_id)) {
                        // PRODUCT builds its own intent instead of the shared one, so it sets
                        // NEW_TASK again for the same reason.
                        Intent i = new Intent(context, ProductActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("product_id", "" + product_id);
                        context.startActivity(i);
                    } else {
                        startHomeActivity(bundle, context);
                    }
                    break;
                case JPUSH_TYPE_FLIGHT_STATUS:
                    String flight_no = map.get("flight_no");
                    String flight_date = map.get("flight_date");
                    String share_flight_no = map.get("share_flight_no");
                    String flight_departure = map.get("flight_departure");
                    String flight_arrival = map.get("flight_arrival");
                    // Only flight_no is required. The date, shared flight number, departure and
                    // arrival are passed through even when they are null.
                    if (!TextUtils.isEmpty(flight_no)) {
                        intent.setClass(context, FlightStatusActivity.class);
                        intent.putExtra("flight_no", flight_no);
                        intent.putExtra("flight_date", flight_date);
                        intent.putExtra("share_flight_no", share_flight_no);
                        intent.putExtra("flight_departure", flight_departure);
                        intent.putExtra("flight_arrival", flight_arrival);
                        context.startActivity(intent);
                    } else {
                        startHomeActivity(bundle, context);
                    }
                    break;
                case JPUSH_TYPE_ORDER:
                case JPUSH_TYPE_FLIGHT:
                case JPUSH_TYPE_THEME:

                    break;
                default:
                    startHomeActivity(bundle, context);
                    break;
            }
        } catch (Exception e) {
            // Any exception while parsing or routing, for example a null type or malformed JSON,
            // ends here and opens the home screen.
            startHomeActivity(bundle, context);
        }
    }

    /**
     * Opens the home screen carrying every extra of the push bundle. CLEAR_TOP finishes any
     * activities above an existing home screen in the task. putExtras runs after the "from" marker
     * is set, so a bundle key named "from" would replace it.
     */
    private void startHomeActivity(Bundle bundle, Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("from", FROM_JPUSH);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds one "key/value" line per bundle entry for logging. Each value is read with the getter
     * that matches how JPush stores it. The extra JSON is expanded into one line per inner key. A
     * null bundle throws at keySet.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is stored as an int and the connection flag as a boolean, so
            // getString would return null for them; typed getters are used instead.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra writes no line; only an info log notes its absence.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each inner JSON key gets its own line. For example, an extra of
                        // {"type":"PASS","pass_id":"7"} adds "value: [type - PASS]" and "value:
                        // [pass_id - 7]" under the extra's key.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid extra JSON adds nothing to the output; the remaining keys are still
                    // printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Forwards a custom message inside the app only while HomeActivity reports itself in the
     * foreground; otherwise the message is dropped. The message text is always included in the
     * forwarded intent.
     */
    private void processCustomMessage(Context context, Bundle bundle) {

        if (HomeActivity.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent("www.wantu.cn.hitour.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!StringUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // The extras are attached only when they parse to a non-empty JSON object.
                    // "{}" or invalid JSON is left out, but the message is still sent.
                    if (null != extraJson && extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                }

            }
            // LocalBroadcastManager delivers only to receivers registered inside this app process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
