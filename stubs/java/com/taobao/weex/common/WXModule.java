// Stand-in for the Weex SDK's module base: the engine gives each module the page instance it serves
// and tells it when that page's activity is destroyed.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityDestroy() {
    }
}
