// Stand-in for the Weex SDK's callback handle: it holds only the ids of its page instance and of the
// page's function, so it can travel in an Intent (Serializable) and still reach the live page
// through WXSDKManager. A page that is gone drops the call.
package com.taobao.weex.bridge;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;

import java.io.Serializable;

public class SimpleJSCallback implements JSCallback, Serializable {
    private final String instanceId;
    private final String callbackId;

    public SimpleJSCallback(String instanceId, String callbackId) {
        this.instanceId = instanceId;
        this.callbackId = callbackId;
    }

    @Override
    public void invoke(Object data) {
        send(data, false);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        send(data, true);
    }

    private void send(Object data, boolean keepAlive) {
        WXSDKInstance instance = WXSDKManager.getInstance().getSDKInstance(instanceId);
        if (instance != null) {
            instance.callback(callbackId, data, keepAlive);
        }
    }
}
