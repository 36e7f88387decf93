/*
 * Options for closing a modal: an animation flag and the params handed back.
 */
package www.wantu.cn.hitour.weex.model.entity;

import java.io.Serializable;

public class HtModalCloseOptionsModel implements Serializable {
    public boolean animated=true;
    public String params=null;
}
