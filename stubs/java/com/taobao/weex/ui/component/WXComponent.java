// Stand-in for the Weex SDK's component base: components are only registered by name here, since
// no page script runs to lay them out.
package com.taobao.weex.ui.component;

public abstract class WXComponent {
}
