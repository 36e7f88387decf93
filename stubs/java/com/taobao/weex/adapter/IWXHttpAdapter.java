// Stand-in for the Weex SDK's network adapter type (pages' scripts are not fetched here).
package com.taobao.weex.adapter;

public interface IWXHttpAdapter {
}
