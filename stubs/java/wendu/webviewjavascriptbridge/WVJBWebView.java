// Stand-in for WVJBWebView: a WebView whose page and app call each other's named handlers.
// Page side: once a page has loaded, window.WebViewJavascriptBridge offers
// registerHandler(name, function(data, responseCallback)) and callHandler(name, data,
// responseCallback), and the document gets a 'WebViewJavascriptBridgeReady' event. Underneath, the
// page sends JSON strings to the app with window.WVJBInterface.send(json): {handlerName, data,
// callbackId} to call an app handler, {responseId, responseData} to answer an app's call. The app
// sends the same shapes to the page with evaluateJavascript(
// "WebViewJavascriptBridge._handleMessageFromNative(<json>)"). App handlers run on the UI thread
// and always get a response callback (it sends nothing when the page asked for no answer).
// A WebViewClient set by the app still gets its page and loading callbacks.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {
    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    private static final String BOOTSTRAP = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},next=0;"
            + "function send(m){window.WVJBInterface.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,callback){if(typeof data=='function'){callback=data;data=null;}"
            + "var m={handlerName:name,data:data};"
            + "if(callback){m.callbackId='js_'+(++next);callbacks[m.callbackId]=callback;}send(m);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(h)h(m.data,function(d){"
            + "if(m.callbackId)send({responseId:m.callbackId,responseData:d});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int lastCallbackId;
    private WebViewClient appClient = new WebViewClient();

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), "WVJBInterface");
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return appClient.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                appClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BOOTSTRAP, null);
                appClient.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                appClient.onReceivedError(view, request, error);
            }
        });
    }

    /** The object the page reaches as window.WVJBInterface. */
    public class PageBridge {
        @JavascriptInterface
        public void send(final String message) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                receive(message);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        receive(message);
                    }
                });
            }
        }
    }

    /**
     * Unlike Android's WebView, where the client given here receives every callback, this method
     * only stores the client. The four callbacks forwarded in init reach it, along with whatever
     * the base WebViewClient methods they call go on to call. Other callbacks, such as
     * shouldInterceptRequest or onReceivedSslError, get the inner client's defaults, and
     * getWebViewClient() still returns that inner client.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        appClient = client == null ? new WebViewClient() : client;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", JSONObject.wrap(data));
            if (callback != null) {
                String callbackId = "native_" + (++lastCallbackId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        sendToPage(message);
    }

    private void sendToPage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                WVJBResponseCallback callback = responseCallbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.onResult(plain(message.opt("responseData")));
                }
                return;
            }
            WVJBHandler handler = handlers.get(message.optString("handlerName"));
            if (handler == null) {
                return;
            }
            final String callbackId = message.has("callbackId") ? message.getString("callbackId") : null;
            handler.handler(plain(message.opt("data")), new WVJBResponseCallback() {
                @Override
                public void onResult(Object data) {
                    if (callbackId == null) {
                        return;
                    }
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", JSONObject.wrap(data));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException(e);
                    }
                    sendToPage(response);
                }
            });
        } catch (JSONException e) {
            // A message that is not JSON is not for the bridge.
        }
    }

    private static Object plain(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
