// Stand-in for the Weex svg plugin's component of the same name: registered by name only.
package com.alibaba.weex.svg.component;

import com.taobao.weex.ui.component.WXComponent;

public class WXSvgPolygon extends WXComponent {
}
