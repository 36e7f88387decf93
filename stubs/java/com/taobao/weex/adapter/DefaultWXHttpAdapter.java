// Stand-in for the Weex SDK's default network adapter.
package com.taobao.weex.adapter;

public class DefaultWXHttpAdapter implements IWXHttpAdapter {
}
