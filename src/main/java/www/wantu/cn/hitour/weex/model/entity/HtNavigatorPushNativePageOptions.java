/*
 * Names a native activity class and a JSON string holding its extras.
 */
package www.wantu.cn.hitour.weex.model.entity;

import java.io.Serializable;

public class HtNavigatorPushNativePageOptions implements Serializable {
    public String className;
    public String params;

}
