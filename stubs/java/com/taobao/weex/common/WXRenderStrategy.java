// Stand-in for the Weex SDK's render strategy (how a page's views are added).
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ONCE
}
