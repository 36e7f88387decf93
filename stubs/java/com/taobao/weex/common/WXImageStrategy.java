// Stand-in for the Weex SDK's image loading options, passed to the image adapter.
package com.taobao.weex.common;

public class WXImageStrategy {
}
