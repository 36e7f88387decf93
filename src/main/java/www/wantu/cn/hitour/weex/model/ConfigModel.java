/*
 * Serializable config holding a version string and a map of named route entries.
 */
package www.wantu.cn.hitour.weex.model;

import java.io.Serializable;
import java.util.Map;

import www.wantu.cn.hitour.weex.model.entity.RouteChildModel;

public class ConfigModel implements Serializable {
    public String version;
    public Map<String,RouteChildModel> routes;

}
