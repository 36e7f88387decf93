// Stand-in for the Weex SDK's manager: it posts work to the UI thread and knows the live page
// instances by id, so a callback that crossed an Intent still finds its page.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class WXSDKManager {
    private static final WXSDKManager instance = new WXSDKManager();
    private final Map<String, WXSDKInstance> instances = new HashMap<>();
    private int lastId;

    public static WXSDKManager getInstance() {
        return instance;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public synchronized WXSDKInstance getSDKInstance(String instanceId) {
        return instances.get(instanceId);
    }

    synchronized String add(WXSDKInstance sdkInstance) {
        String id = String.valueOf(++lastId);
        instances.put(id, sdkInstance);
        return id;
    }

    synchronized void remove(String instanceId) {
        instances.remove(instanceId);
    }
}
