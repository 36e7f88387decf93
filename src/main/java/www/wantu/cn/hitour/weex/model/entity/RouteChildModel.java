/*
 * One route entry, a name and a url, kept in the routes map of ConfigModel.
 */
package www.wantu.cn.hitour.weex.model.entity;

import java.io.Serializable;

public class RouteChildModel implements Serializable {
    public String name;
    public String url;

}
