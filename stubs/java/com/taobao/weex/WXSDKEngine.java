// Stand-in for the Weex SDK's engine: it keeps the Application (no page script runs here, so the
// start settings have nothing to configure) and the modules and components registered by name,
// which can be looked up by that name again (WXSDKInstance.callModuleMethod makes and calls a
// module the way the engine does for a page).
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> components = new HashMap<>();

    public static void initialize(Application application, InitConfig config) {
        WXEnvironment.sApplication = application;
    }

    public static boolean registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        if (name == null || moduleClass == null) {
            throw new WXException("module needs a name and a class");
        }
        modules.put(name, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("component needs a type and a class");
        }
        components.put(type, componentClass);
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String name) {
        return modules.get(name);
    }

    public static Class<? extends WXComponent> getComponentClass(String type) {
        return components.get(type);
    }
}
