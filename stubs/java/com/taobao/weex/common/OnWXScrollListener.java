// Stand-in for the Weex SDK's page scroll listener type (no page scrolls here).
package com.taobao.weex.common;

public interface OnWXScrollListener {
}
