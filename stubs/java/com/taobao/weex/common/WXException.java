// Stand-in for the Weex SDK's checked exception, thrown when a registration is refused.
package com.taobao.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
