// Stand-in for the Weex SDK's image quality setting, passed to the image adapter.
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH
}
